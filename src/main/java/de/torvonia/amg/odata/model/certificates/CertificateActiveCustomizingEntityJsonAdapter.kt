/*
 * Converts CertificateActiveCustomizingEntity to and from JSON with Moshi's streaming reader and
 * writer, using one shared String adapter for both values. Reading collects the two fields into
 * nullable locals in whatever order they arrive. The entity is built only after the object closes,
 * and building fails if either key was absent.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateActiveCustomizingEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificateActiveCustomizingEntity>() {
    /**
     * The position of each name sets its index in the when inside fromJson: 0 is bescheinigungId
     * and 1 is bescheinigungName, so reordering this list would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bescheinigungId",
        "bescheinigungName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "certificateId")

    override fun fromJson(reader: JsonReader): CertificateActiveCustomizingEntity {
        var certificateId: String? = null
        var certificateName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, so a null value and an absent key
                // raise different errors.
                0 -> certificateId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("certificateId", "bescheinigungId", reader)
                1 -> certificateName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("certificateName", "bescheinigungName", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields don't
                    // break parsing. A repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CertificateActiveCustomizingEntity(
            certificateId = certificateId ?: throw Util.missingProperty("certificateId",
                "bescheinigungId", reader),
            certificateName = certificateName ?: throw Util.missingProperty("certificateName",
                "bescheinigungName", reader)
        )
    }

    /**
     * A null entity is refused rather than written as JSON null; the error message tells callers
     * to use nullSafe instead.
     */
    override fun toJson(writer: JsonWriter, `value`: CertificateActiveCustomizingEntity?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bescheinigungId")
        stringAdapter.toJson(writer, `value`.certificateId)
        writer.name("bescheinigungName")
        stringAdapter.toJson(writer, `value`.certificateName)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("CertificateActiveCustomizingEntity")
                .append(')')
        }
}
