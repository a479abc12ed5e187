/*
 * Converts BigDecimal values to and from JSON, accepting a null, string or number token on input
 * and writing every non-null value as a JSON string.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.math.BigDecimal

class BigDecimalAdapter : JsonAdapter<BigDecimal?>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BigDecimal? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // nextString also accepts a number token, so both 12.50 and "12.50" give scale 2;
        // non-numeric text makes the constructor throw NumberFormatException.
        return BigDecimal(reader.nextString())
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        decimal: BigDecimal?
    ) {
        if (decimal == null) {
            writer.nullValue()
        } else {
            writer.value(decimal.toString())
        }
    }
}
