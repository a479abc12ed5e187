/*
 * Reads and writes CertificateResponseEntity as a JSON object with one key, statusmeldung, and
 * hands that key's value to the StatusEntity adapter obtained from Moshi. fromJson scans every
 * key, keeps the last statusmeldung value and skips all other keys. It then requires that value to
 * have appeared before it builds the entity. toJson writes the same single key back.
 */
package de.torvonia.amg.odata.model.certificates

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateResponseEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificateResponseEntity>() {
    /**
     * Index 0 in the when below refers to this single name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "statusmeldung")
    private val statusEntityAdapter: JsonAdapter<StatusEntity> =
        moshi.adapter(StatusEntity::class.java, emptySet(), "statusMessage")

    override fun fromJson(reader: JsonReader): CertificateResponseEntity {
        var statusMessage: StatusEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, separately from a missing key, which is
                // caught only when the entity is constructed.
                0 -> statusMessage = statusEntityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("statusMessage", "statusmeldung", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CertificateResponseEntity(
            statusMessage = statusMessage ?: throw Util.missingProperty("statusMessage",
                "statusmeldung", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CertificateResponseEntity?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusmeldung")
        statusEntityAdapter.toJson(writer, `value`.statusMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CertificateResponseEntity")
                .append(')')
        }
}
