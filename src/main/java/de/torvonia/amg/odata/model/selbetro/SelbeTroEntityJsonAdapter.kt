/*
 * Converts SelbeTroEntity to and from a JSON object whose keys are docID, kontext,
 * erstellungsZeitpunkt and vorname. Reading walks the object once. Each key is matched against a
 * fixed options table, and its value is handed to a per-type adapter taken from the Moshi instance
 * at construction. Writing emits the same four keys in that order. Only docId is required: a null
 * or absent docID fails the read, while the other three properties stay null when missing.
 */
package de.torvonia.amg.odata.model.selbetro

import app.common.guid.Guid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class SelbeTroEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SelbeTroEntity>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "docID", "kontext", "erstellungsZeitpunkt", "vorname"
    )
    private val docIdAdapter: JsonAdapter<Guid> = moshi.adapter(Guid::class.java, emptySet(), "docId")
    /**
     * Shared by the kontext and vorname values.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "context")
    private val creationDateAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "creationDate")

    override fun fromJson(reader: JsonReader): SelbeTroEntity {
        var docId: Guid? = null
        var context: String? = null
        var creationDate: ZonedDateTime? = null
        var firstName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and -1 marks a key outside the table,
            // which is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    docId = docIdAdapter.fromJson(reader)
                    if (docId == null) {
                        throw Util.unexpectedNull("docId", "docID", reader)
                    }
                }
                1 -> {
                    context = stringAdapter.fromJson(reader)
                }
                2 -> {
                    creationDate = creationDateAdapter.fromJson(reader)
                }
                3 -> {
                    firstName = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Catches an object that never contained docID, which is a separate case from the explicit
        // null rejected inside the loop.
        if (docId == null) {
            throw Util.missingProperty("docId", "docID", reader)
        }
        return SelbeTroEntity(docId!!, context, creationDate, firstName)
    }

    override fun toJson(writer: JsonWriter, value: SelbeTroEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("docID")
        docIdAdapter.toJson(writer, value.docId)
        writer.name("kontext")
        stringAdapter.toJson(writer, value.context)
        writer.name("erstellungsZeitpunkt")
        creationDateAdapter.toJson(writer, value.creationDate)
        writer.name("vorname")
        stringAdapter.toJson(writer, value.firstName)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(").append("SelbeTroEntity").append(')').toString()
}
