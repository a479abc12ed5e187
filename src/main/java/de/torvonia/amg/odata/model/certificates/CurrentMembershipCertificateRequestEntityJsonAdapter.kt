/*
 * Converts CurrentMembershipCertificateRequestEntity to and from a JSON object with German keys,
 * and maps some of them to renamed properties, such as "strasse" to street and "ort" to city.
 * fromJson fills one nullable local per key while it scans the object, and builds the entity only
 * after the object is closed. toJson writes the same eleven keys in a fixed order. Only vzwkId is
 * required; the ten other keys are optional strings.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurrentMembershipCertificateRequestEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CurrentMembershipCertificateRequestEntity>() {
  /**
   * The position of each key is the index that selectName returns, so this order must match the
   * when branches in fromJson; for example, index 4 is "strasse".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vzwkId", "vzwkFreitext", "name",
      "adresszusatz", "strasse", "postfach", "hausnummer", "postleitzahl", "ort", "landISO",
      "adressefreitext")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "vzwkId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vzwkFreitext")

  /**
   * If a key repeats, its last value wins; an absent optional key and an explicit JSON null both
   * leave the property null.
   */
  override fun fromJson(reader: JsonReader): CurrentMembershipCertificateRequestEntity {
    reader.beginObject()
    var vzwkId: String? = null
    var vzwkFreitext: String? = null
    var name: String? = null
    var addressAddition: String? = null
    var street: String? = null
    var postfach: String? = null
    var houseNumber: String? = null
    var zip: String? = null
    var city: String? = null
    var countryIso: String? = null
    var addresseFreeText: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          vzwkId = stringAdapter.fromJson(reader)
          // Rejects a vzwkId that is present but null, before the rest of the object is read.
          if (vzwkId == null) {
            throw Util.unexpectedNull("vzwkId", "vzwkId", reader)
          }
        }
        1 -> vzwkFreitext = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> addressAddition = nullableStringAdapter.fromJson(reader)
        4 -> street = nullableStringAdapter.fromJson(reader)
        5 -> postfach = nullableStringAdapter.fromJson(reader)
        6 -> houseNumber = nullableStringAdapter.fromJson(reader)
        7 -> zip = nullableStringAdapter.fromJson(reader)
        8 -> city = nullableStringAdapter.fromJson(reader)
        9 -> countryIso = nullableStringAdapter.fromJson(reader)
        10 -> addresseFreeText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects and arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Catches a vzwkId key that never appeared, a case the check inside the loop cannot see.
    if (vzwkId == null) {
      throw Util.missingProperty("vzwkId", "vzwkId", reader)
    }
    return CurrentMembershipCertificateRequestEntity(
        vzwkId = vzwkId,
        vzwkFreitext = vzwkFreitext,
        name = name,
        addressAddition = addressAddition,
        street = street,
        postfach = postfach,
        houseNumber = houseNumber,
        zip = zip,
        city = city,
        countryIso = countryIso,
        addresseFreeText = addresseFreeText
    )
  }

  override fun toJson(writer: JsonWriter,
      entity: CurrentMembershipCertificateRequestEntity?) {
    // A null entity is rejected rather than written as JSON null.
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vzwkId")
    stringAdapter.toJson(writer, entity.vzwkId)
    writer.name("vzwkFreitext")
    nullableStringAdapter.toJson(writer, entity.vzwkFreitext)
    writer.name("name")
    nullableStringAdapter.toJson(writer, entity.name)
    writer.name("adresszusatz")
    nullableStringAdapter.toJson(writer, entity.addressAddition)
    writer.name("strasse")
    nullableStringAdapter.toJson(writer, entity.street)
    writer.name("postfach")
    nullableStringAdapter.toJson(writer, entity.postfach)
    writer.name("hausnummer")
    nullableStringAdapter.toJson(writer, entity.houseNumber)
    writer.name("postleitzahl")
    nullableStringAdapter.toJson(writer, entity.zip)
    writer.name("ort")
    nullableStringAdapter.toJson(writer, entity.city)
    writer.name("landISO")
    nullableStringAdapter.toJson(writer, entity.countryIso)
    writer.name("adressefreitext")
    nullableStringAdapter.toJson(writer, entity.addresseFreeText)
    writer.endObject()
  }

  /**
   * Capacity 63 is the exact length of the result: 21 for the prefix, 41 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String {
    return buildString(
        63) { append("GeneratedJsonAdapter(").append("CurrentMembershipCertificateRequestEntity").append(
        ')') }
  }
}
