/*
 * Reads and writes SelbeTroFileEntity as a JSON object with the keys docID, daten, mimeType and
 * noDisplay. fromJson scans the object once, resolving each key by its index in the options table.
 * Each value goes to a Guid, String or Boolean adapter taken from Moshi at construction. toJson
 * writes the four keys back in the same order. docId is the only property that must be present and
 * non-null, so a read fails on a missing or null docID, while the other fields default to null.
 */
package de.torvonia.amg.odata.model.selbetro

import app.common.guid.Guid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelbeTroFileEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SelbeTroFileEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "docID", "daten", "mimeType", "noDisplay"
    )
    private val docIdAdapter: JsonAdapter<Guid> = moshi.adapter(Guid::class.java, emptySet(), "docId")
    /**
     * Serves both the daten and mimeType values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    /**
     * javaObjectType requests the boxed Boolean adapter, so a JSON null for noDisplay yields null
     * rather than failing as the primitive adapter would.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "noDisplay")

    override fun fromJson(reader: JsonReader): SelbeTroFileEntity {
        var docId: Guid? = null
        var content: String? = null
        var mimeType: String? = null
        var noDisplay: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    docId = docIdAdapter.fromJson(reader)
                    if (docId == null) {
                        throw Util.unexpectedNull("docId", "docID", reader)
                    }
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                }
                2 -> {
                    mimeType = stringAdapter.fromJson(reader)
                }
                3 -> {
                    noDisplay = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // A key not in the options table is consumed together with its value, so the
                    // loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (docId == null) {
            throw Util.missingProperty("docId", "docID", reader)
        }
        return SelbeTroFileEntity(docId!!, content, mimeType, noDisplay)
    }

    override fun toJson(writer: JsonWriter, value: SelbeTroFileEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docID")
        docIdAdapter.toJson(writer, value.docId)
        writer.name("daten")
        stringAdapter.toJson(writer, value.content)
        writer.name("mimeType")
        stringAdapter.toJson(writer, value.mimeType)
        writer.name("noDisplay")
        booleanAdapter.toJson(writer, value.noDisplay)
        writer.endObject()
    }

    /**
     * 43 = 21 for "GeneratedJsonAdapter(" + 21 for "SelbeTroFileEntity" + 1 for ")".
     */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("SelbeTroFileEntity").append(')').toString()
}
