/*
 * Converts FamilyWelreniaExcludedProcessEntity to and from a JSON object with the single key
 * "prozess". The value goes through a String adapter that is looked up from the Moshi instance
 * once, at construction.
 */
package de.torvonia.amg.odata.model.scanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

class FamilyWelreniaExcludedProcessEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FamilyWelreniaExcludedProcessEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("prozess")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): FamilyWelreniaExcludedProcessEntity {
        var name: String? = null
        reader.beginObject()

        while(reader.hasNext()) {
            // selectName returns 0 for "prozess" and -1 for any other key, whose name and value
            // are both skipped so that unknown keys are ignored.
            when(reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing or null "prozess" leaves name null, and a repeated key keeps the last value
        // read.
        return FamilyWelreniaExcludedProcessEntity(name = name)
    }

    override fun toJson(writer: JsonWriter, value: FamilyWelreniaExcludedProcessEntity?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("prozess")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("FamilyWelreniaExcludedProcessEntity").append(')')
    }
}
