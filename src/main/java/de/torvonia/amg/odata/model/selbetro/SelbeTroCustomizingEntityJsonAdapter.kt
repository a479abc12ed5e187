/*
 * Converts SelbeTroCustomizingEntity to and from a JSON object with the keys "versichertenID" and
 * "lastDays". fromJson requires "versichertenID" to be present with a non-null string. "lastDays"
 * may be absent or null and then stays null, and unknown keys are skipped. toJson writes both
 * names in the same order every time and rejects a null entity.
 */
package de.torvonia.amg.odata.model.selbetro

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelbeTroCustomizingEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SelbeTroCustomizingEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("versichertenID", "lastDays")
    private val welreniaIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "welreniaId")
    /**
     * Integer::class.java is the boxed Java type, so Moshi supplies a null-safe adapter that turns
     * a JSON null into a Kotlin null rather than failing as the primitive int adapter would.
     */
    private val removeAfterDaysAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "removeAfterDays")

    override fun fromJson(reader: JsonReader): SelbeTroCustomizingEntity {
        reader.beginObject()
        var versId: String? = null
        var days: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    versId = welreniaIdAdapter.fromJson(reader)
                    // A JSON null here fails at once with unexpectedNull, while an absent key
                    // fails after the loop with missingProperty.
                    versId ?: throw Util.unexpectedNull("welreniaId", "versichertenID", reader)


                }
                1 -> days = removeAfterDaysAdapter.fromJson(reader)
            }

        }
        reader.endObject()

        return SelbeTroCustomizingEntity(
                versId ?: throw Util.missingProperty("welreniaId", "versichertenID", reader),
                days
        )
    }

    override fun toJson(writer: JsonWriter, value: SelbeTroCustomizingEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("versichertenID")
        welreniaIdAdapter.toJson(writer, value.welreniaId)
        writer.name("lastDays")
        removeAfterDaysAdapter.toJson(writer, value.removeAfterDays)
        writer.endObject()
    }

    /**
     * A capacity of 50 fits the 47-character result
     * "GeneratedJsonAdapter(SelbeTroCustomizingEntity)".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SelbeTroCustomizingEntity").append(')')
    }
}
