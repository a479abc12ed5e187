/*
 * Converts RegistrationIdentificationMethodEntity to and from JSON, mapping ogsActiveMethod to the
 * key ogsAktivMethod and statusMessage to statusmeldung. fromJson reads keys in any order into
 * locals and skips unknown ones. After endObject it requires ogsAktivMethod before constructing
 * the entity, while statusmeldung may be absent. toJson emits both keys in a fixed order through
 * the same two child adapters, which are looked up once when this adapter is built.
 */
package de.torvonia.amg.odata.model.videoident

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationIdentificationMethodEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegistrationIdentificationMethodEntity>() {
    /**
     * Positions 0 and 1 are matched by the when in fromJson, so keep the two in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("ogsAktivMethod", "statusmeldung")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ogsActiveMethod"
    )

    private val statusMessageAdapter: JsonAdapter<StatusEntity?> = moshi.adapter(
        StatusEntity::class.java,
        emptySet(),
        "statusMessage"
    )

    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(")
                .append("RegistrationIdentificationMethodEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): RegistrationIdentificationMethodEntity {
        reader.beginObject()
        var ogsActiveMethod: String? = null
        var statusMessage: StatusEntity? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for ogsAktivMethod is rejected here. An absent key is caught
                // only after the loop, by missingProperty.
                0 -> ogsActiveMethod = stringAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "ogsActiveMethod",
                        "ogsAktivMethod",
                        reader,
                    )
                1 -> statusMessage = statusMessageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, nested objects or
                    // arrays included, are skipped so the reader stays aligned on the next key.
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

        return RegistrationIdentificationMethodEntity(
            ogsActiveMethod = ogsActiveMethod,
            statusMessage = statusMessage,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        entity_: RegistrationIdentificationMethodEntity?,
    ) {
        // Null input is refused outright. To write a null entity, callers must use the nullSafe()
        // wrapper, as the message says.
        if (entity_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ogsAktivMethod")
        stringAdapter.toJson(
            writer,
            entity_.ogsActiveMethod
        )
        writer.name("statusmeldung")
        statusMessageAdapter.toJson(
            writer,
            entity_.statusMessage
        )
        writer.endObject()
    }
}
