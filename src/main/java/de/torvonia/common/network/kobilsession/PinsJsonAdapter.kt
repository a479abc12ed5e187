/*
 * Converts Pins to and from a JSON object whose one known key, usernameToPinMap, holds a
 * string-to-string map. Reading goes through readUsernameToPinMap, which walks the outer object
 * and hands the inner value to a Moshi map adapter. Writing emits the same single-key object.
 */
package de.torvonia.common.network.kobilsession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PinsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pins>() {

    /**
     * Capacity 26 is the exact length of GeneratedJsonAdapter(Pins): 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Pins").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("usernameToPinMap")

    private val stringAnyAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(), "usernameToPinMap")

    override fun fromJson(reader: JsonReader): Pins {
        return Pins(
            readUsernameToPinMap(reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Pins?) {
        // Null is refused here; wrapping the adapter with nullSafe() handles null before this
        // method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usernameToPinMap")
        stringAnyAdapter.toJson(writer, value_.usernameToPinMap)
        writer.endObject()
    }

    fun readUsernameToPinMap(reader: JsonReader): Map<String, String>? {
        // Stays null when the key is absent, so {} yields Pins(null); a repeated key keeps its
        // last value.
        var result: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext())
            when (reader.selectName(options)) {
                0 -> result = stringAnyAdapter.fromJson(reader)
                else -> {
                    reader.skipName()  // Unknown name, skip it.
                    reader.skipValue()  // Skip value for unknown name.
                }
            }
        reader.endObject()
        return result
    }

}
