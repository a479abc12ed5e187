/*
 * Converts between JSON objects and ChangePasswordEntity using Moshi. fromJson reads the object
 * key by key, matches each key to its position in options, and hands the value to either the
 * shared string adapter or the message-list adapter; unknown keys are skipped, and keys that are
 * absent leave their fields null. toJson writes the four keys in a fixed order. A null entity is
 * rejected, so callers that need JSON null must use the nullSafe wrapper.
 */
package de.torvonia.amg.odata.model.changepassword

import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Option-based JSON adapter that reads and writes [ChangePasswordEntity] objects.
 */
class ChangePasswordEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordEntity>() {
    /**
     * The position of each name here is the number that the when branches in fromJson match on, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "regionId",
            "altesPasswort",
            "neuesPasswort",
            "PasswortAendernToPkMeldung",
        )

    /**
     * One String adapter serves all three string fields; the "regionId" argument is only the field
     * name Moshi reports in errors.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "regionId",
        )

    /**
     * The list type is requested with the ODataNavigation qualifier, so whichever adapter the
     * Moshi instance has registered for that qualifier decodes and encodes the nested message
     * list.
     */
    private val messageAdapter: JsonAdapter<List<ChangePasswordMessageEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ChangePasswordMessageEntity::class.java,
            ),
            setOf(ODataNavigation()),
            "message",
        )

    /**
     * Take a [JsonReader] and return its constructed POKO data model.
     */
    override fun fromJson(reader: JsonReader): ChangePasswordEntity {
        var regionId: String? = null
        var oldPassword: String? = null
        var newPassword: String? = null
        var message: List<ChangePasswordMessageEntity>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, which sends it to the else
            // branch.
            when (reader.selectName(options)) {
                0 -> regionId = stringAdapter.fromJson(reader)
                1 -> oldPassword = stringAdapter.fromJson(reader)
                2 -> newPassword = stringAdapter.fromJson(reader)
                3 -> message = messageAdapter.fromJson(reader)
                else -> {
                    // Skipping the name and then the value drops an unknown key together with its
                    // whole value, nested objects included, so the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are not checked for presence; a reply with no known keys yields an entity whose
        // fields are all null.
        return ChangePasswordEntity(
            regionId = regionId,
            oldPassword = oldPassword,
            newPassword = newPassword,
            message = message,
        )
    }

    /**
     * Take a [JsonWriter] and write the POKO model data into a JSON representation.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ChangePasswordEntity?,
    ) {
        // Throws rather than writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regionId")
        stringAdapter.toJson(
            writer,
            value.regionId,
        )
        writer.name("altesPasswort")
        stringAdapter.toJson(
            writer,
            value.oldPassword,
        )
        writer.name("neuesPasswort")
        stringAdapter.toJson(
            writer,
            value.newPassword,
        )
        // The navigation key is written even when the list is null; the list adapter decides what
        // to write for it.
        writer.name("PasswortAendernToPkMeldung")
        messageAdapter.toJson(
            writer,
            value.message,
        )
        writer.endObject()
    }

    /**
     * Return the name of this generated adapter.
     */
    override fun toString(): String {
        return StringBuilder(42).append("GeneratedJsonAdapter(").append("ChangePasswordEntity").append(')')
            .toString()
    }
}
