/*
 * Converts JSON objects to and from InsuranceConfigJson.AppRecommendationsJson with Moshi, where
 * all four properties are required, non-null strings. fromJson matches each key against a fixed
 * name table, gathers the values into locals and builds the object only after the closing brace.
 * toJson writes the same four keys in a fixed order, and both directions share one String adapter.
 * The JSON key playStoreUrl maps to the property url each way.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsuranceConfigJson_AppRecommendationsJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceConfigJson.AppRecommendationsJson>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "shortText", "icon",
            "playStoreUrl")

    /**
     * One String adapter is shared by all four fields, in both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun fromJson(reader: JsonReader): InsuranceConfigJson.AppRecommendationsJson {
        var title: String? = null
        var shortText: String? = null
        var icon: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected at once with unexpectedNull, before the
                    // missing-key check below is ever reached.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    shortText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortText",
                            "shortText", reader)
                }
                2 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                            reader)
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                            "playStoreUrl", reader)
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and throws missingProperty here; for
        // example, an object with only title, shortText and icon fails on url, reported under its
        // JSON name playStoreUrl.
        return InsuranceConfigJson.AppRecommendationsJson(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                shortText = shortText ?: throw Util.missingProperty("shortText", "shortText",
                reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                url = url ?: throw Util.missingProperty("url", "playStoreUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InsuranceConfigJson.AppRecommendationsJson?) {
        // Callers that need to write null must wrap this adapter with nullSafe(), which deals with
        // null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("shortText")
        stringAdapter.toJson(writer, value.shortText)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("playStoreUrl")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Capacity 64 is exactly the result's length: 21 characters of prefix, 42 of class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("InsuranceConfigJson.AppRecommendationsJson").append(')') }
}
