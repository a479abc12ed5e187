/*
 * Converts MemberShipCertificateCustomizingEntity to and from JSON. fromJson collects values into
 * nullable locals. After the object closes, it checks that each of the four booleans was seen and
 * then builds the entity; migrationDatum may be null or missing. toJson writes all five keys in
 * the order of options, using one shared adapter for all four flags.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class MemberShipCertificateCustomizingEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemberShipCertificateCustomizingEntity>() {
  /**
   * Indices 0 to 4 follow this key order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("migrationDatum",
      "archivauskunftAnzeige", "abweichendeEmpfAdresseAnzeige", "adresseFreitextAnzeige",
      "auslandAddresseAnzeige")

  /**
   * The Moshi instance must provide an adapter for ZonedDateTime when this class is constructed;
   * the accepted timestamp text is whatever that adapter parses.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(
      ZonedDateTime::class.java, emptySet(), "migrationDatum")

  /**
   * Looked up with the primitive boolean type and shared by all four flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "archivauskunftAnzeige")

  /**
   * The flags start as null locals so that "not seen yet" can be told apart from false. For
   * example, an object holding only migrationDatum passes the loop but fails the first
   * missing-property check.
   */
  override fun fromJson(reader: JsonReader): MemberShipCertificateCustomizingEntity {
    reader.beginObject()
    var archivauskunftAnzeige: Boolean? = null
    var abweichendeEmpfAdresseAnzeige: Boolean? = null
    var migrationDatum: ZonedDateTime? = null
    var adresseFreitextAnzeige: Boolean? = null
    var auslandAddresseAnzeige: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: a JSON null and an absent key both leave migrationDatum
        // null.
        0 -> migrationDatum = zonedDateTimeAdapter.fromJson(reader)
        1 -> {
          archivauskunftAnzeige = booleanAdapter.fromJson(reader)
          // An explicit null for a required flag fails at once, before the rest of the object is
          // read.
          if (archivauskunftAnzeige == null) {
            throw Util.unexpectedNull("archivauskunftAnzeige", "archivauskunftAnzeige", reader)
          }
        }
        2 -> {
          abweichendeEmpfAdresseAnzeige = booleanAdapter.fromJson(reader)
          if (abweichendeEmpfAdresseAnzeige == null) {
            throw Util.unexpectedNull("abweichendeEmpfAdresseAnzeige", "abweichendeEmpfAdresseAnzeige",
                reader)
          }
        }
        3 -> {
          adresseFreitextAnzeige = booleanAdapter.fromJson(reader)
          if (adresseFreitextAnzeige == null) {
            throw Util.unexpectedNull("adresseFreitextAnzeige", "adresseFreitextAnzeige", reader)
          }
        }
        4 -> {
          auslandAddresseAnzeige = booleanAdapter.fromJson(reader)
          if (auslandAddresseAnzeige == null) {
            throw Util.unexpectedNull("auslandAddresseAnzeige", "auslandAddresseAnzeige", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The flags are checked in this order, so when several are missing, only the first one in this
    // order is reported.
    if (archivauskunftAnzeige == null) {
      throw Util.missingProperty("archivauskunftAnzeige", "archivauskunftAnzeige", reader)
    }
    if (abweichendeEmpfAdresseAnzeige == null) {
      throw Util.missingProperty("abweichendeEmpfAdresseAnzeige", "abweichendeEmpfAdresseAnzeige", reader)
    }
    if (adresseFreitextAnzeige == null) {
      throw Util.missingProperty("adresseFreitextAnzeige", "adresseFreitextAnzeige", reader)
    }
    if (auslandAddresseAnzeige == null) {
      throw Util.missingProperty("auslandAddresseAnzeige", "auslandAddresseAnzeige", reader)
    }
    return MemberShipCertificateCustomizingEntity(
        migrationDatum = migrationDatum,
        archivauskunftAnzeige = archivauskunftAnzeige,
        abweichendeEmpfAdresseAnzeige = abweichendeEmpfAdresseAnzeige,
        adresseFreitextAnzeige = adresseFreitextAnzeige,
        auslandAddresseAnzeige = auslandAddresseAnzeige
    )
  }

  override fun toJson(writer: JsonWriter,
      entity: MemberShipCertificateCustomizingEntity?) {
    // A null entity is rejected rather than written as JSON null.
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("migrationDatum")
    zonedDateTimeAdapter.toJson(writer, entity.migrationDatum)
    writer.name("archivauskunftAnzeige")
    booleanAdapter.toJson(writer, entity.archivauskunftAnzeige)
    writer.name("abweichendeEmpfAdresseAnzeige")
    booleanAdapter.toJson(writer, entity.abweichendeEmpfAdresseAnzeige)
    writer.name("adresseFreitextAnzeige")
    booleanAdapter.toJson(writer, entity.adresseFreitextAnzeige)
    writer.name("auslandAddresseAnzeige")
    booleanAdapter.toJson(writer, entity.auslandAddresseAnzeige)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 60 equals the length of the result: 21 for the prefix, 38 for the class name and 1
    // for the parenthesis.
    return buildString(
        60) { append("GeneratedJsonAdapter(").append("MemberShipCertificateCustomizingEntity").append(
        ')') }
  }
}
