/*
 * Converts DeleteSelbeTroEntity to and from JSON by handing each property to its own Moshi
 * adapter, each fetched once at construction. fromJson collects values into local nullables while
 * it walks the object, then builds the entity. Only docId is enforced as present and non-null; the
 * other three fields may be absent or null. toJson writes all four keys in declaration order and
 * refuses a null entity.
 */
package de.torvonia.amg.odata.model.selbetro

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import de.torvonia.common.network.odata.ODataNavigation

import app.common.guid.Guid

import java.time.ZonedDateTime

class DeleteSelbeTroEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DeleteSelbeTroEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("docID",
            "kontext",
            "erstellungsZeitpunkt",
            "Datei")
    private val docIdAdapter: JsonAdapter<Guid> = moshi.adapter(Guid::class.java, emptySet(), "docId")
    private val contextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "context")
    private val creationDateAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "creationDate")
    /**
     * The list adapter is looked up for List<SelbeTroFileEntity> together with the ODataNavigation
     * qualifier. Moshi therefore resolves the adapter registered for that qualifier, which matches
     * the field annotation on the entity.
     */
    private val listAdapter: JsonAdapter<List<SelbeTroFileEntity>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java,SelbeTroFileEntity::class.java),
            setOf(ODataNavigation()) ,
            "list")

    override fun fromJson(reader: JsonReader): DeleteSelbeTroEntity {
        reader.beginObject()
        var docId: Guid? = null
        var kontext: String? = null
        var erstelltAm: ZonedDateTime? = null
        var list: List<SelbeTroFileEntity>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // A repeated known key is not rejected: its later occurrence simply overwrites
                    // the local variable.
                    reader.skipValue()
                }
                0 -> {
                    docId = docIdAdapter.fromJson(reader)
                    // An explicit JSON null for "docID" fails right here with unexpectedNull. A
                    // key that never appears is caught only after the loop, as missingProperty.
                    docId ?: throw Util.unexpectedNull("docId", "docID", reader)
                }
                1 -> kontext = contextAdapter.fromJson(reader)
                2 -> erstelltAm = creationDateAdapter.fromJson(reader)
                3 -> list = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return DeleteSelbeTroEntity(
            docId  ?: throw Util.missingProperty("docId", "docID", reader),
            kontext,
            erstelltAm,
            list
        )
    }

    override fun toJson(writer: JsonWriter, value: DeleteSelbeTroEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("docID")
        docIdAdapter.toJson(writer, value.docId)
        writer.name("kontext")
        contextAdapter.toJson(writer, value.context)
        writer.name("erstellungsZeitpunkt")
        creationDateAdapter.toJson(writer, value.creationDate)
        writer.name("Datei")
        listAdapter.toJson(writer,value.list)
        writer.endObject()
    }

    /**
     * A capacity of 45 covers the 42 characters of "GeneratedJsonAdapter(DeleteSelbeTroEntity)",
     * so the builder never has to grow.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DeleteSelbeTroEntity").append(')')
    }


}
