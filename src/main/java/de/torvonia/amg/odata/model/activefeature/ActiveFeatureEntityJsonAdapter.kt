/*
 * Converts ActiveFeatureEntity to and from a JSON object with one required crNummer key. fromJson
 * matches each name in the object against a prebuilt options table, keeps the crNummer string and
 * skips everything else, then builds the entity. toJson writes the same single key back.
 */
package de.torvonia.amg.odata.model.activefeature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveFeatureEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActiveFeatureEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("crNummer")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(kotlin.String::class.java, emptySet(), "crNumber")

    override fun fromJson(reader: JsonReader): ActiveFeatureEntity {
        var crNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name, or -1 for an unknown one, which is
            // skipped along with its value. A repeated crNummer overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> crNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "crNumber",
                    "crNummer", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, while an explicit null value throws above.
        return ActiveFeatureEntity(
            crNumber = crNumber ?: throw Util.missingProperty(
                "crNumber", "crNummer", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveFeatureEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("crNummer")
        stringAdapter.toJson(writer, value.crNumber)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"ActiveFeatureEntity"})"
}
