/*
 * Converts Guid values to and from JSON strings, using Guid.parse on input and toString on output,
 * with JSON null mapped to null both ways.
 */
package app.json.adapters

import app.common.guid.Guid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

class StringValueAdapter : JsonAdapter<Guid?>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Guid? {
        // Peeking first keeps a null token away from nextString, which would throw on it.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            Guid.parse(reader.nextString())
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        guid: Guid?
    ) {
        if (guid == null) {
            writer.nullValue()
        } else {
            writer.value(guid.toString())
        }
    }
}
