/*
 * Reads and writes CountryEntity as a JSON object with four string keys, sharing one String
 * adapter for every field. fromJson fills nullable locals while walking the keys in any order and
 * skips keys it does not know. It constructs the entity only after endObject, and throws if any of
 * the four was null or absent. toJson writes all four keys in the fixed order land, landCode,
 * landISO, nationalitaet, and rejects a null value.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CountryEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CountryEntity>() {
  /**
   * The indexes 0 to 3 that selectName returns follow this order and must match the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("land", "landCode", "landISO", "nationalitaet")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "country")

  override fun fromJson(reader: JsonReader): CountryEntity = reader.run {
    beginObject()
    var country: String? = null
    var countryCode: String? = null
    var countryIso: String? = null
    var nationality: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> country = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("country", "land",
            this)
        1 -> countryCode = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("countryCode",
            "landCode", this)
        2 -> countryIso = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("countryIso",
            "landISO", this)
        // An explicit null for nationalitaet throws here, while an absent key throws later, at the
        // constructor call.
        3 -> nationality = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("nationality",
            "nationalitaet", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // Skipping both the name and the value leaves the reader on the next key.
          skipValue()
        }
      }
    }
    endObject()
    return CountryEntity(
        country = country ?: throw Util.missingProperty("country", "land", this),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "landCode", this),
        countryIso = countryIso ?: throw Util.missingProperty("countryIso", "landISO", this),
        nationality = nationality ?: throw Util.missingProperty("nationality", "nationalitaet", this)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountryEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("land")
    stringAdapter.toJson(writer, value_.country)
    writer.name("landCode")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("landISO")
    stringAdapter.toJson(writer, value_.countryIso)
    writer.name("nationalitaet")
    stringAdapter.toJson(writer, value_.nationality)
    writer.endObject()
  }

  override fun toString(): String {
    // 35 is the exact length of GeneratedJsonAdapter(CountryEntity): 21 + 13 + 1.
    val sb = StringBuilder(35)
    sb.append("GeneratedJsonAdapter(").append("CountryEntity").append(')')
    return sb.toString()
  }
}
