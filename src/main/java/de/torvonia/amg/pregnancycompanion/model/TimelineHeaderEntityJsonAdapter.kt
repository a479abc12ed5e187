/*
 * Converts TimelineHeaderEntity to and from a JSON object with the keys type, text, headline and
 * asset. fromJson gathers the keys in any order and builds the entity after endObject. Only type
 * is required. The nested asset is handed to the adapter Moshi resolves for TimelineAssetEntity,
 * so asset errors come from that adapter. toJson writes all four keys in a fixed order.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TimelineHeaderEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<TimelineHeaderEntity>() {
    /**
     * selectName returns positions 0 to 3 in this list, so the list order must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "headline",
            "asset")

    private val nullableHeaderTypeAdapter: JsonAdapter<TimelineHeaderEntity.HeaderType?> =
            moshi.adapter(TimelineHeaderEntity.HeaderType::class.java, emptySet(), "type")

    /**
     * One adapter serves both text and headline, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableTimelineAssetEntityAdapter: JsonAdapter<TimelineAssetEntity?> =
            moshi.adapter(TimelineAssetEntity::class.java, emptySet(), "asset")

    /**
     * The capacity of 42 is 21 for the prefix, 20 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TimelineHeaderEntity").append(')')
    }

    public override fun fromJson(reader: JsonReader): TimelineHeaderEntity {
        reader.beginObject()
        var type: TimelineHeaderEntity.HeaderType? = null
        var text: String? = null
        var headline: String? = null
        var asset: TimelineAssetEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The enum adapter maps "plain" and "milestone" through their Json names. Any
                // other string fails there, and a JSON null fails here.
                0 -> type =
                        nullableHeaderTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                // A missing or null text, or headline below, stays null without an error.
                1 -> text = stringAdapter.fromJson(reader)
                2 -> headline = stringAdapter.fromJson(reader)
                // A null asset stays null. An asset object is read in full by the nested adapter,
                // which enforces its own required keys.
                3 -> asset = nullableTimelineAssetEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimelineHeaderEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            text = text,
            headline = headline,
            asset = asset
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TimelineHeaderEntity?) {
        if (value_ == null) {
            // Null input is rejected rather than written as a JSON null, so nullable fields need
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableHeaderTypeAdapter.toJson(writer, value_.type)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("asset")
        // A null text, headline or asset is handed to the writer, and serializeNulls decides
        // whether that key is written.
        nullableTimelineAssetEntityAdapter.toJson(writer, value_.asset)
        writer.endObject()
    }
}
