/*
 * Converts ScanEntity to and from a JSON object with eight keys, using String, ZonedDateTime and
 * Guid adapters that are looked up from the Moshi instance once, at construction. fromJson
 * collects each key into a nullable local and skips unknown keys. Only after endObject does it
 * check that docID and kvNummerFami were present. toJson writes the eight keys in the same order
 * as the options list.
 */
package de.torvonia.amg.odata.model.scanner

import app.common.guid.Guid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

import kotlin.collections.emptySet

class ScanEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ScanEntity>() {
    /**
     * The positions in this list are the indices that selectName returns, so the when branches in
     * fromJson depend on this order, and inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "daten",
        "datum",
        "docID",
        "kontext",
        "name",
        "status",
        "typ",
        "kvNummerFami"
    )

    /**
     * Shared by content, context, name, status and type, even though it is requested under the
     * property name content.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")
    private val dateAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")
    private val docIDAdapter: JsonAdapter<Guid> = moshi.adapter(Guid::class.java, emptySet(), "docID")
    /**
     * Reads the same String type as stringAdapter but is kept separate for the required
     * kvNummerFami value, whose nulls fromJson rejects.
     */
    private val familyWelreniaIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "familyWelreniaId")

    override fun fromJson(reader: JsonReader): ScanEntity {
        var content: String? = null
        var date: ZonedDateTime? = null
        var docID: Guid? = null
        var context: String? = null
        var name: String? = null
        var status: String? = null
        var type: String? = null
        var familyWelreniaId: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader)
                1 -> date = dateAdapter.fromJson(reader)
                // A JSON null for docID or kvNummerFami throws immediately, while a null for any
                // other key is stored as null.
                2 -> docID = docIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("docID", "docID", reader)
                3 -> context = stringAdapter.fromJson(reader)
                4 -> name = stringAdapter.fromJson(reader)
                5 -> status = stringAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader)
                7 -> familyWelreniaId = familyWelreniaIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("familyWelreniaId", "kvNummerFami", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Example: an object with only "docID" passes the loop but throws a missing-property error
        // for kvNummerFami here, and the six optional fields would have defaulted to null.
        return ScanEntity(
            content = content,
            date = date,
            docID = docID ?: throw Util.missingProperty("docID", "docID", reader),
            context = context,
            name = name,
            status = status,
            type = type,
            familyWelreniaId = familyWelreniaId ?: throw Util.missingProperty("familyWelreniaId", "kvNummerFami", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ScanEntity?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("daten")
        stringAdapter.toJson(writer, value.content)
        writer.name("datum")
        dateAdapter.toJson(writer, value.date)
        writer.name("docID")
        docIDAdapter.toJson(writer, value.docID)
        writer.name("kontext")
        stringAdapter.toJson(writer, value.context)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("typ")
        stringAdapter.toJson(writer, value.type)
        writer.name("kvNummerFami")
        familyWelreniaIdAdapter.toJson(writer, value.familyWelreniaId)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ScanEntity").append(')')
    }
}
