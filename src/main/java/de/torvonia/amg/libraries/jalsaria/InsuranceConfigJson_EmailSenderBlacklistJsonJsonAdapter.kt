/*
 * Converts JSON objects to and from InsuranceConfigJson.EmailSenderBlacklistJson, with a required
 * int enabled and an optional list of strings blacklist. fromJson reads both keys into locals,
 * skipping unknown ones, and always calls the plain constructor, so no default values come into
 * play. toJson writes both keys in a fixed order.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InsuranceConfigJson_EmailSenderBlacklistJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceConfigJson.EmailSenderBlacklistJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "blacklist")

    /**
     * The primitive int adapter matches the non-null Int type of enabled.
     */
    private val enabledAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "enabled")

    private val blacklistAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "blacklist")

    override fun fromJson(reader: JsonReader): InsuranceConfigJson.EmailSenderBlacklistJson {
        var enabled: Int? = null
        var blacklist: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = enabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "enabled", "enabled", reader)
                }
                1 -> {
                    // No null check here: an explicit null and an absent key both leave blacklist
                    // null, and that null is passed on rather than any default.
                    blacklist = blacklistAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A missing enabled key throws missingProperty, so every object built here carries an
        // enabled value.
        return InsuranceConfigJson.EmailSenderBlacklistJson(
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled",
                reader),
                blacklist = blacklist
        )
    }

    override fun toJson(writer: JsonWriter, value: InsuranceConfigJson.EmailSenderBlacklistJson?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        enabledAdapter.toJson(writer, value.enabled)
        writer.name("blacklist")
        blacklistAdapter.toJson(writer, value.blacklist)
        writer.endObject()
    }

    /**
     * Capacity 66 equals the result's length: 21 for the prefix, 44 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("InsuranceConfigJson.EmailSenderBlacklistJson").append(
                    ')') }
}
