/*
 * Reads and writes ReportEvent JSON for Moshi, which locates this class by name for the @JsonClass
 * type. Both fields are required: fromJson collects them in nullable locals while scanning the
 * object and only builds the event once the whole object has been read.
 */
package de.torvonia.common.analytics.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("supportId", "sentTimeMS")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "supportId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "sentTimeMS")

    override fun fromJson(reader: JsonReader): ReportEvent {
        reader.beginObject()
        var supportId: String? = null
        var sentTimeMS: Long? = null
        // If a key repeats, the later value overwrites the earlier one; unknown keys are skipped
        // with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    supportId = stringAdapter.fromJson(reader)
                    // A present key with a JSON null fails here, separate from the missing-key
                    // error raised when building the result.
                    if (supportId == null) {
                        throw Util.unexpectedNull("supportId", "supportId", reader)
                    }
                }
                1 -> {
                    sentTimeMS = longAdapter.fromJson(reader)
                    if (sentTimeMS == null) {
                        throw Util.unexpectedNull("sentTimeMS", "sentTimeMS", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty instead
        // of constructing.
        return ReportEvent(
                supportId = supportId ?: throw Util.missingProperty("supportId", "supportId",
                        reader),
                sentTimeMS = sentTimeMS ?: throw Util.missingProperty("sentTimeMS", "sentTimeMS",
                        reader)
        )
    }

    /**
     * Writes both keys in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: ReportEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("supportId")
        stringAdapter.toJson(writer, value_.supportId)
        writer.name("sentTimeMS")
        longAdapter.toJson(writer, value_.sentTimeMS)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(ReportEvent): 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReportEvent").append(')')
    }
}
