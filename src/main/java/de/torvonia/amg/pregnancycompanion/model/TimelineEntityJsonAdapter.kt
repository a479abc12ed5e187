/*
 * Converts TimelineEntity to and from a JSON object with the keys version, protectionWeeksInfo and
 * weeks. fromJson collects each key into a local and then builds the entity after endObject. All
 * three values are required, and each rejects a JSON null. The two list adapters handle the
 * elements through whatever adapters Moshi resolves for the element types. toJson writes the three
 * keys in a fixed order.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TimelineEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineEntity>() {
    /**
     * The index of each name here is the value selectName returns, so the order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version",
            "protectionWeeksInfo", "weeks")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "version")

    /**
     * A parameterized List type is needed here because a raw List class would not tell Moshi which
     * element type to read.
     */
    private val protectionRangeAdapter:
            JsonAdapter<List<TimelineProtectionRangeEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TimelineProtectionRangeEntity::class.java), emptySet(), "protectionRange")

    private val weeksAdapter: JsonAdapter<List<TimelineWeekEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TimelineWeekEntity::class.java),
            emptySet(), "weeks")

    /**
     * The capacity of 36 is 21 for the prefix, 14 for the class name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TimelineEntity").append(')')
    }

    public override fun fromJson(reader: JsonReader): TimelineEntity {
        reader.beginObject()
        var version: Int? = null
        var protectionRange: List<TimelineProtectionRangeEntity>? = null
        var weeks: List<TimelineWeekEntity>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for version throws, so the missing-value fallback below is reached
                // only when the key is absent.
                0 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                // The error names both the property protectionRange and the JSON key
                // protectionWeeksInfo. An empty array is accepted and gives an empty list.
                1 -> protectionRange =
                        protectionRangeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("protectionRange", "protectionWeeksInfo", reader)
                2 -> weeks = weeksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weeks",
                        "weeks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, so extra fields in the JSON never break
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared is still null here and throws with its JSON name. With
        // version and weeks present but protectionWeeksInfo absent, the error is raised for
        // protectionWeeksInfo.
        return TimelineEntity(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            protectionRange = protectionRange ?: throw Util.missingProperty("protectionRange",
                    "protectionWeeksInfo", reader),
            weeks = weeks ?: throw Util.missingProperty("weeks", "weeks", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TimelineEntity?) {
        if (value_ == null) {
            // Only non-null values can be written, and wrapping the adapter in nullSafe writes
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("protectionWeeksInfo")
        protectionRangeAdapter.toJson(writer, value_.protectionRange)
        writer.name("weeks")
        weeksAdapter.toJson(writer, value_.weeks)
        writer.endObject()
    }
}
