/*
 * Converts ScanContextEntity to and from a JSON object keyed "beschreibung" and "kontext".
 * fromJson fills two nullable locals while it walks the object and builds the entity only after
 * endObject. The optional description accepts null, while context must be both present and
 * non-null. toJson writes description first, then context.
 */
package de.torvonia.amg.odata.model.scanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

class ScanContextEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ScanContextEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("beschreibung", "kontext")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    private val contextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "context")

    override fun fromJson(reader: JsonReader): ScanContextEntity {
        var description: String? = null
        var context: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = descriptionAdapter.fromJson(reader)
                // An explicit JSON null for "kontext" fails here at once, unlike a null
                // "beschreibung", which is stored as is.
                1 -> context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "kontext", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // If "kontext" never appeared, context is still null after the loop, so a missing-property
        // error is raised instead.
        return ScanContextEntity(description = description, context = context ?: throw Util.missingProperty("context", "kontext", reader))
    }

    override fun toJson(writer: JsonWriter, value: ScanContextEntity?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("beschreibung")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("kontext")
        contextAdapter.toJson(writer, value.context)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ScanContextEntity").append(')')
    }
}
