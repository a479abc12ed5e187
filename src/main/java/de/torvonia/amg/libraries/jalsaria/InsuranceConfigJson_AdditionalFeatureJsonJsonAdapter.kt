/*
 * Converts InsuranceConfigJson.AdditionalFeatureJson to and from a JSON object with a required
 * string id and an optional string url, using one Moshi String adapter for each field.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvonia.amg.libraries.jalsaria.InsuranceConfigJson.AdditionalFeatureJson

/**
 * Maps the JSON names id and url to id and url. Unknown names are skipped.
 */
class InsuranceConfigJson_AdditionalFeatureJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalFeatureJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "url")

  /**
   * Typed non-null, so a JSON null for id fails in fromJson with unexpectedNull, while the
   * nullable url adapter accepts null.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): AdditionalFeatureJson {
    var id: String? = null
    var url: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> url = urlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id key raises missingProperty; a missing url key leaves url null.
    return AdditionalFeatureJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url
    )
  }

  /**
   * Both keys are always written, url even when it is null.
   */
  override fun toJson(writer: JsonWriter, json: AdditionalFeatureJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, json.id)
    writer.name("url")
    urlAdapter.toJson(writer, json.url)
    writer.endObject()
  }

  /**
   * Capacity 63 is the exact length of the resulting label.
   */
  override fun toString(): String = buildString(63) {
    append("GeneratedJsonAdapter(")
    append("InsuranceConfigJson.AdditionalFeatureJson")
    append(')')
  }
}
