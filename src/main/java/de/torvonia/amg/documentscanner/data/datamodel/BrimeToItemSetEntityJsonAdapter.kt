/*
 * Converts BrimeToItemSetEntity to and from a JSON object whose only recognized key is results.
 * The list itself goes to a Moshi list adapter, which in turn uses the item adapter for each
 * element. Other keys are skipped, and a missing or null results is rejected.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class BrimeToItemSetEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrimeToItemSetEntity>() {

    /**
     * selectName returns 0 for results and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * In Kotlin, MutableList::class.java and List::class.java are both java.util.List, so this is
     * the adapter for List<BrimeToItemEntity>.
     */
    private val resultsAdapter: JsonAdapter<List<BrimeToItemEntity>> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, BrimeToItemEntity::class.java),
            emptySet(),
            "results"
        )

    override fun fromJson(reader: JsonReader): BrimeToItemSetEntity {
        var results: List<BrimeToItemEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The list adapter parses the whole array; JSON null here throws at once,
                    // while an empty array is accepted as an empty list.
                    results = resultsAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                -1 -> {
                    // Unknown key, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When no results key was seen, e.g. for {}, this throws a JsonDataException.
        return BrimeToItemSetEntity(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    /**
     * Writes exactly one key, so any unknown keys skipped while reading are not reproduced.
     */
    override fun toJson(writer: JsonWriter, value: BrimeToItemSetEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrimeToItemSetEntity)"
    }
}
