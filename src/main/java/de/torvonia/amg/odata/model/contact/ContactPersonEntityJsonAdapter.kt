/*
 * Converts ContactPersonEntity to and from a JSON object with Moshi. fromJson matches each key
 * against options, stores its value in a local nullable variable, and checks the two required keys
 * before building the entity. toJson writes all fifteen keys in a fixed order. Both directions
 * share the two string adapters, which are fetched once from the Moshi instance in the
 * constructor.
 */
package de.torvonia.amg.odata.model.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactPersonEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactPersonEntity>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering or
   * inserting a name means renumbering every later branch; for example "PLZ" sits at index 12 and
   * fills plz.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("telefonS",
      "versichertenID", "geschaeftsvorfall", "telefonO", "faxS",
      "vorname", "faxO", "nachname", "emailS", "strasse", "emailO",
      "hausnummer", "PLZ", "ort", "mobil")

  /**
   * Serves the thirteen optional fields, where a JSON null simply yields null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "telefonS")

  /**
   * Serves versichertenID and geschaeftsvorfall, the only properties the entity declares non-null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "versichertenID")

  override fun fromJson(reader: JsonReader): ContactPersonEntity {
    reader.beginObject()

    // Every local starts as null so that a key absent from the input can be detected after the
    // loop; a key that appears twice keeps its last value.
    var telefonS: String? = null
    var versichertenID: String? = null
    var geschaeftsvorfall: String? = null
    var telefonO: String? = null
    var faxS: String? = null
    var vorname: String? = null
    var faxO: String? = null
    var nachname: String? = null
    var emailS: String? = null
    var strasse: String? = null
    var emailO: String? = null
    var hausnummer: String? = null
    var plz: String? = null
    var ort: String? = null
    var mobil: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> telefonS = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for this required key fails here with unexpectedNull, while a key
        // that is missing entirely is caught only after the loop by missingProperty.
        1 -> versichertenID = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("versichertenID", "versichertenID", reader)
        2 -> geschaeftsvorfall = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("geschaeftsvorfall", "geschaeftsvorfall", reader)
        3 -> telefonO = nullableStringAdapter.fromJson(reader)
        4 -> faxS = nullableStringAdapter.fromJson(reader)
        5 -> vorname = nullableStringAdapter.fromJson(reader)
        6 -> faxO = nullableStringAdapter.fromJson(reader)
        7 -> nachname = nullableStringAdapter.fromJson(reader)
        8 -> emailS = nullableStringAdapter.fromJson(reader)
        9 -> strasse = nullableStringAdapter.fromJson(reader)
        10 -> emailO = nullableStringAdapter.fromJson(reader)
        11 -> hausnummer = nullableStringAdapter.fromJson(reader)
        12 -> plz = nullableStringAdapter.fromJson(reader)
        13 -> ort = nullableStringAdapter.fromJson(reader)
        14 -> mobil = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader lands on the next name.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // These checks run only after endObject, so a missing required key is reported once the whole
    // object has been consumed.
    if (versichertenID == null) {
      throw Util.missingProperty("versichertenID", "versichertenID",
          reader)
    }
    if (geschaeftsvorfall == null) {
      throw Util.missingProperty("geschaeftsvorfall", "geschaeftsvorfall", reader)
    }
    // Optional keys that were absent from the input stay null in the entity.
    return ContactPersonEntity(
      telefonS = telefonS,
      versichertenID = versichertenID,
      geschaeftsvorfall = geschaeftsvorfall,
      telefonO = telefonO,
      faxS = faxS,
      vorname = vorname,
      faxO = faxO,
      nachname = nachname,
      emailS = emailS,
      strasse = strasse,
      emailO = emailO,
      hausnummer = hausnummer,
      plz = plz,
      ort = ort,
      mobil = mobil
    )
  }

  /**
   * A null entity throws instead of writing a JSON null, so callers that need null output must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, entity: ContactPersonEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Every field is written, including null ones, although whether nulls actually appear in the
    // output depends on the writer's serializeNulls setting.
    writer.name("telefonS")
    nullableStringAdapter.toJson(writer, entity.telefonS)
    writer.name("versichertenID")
    stringAdapter.toJson(writer, entity.versichertenID)
    writer.name("geschaeftsvorfall")
    stringAdapter.toJson(writer, entity.geschaeftsvorfall)
    writer.name("telefonO")
    nullableStringAdapter.toJson(writer, entity.telefonO)
    writer.name("faxS")
    nullableStringAdapter.toJson(writer, entity.faxS)
    writer.name("vorname")
    nullableStringAdapter.toJson(writer, entity.vorname)
    writer.name("faxO")
    nullableStringAdapter.toJson(writer, entity.faxO)
    writer.name("nachname")
    nullableStringAdapter.toJson(writer, entity.nachname)
    writer.name("emailS")
    nullableStringAdapter.toJson(writer, entity.emailS)
    writer.name("strasse")
    nullableStringAdapter.toJson(writer, entity.strasse)
    writer.name("emailO")
    nullableStringAdapter.toJson(writer, entity.emailO)
    writer.name("hausnummer")
    nullableStringAdapter.toJson(writer, entity.hausnummer)
    writer.name("PLZ")
    nullableStringAdapter.toJson(writer, entity.plz)
    writer.name("ort")
    nullableStringAdapter.toJson(writer, entity.ort)
    writer.name("mobil")
    nullableStringAdapter.toJson(writer, entity.mobil)
    writer.endObject()
  }

  /**
   * The 41 only presizes the builder; the resulting text is always the same fixed label.
   */
  override fun toString(): String {
    return buildString(41) {
      append("GeneratedJsonAdapter(").append("ContactPersonEntity")
          .append(')')
    }
  }
}
