/*
 * Reads and writes a MemberShipCertificateRequestEntity as a JSON object with the keys
 * bescheinigungAb and isArchivauskunft. Values pass through a ZonedDateTime adapter and a Boolean
 * adapter that are looked up once, at construction. The entity is built only after both keys have
 * been seen.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class MemberShipCertificateRequestEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberShipCertificateRequestEntity>() {
  /**
   * Index 0 selects bescheinigungAb and index 1 selects isArchivauskunft, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bescheinigungAb",
      "isArchivauskunft")

  /**
   * Moshi has no built-in ZonedDateTime adapter, so the Moshi passed in must have one registered,
   * or construction fails here.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
      ZonedDateTime::class.java, setOf(), "certificateFrom")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "isArchiveInfo")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): MemberShipCertificateRequestEntity {
    var certificateFrom: ZonedDateTime? = null
    var isArchiveInfo: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name both the Kotlin property and the JSON key, for example
        // certificateFrom and bescheinigungAb.
        0 -> certificateFrom = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "certificateFrom", "bescheinigungAb", reader)
        1 -> isArchiveInfo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isArchiveInfo", "isArchivauskunft", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key was absent, the call fails here, naming certificateFrom before isArchiveInfo
    // when both are missing.
    return MemberShipCertificateRequestEntity(
        certificateFrom = certificateFrom ?: throw Util.missingProperty("certificateFrom",
            "bescheinigungAb", reader),
        isArchiveInfo = isArchiveInfo ?: throw Util.missingProperty("isArchiveInfo",
            "isArchivauskunft", reader))
  }

  override fun toJson(writer: JsonWriter, value_: MemberShipCertificateRequestEntity?) {
    // Null is refused rather than written out as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bescheinigungAb")
    zonedDateTimeAdapter.toJson(writer, value_.certificateFrom)
    writer.name("isArchivauskunft")
    booleanAdapter.toJson(writer, value_.isArchiveInfo)
    writer.endObject()
  }

  /**
   * The capacity 56 is the exact result length: 21 characters of prefix, 34 of the type name and
   * one parenthesis.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("MemberShipCertificateRequestEntity").append(')')
  }
}
