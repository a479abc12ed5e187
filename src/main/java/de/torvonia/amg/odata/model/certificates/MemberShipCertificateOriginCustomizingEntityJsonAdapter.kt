/*
 * Converts a JSON object into a MemberShipCertificateOriginCustomizingEntity and back. Reading
 * matches each key against a fixed option list, sends values through one shared string adapter and
 * one shared Boolean adapter, and builds the entity only after the whole object has been consumed.
 * Writing emits the four keys in a fixed order.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberShipCertificateOriginCustomizingEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberShipCertificateOriginCustomizingEntity>() {
  /**
   * selectName returns positions in this list, so the order must match the when branches in
   * fromJson: vzwkId is 0 and vzwkFreiTextPflicht is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vzwkId", "vzwkBezeichnung",
      "vzwkFreiTextAnzeige", "vzwkFreiTextPflicht")

  /**
   * One adapter serves both string fields; the last argument only names the field in lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "vzwkId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      setOf(), "vzwkFreiTextAnzeige")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): MemberShipCertificateOriginCustomizingEntity {
    // Null here means the key has not been seen yet; if a key is repeated, the later value
    // overwrites the earlier one.
    var vzwkId: String? = null
    var vzwkBezeichnung: String? = null
    var vzwkFreiTextAnzeige: Boolean? = null
    var vzwkFreiTextPflicht: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails at once, with an error naming both the
        // property and the key.
        0 -> vzwkId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vzwkId", "vzwkId",
            reader)
        1 -> vzwkBezeichnung = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "vzwkBezeichnung", "vzwkBezeichnung", reader)
        2 -> vzwkFreiTextAnzeige = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "vzwkFreiTextAnzeige", "vzwkFreiTextAnzeige", reader)
        3 -> vzwkFreiTextPflicht = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "vzwkFreiTextPflicht", "vzwkFreiTextPflicht", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so Util.missingProperty reports the
    // first absent one in parameter order.
    return MemberShipCertificateOriginCustomizingEntity(
        vzwkId = vzwkId ?: throw Util.missingProperty("vzwkId", "vzwkId", reader),
        vzwkBezeichnung = vzwkBezeichnung ?: throw Util.missingProperty("vzwkBezeichnung",
            "vzwkBezeichnung", reader),
        vzwkFreiTextAnzeige = vzwkFreiTextAnzeige ?: throw Util.missingProperty(
            "vzwkFreiTextAnzeige", "vzwkFreiTextAnzeige", reader),
        vzwkFreiTextPflicht = vzwkFreiTextPflicht ?: throw Util.missingProperty(
            "vzwkFreiTextPflicht", "vzwkFreiTextPflicht", reader))
  }

  override fun toJson(writer: JsonWriter, value_: MemberShipCertificateOriginCustomizingEntity?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vzwkId")
    stringAdapter.toJson(writer, value_.vzwkId)
    writer.name("vzwkBezeichnung")
    stringAdapter.toJson(writer, value_.vzwkBezeichnung)
    writer.name("vzwkFreiTextAnzeige")
    booleanAdapter.toJson(writer, value_.vzwkFreiTextAnzeige)
    writer.name("vzwkFreiTextPflicht")
    booleanAdapter.toJson(writer, value_.vzwkFreiTextPflicht)
    writer.endObject()
  }

  /**
   * The capacity 66 is the exact length of the result: 21 characters of prefix, 44 of the type
   * name and one parenthesis.
   */
  override fun toString(): String = buildString(66) {
    append("GeneratedJsonAdapter(").append("MemberShipCertificateOriginCustomizingEntity")
        .append(')')
  }
}
