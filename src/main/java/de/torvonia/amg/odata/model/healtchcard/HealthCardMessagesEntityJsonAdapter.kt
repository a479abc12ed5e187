/*
 * Reads and writes HealthCardMessagesEntity as a JSON object with Moshi, using one String adapter
 * for all three keys and writing them in a fixed order.
 */
package de.torvonia.amg.odata.model.healtchcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HealthCardMessagesEntityJsonAdapter(moshi: Moshi) : JsonAdapter<HealthCardMessagesEntity>() {
    /**
     * The order fixes the indices in fromJson: 0 is versichertenID, 1 position, 2 text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "versichertenID", "position", "text")

    private val welreniaIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "welreniaId")

    /**
     * Absent keys stay null, a repeated key keeps its last value, and unknown keys are skipped
     * together with their whole value.
     */
    override fun fromJson(reader: JsonReader): HealthCardMessagesEntity {
        var welreniaId: String? = null
        var position: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> welreniaId = welreniaIdAdapter.fromJson(reader)
                1 -> position = welreniaIdAdapter.fromJson(reader)
                2 -> text = welreniaIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HealthCardMessagesEntity(
            welreniaId = welreniaId,
            position = position,
            text = text,
        )
    }

    /**
     * A null message throws; null properties are handed to the String adapter and written or
     * dropped according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: HealthCardMessagesEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versichertenID")
        welreniaIdAdapter.toJson(writer, value.welreniaId)
        writer.name("position")
        welreniaIdAdapter.toJson(writer, value.position)
        writer.name("text")
        welreniaIdAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the result: 21 prefix characters, 24 for the class name, one for
     * the parenthesis.
     */
    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(").append("HealthCardMessagesEntity").append(')') }
    }
}
