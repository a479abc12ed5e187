/*
 * Reads a Password from a JSON string token and writes back its string property, passing a JSON
 * null through as null in both directions.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import de.torvonia.common.core.android.model.Password
import java.io.IOException

class PasswordAdapter : JsonAdapter<Password?>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Password? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // nextString also accepts a number token and returns its text form, so 1234 becomes a
            // password of "1234".
            Password(reader.nextString())
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, password: Password?) {
        if (password == null) {
            writer.nullValue()
        } else {
            writer.value(password.string)
        }
    }
}
