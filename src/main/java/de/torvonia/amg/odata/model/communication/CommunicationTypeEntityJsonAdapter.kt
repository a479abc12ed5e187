/*
 * Converts CommunicationTypeEntity to and from JSON for Moshi. fromJson reads both keys in any
 * order through one shared String adapter and skips unknown keys. It then calls the constructor
 * directly, since neither property has a default. toJson writes both keys in a fixed order.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunicationTypeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CommunicationTypeEntity>() {

    /**
     * Index 0 and 1 must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kommunikationsArt", "kommunikationsArtText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    override fun toString(): String {
        // 45 is the exact length of GeneratedJsonAdapter(CommunicationTypeEntity): 21 + 23 + 1
        // characters.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("CommunicationTypeEntity").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CommunicationTypeEntity {
        reader.beginObject()
        var type: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "kommunikationsArt", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "kommunikationsArtText", reader)
                -1 -> { // Unknown name, skip it.
                    // selectName does not consume an unmatched name, so it is skipped along with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was present but null has already thrown in the loop; here a key that never
        // appeared throws instead.
        return CommunicationTypeEntity(
            type = type ?: throw Util.missingProperty("type", "kommunikationsArt", reader),
            text = text ?: throw Util.missingProperty("text", "kommunikationsArtText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommunicationTypeEntity?) {
        // Null input is rejected; wrap with nullSafe to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kommunikationsArt")
        stringAdapter.toJson(writer, value_.type)
        writer.name("kommunikationsArtText")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

}
