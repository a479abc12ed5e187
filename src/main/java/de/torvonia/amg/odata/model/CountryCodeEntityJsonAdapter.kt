/*
 * Converts CountryCodeEntity to and from a JSON object with the keys land, landCode and landISO,
 * reading and writing every field through one shared String adapter. fromJson collects each field
 * into a nullable local while scanning keys. It builds the entity only after the object closes, so
 * a null value or a missing key ends in an exception rather than a partial object.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CountryCodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCodeEntity>() {
  /**
   * Key order fixes the indexes selectName returns: 0 for land, 1 for landCode, 2 for landISO, so
   * reordering these breaks the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("land", "landCode", "landISO")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "country")

  override fun fromJson(reader: JsonReader): CountryCodeEntity = reader.run {
    beginObject()
    var country: String? = null
    var countryCode: String? = null
    var countryIso: String? = null
    while (hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (selectName(options)) {
        0 -> country = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("country", "land",
            this)
        1 -> countryCode = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("countryCode",
            "landCode", this)
        2 -> countryIso = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("countryIso",
            "landISO", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    return CountryCodeEntity(
        country = country ?: throw Util.missingProperty("country", "land", this),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "landCode", this),
        countryIso = countryIso ?: throw Util.missingProperty("countryIso", "landISO", this)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CountryCodeEntity?) {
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
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 39 is exactly the length of GeneratedJsonAdapter(CountryCodeEntity): 21 + 17 + 1.
    val sb = StringBuilder(39)
    sb.append("GeneratedJsonAdapter(").append("CountryCodeEntity").append(')')
    return sb.toString()
  }
}
