/*
 * Converts InsuranceConfigJson.NewFeatures to and from JSON, mapping version to the key version
 * and text to the key textAndroid. version must be present and non-null, while text may be missing
 * or null. toJson writes both keys under the same names that fromJson reads.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsuranceConfigJson_NewFeaturesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceConfigJson.NewFeatures>() {
    /**
     * The order here gives branch 0 to version and branch 1 to textAndroid in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version", "textAndroid")

    /**
     * This adapter is non-null, which is why a JSON null for version is caught right after reading
     * and reported through unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * 53 is 21 for the prefix, 31 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("InsuranceConfigJson.NewFeatures").append(')') }

    override fun fromJson(reader: JsonReader): InsuranceConfigJson.NewFeatures {
        var version: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // version
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                }
                // The JSON key textAndroid fills text. Absent and null both give null,
                // because every argument is passed and no constructor default is used.
                1 -> {
                    // textAndroid
                    text = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // If the version key never appeared, missingProperty throws here, only after the whole
        // object has been consumed.
        return InsuranceConfigJson.NewFeatures(
            version = version ?: throw Util.missingProperty("version", "version",
                    reader),
            text = text
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.NewFeatures?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        // The key is textAndroid, not text, so output reads back through option index 1.
        writer.name("textAndroid")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
