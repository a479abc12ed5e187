/*
 * Reads and writes the wrapper object that holds header entries under a single results key.
 * fromJson passes the array to a list adapter, which hands each element to the entry adapter. It
 * skips any other keys and requires results to be present and non-null. toJson writes only that
 * one key.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChildBrimeToHeaderListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChildBrimeToHeaderListEntity>() {
    /**
     * Only one key is recognised, so selectName yields 0 for results and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * The parameterized type keeps the element type, so each array element is parsed as
     * ChildBrimeToHeaderEntity. An empty array yields an empty list.
     */
    private val listAdapter: JsonAdapter<List<ChildBrimeToHeaderEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ChildBrimeToHeaderEntity::class.java),
        emptySet(), "results")

    /**
     * Capacity 53 is 21 for "GeneratedJsonAdapter(", 31 for "ChildBrimeToHeaderListEntity" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ChildBrimeToHeaderListEntity").append(')') }

    override fun fromJson(reader: JsonReader): ChildBrimeToHeaderListEntity {
        var results: List<ChildBrimeToHeaderEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If results occurs twice, the later array replaces the earlier one instead of
                // being merged with it.
                0 -> results = this.listAdapter.fromJson(reader) ?: throw unexpectedNull("results",
                    "results", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without a results key, such as an empty {}, fails here instead of yielding an
        // empty list.
        return ChildBrimeToHeaderListEntity(results ?: throw missingProperty("results", "results", reader))
    }

    override fun toJson(writer: JsonWriter, value: ChildBrimeToHeaderListEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        this.listAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
