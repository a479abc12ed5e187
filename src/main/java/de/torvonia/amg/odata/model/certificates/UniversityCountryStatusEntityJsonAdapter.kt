/*
 * Reads and writes UniversityCountryStatusEntity as a JSON object with one required boolean under
 * "onlyDE". The property has no default, so no bit mask or reflective constructor is used. Reading
 * collects the value into a nullable local and calls the constructor directly once the object
 * ends.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UniversityCountryStatusEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UniversityCountryStatusEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("onlyDE")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "onlyGermanUniversities")

    override fun fromJson(reader: JsonReader): UniversityCountryStatusEntity {
        reader.beginObject()
        var onlyGermanUniversities: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, naming both the
                    // property and the JSON key.
                    onlyGermanUniversities = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("onlyGermanUniversities", "onlyDE", reader)
                }
            }
        }
        reader.endObject()
        // A missing "onlyDE" key leaves the local null and fails with missingProperty; a duplicate
        // key keeps the last value.
        return UniversityCountryStatusEntity(
            onlyGermanUniversities = onlyGermanUniversities ?:
                    throw Util.missingProperty("onlyGermanUniversities", "onlyDE", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UniversityCountryStatusEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onlyDE")
        booleanAdapter.toJson(writer, value_.onlyGermanUniversities)
        writer.endObject()
    }

    /**
     * 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("UniversityCountryStatusEntity").append(')') }
}
