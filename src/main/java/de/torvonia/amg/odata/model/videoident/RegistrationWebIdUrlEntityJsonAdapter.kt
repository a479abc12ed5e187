/*
 * Converts RegistrationWebIdUrlEntity to and from a JSON object with the keys ogsAktivMethod, link
 * and statusmeldung. fromJson reads keys in any order into locals and ignores unknown keys. After
 * endObject it insists on ogsAktivMethod and statusmeldung, leaving link as the only field that
 * may be null or absent. toJson writes the three keys in a fixed order. All three child adapters
 * are resolved once from the Moshi instance.
 */
package de.torvonia.amg.odata.model.videoident

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationWebIdUrlEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationWebIdUrlEntity>() {
    /**
     * Indices 0, 1 and 2 drive the branches in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ogsAktivMethod", "link", "statusmeldung")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ogsActiveMethod"
    )

    /**
     * This is declared nullable because the link branch stores whatever it returns, JSON null
     * included, with no null check.
     */
    private val linkAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "link"
    )

    /**
     * It is typed nullable even though the entity's statusMessage is not. fromJson therefore
     * checks for null itself, both per key and after the loop.
     */
    private val statusAdapter: JsonAdapter<StatusEntity?> = moshi.adapter(
        StatusEntity::class.java,
        emptySet(),
        "statusMessage"
    )

    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
                .append("RegistrationWebIdUrlEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): RegistrationWebIdUrlEntity {
        reader.beginObject()
        var ogsActiveMethod: String? = null
        var link: String? = null
        var status: StatusEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ogsActiveMethod = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "ogsActiveMethod",
                        "ogsAktivMethod",
                        reader,
                    )
                1 -> link = linkAdapter.fromJson(reader)
                // Unlike in the identification-method entity, statusmeldung is required here. A
                // JSON null throws immediately, and an absent key throws after the loop.
                2 -> status = statusAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "statusMessage",
                        "statusmeldung",
                        reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (ogsActiveMethod == null) {
            throw Util.missingProperty(
                "ogsActiveMethod",
                "ogsAktivMethod",
                reader
            )
        }
        // This check runs after the one for ogsAktivMethod, so when both keys are missing the
        // error names ogsAktivMethod.
        if (status == null) {
            throw Util.missingProperty("statusMessage", "statusmeldung", reader)
        }

        return RegistrationWebIdUrlEntity(
            ogsActiveMethod = ogsActiveMethod,
            link = link,
            statusMessage = status,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RegistrationWebIdUrlEntity?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ogsAktivMethod")
        stringAdapter.toJson(
            writer,
            value_.ogsActiveMethod
        )
        // The link key is always written, and a null link is handed to linkAdapter rather than the
        // name being omitted.
        writer.name("link")
        linkAdapter.toJson(
            writer,
            value_.link,
        )
        writer.name("statusmeldung")
        statusAdapter.toJson(
            writer,
            value_.statusMessage
        )
        writer.endObject()
    }
}
