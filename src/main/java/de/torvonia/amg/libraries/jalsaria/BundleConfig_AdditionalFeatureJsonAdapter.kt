/*
 * Reads and writes BundleConfig.AdditionalFeature as a JSON object with the keys id and url.
 * fromJson walks the object once, matches each name against the options table by index, and builds
 * the instance only after endObject. toJson always writes both keys in a fixed order.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BundleConfig_AdditionalFeatureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BundleConfig.AdditionalFeature>() {
  /**
   * selectName returns 0 for id and 1 for url, in this order, which the when branches below rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): BundleConfig.AdditionalFeature {
    reader.beginObject()
    var id: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id fails here, while an absent id fails only at construction
          // below.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // url takes null, so a null url and a missing url give the same result.
          url = urlAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BundleConfig.AdditionalFeature(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url)
  }

  override fun toJson(writer: JsonWriter, `value`: BundleConfig.AdditionalFeature?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, `value`.id)
    writer.name("url")
    urlAdapter.toJson(writer, `value`.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BundleConfig.AdditionalFeature").append(')')
  }
}
