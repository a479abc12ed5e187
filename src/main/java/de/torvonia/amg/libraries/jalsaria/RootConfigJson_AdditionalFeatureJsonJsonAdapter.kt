/*
 * Reads and writes an AdditionalFeatureJson as a JSON object with an "id" string and an optional
 * "url" string, using child adapters from the Moshi instance. fromJson collects both values, skips
 * unknown keys, and builds the object once the JSON object ends.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.AdditionalFeatureJson

// GENERATED CODE - DO NOT MODIFY BY HAND
@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier",
    "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class RootConfigJson_AdditionalFeatureJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalFeatureJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("RootConfigJson.AdditionalFeatureJson")
      append(')') }

  override fun fromJson(reader: JsonReader): AdditionalFeatureJson {
    var id: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // id must be present and non-null: a JSON null fails here, and a missing key fails after
          // the loop through missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // url has no such check, so a missing key and an explicit null both yield a null url.
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdditionalFeatureJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalFeatureJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The non-null stringAdapter writes id, while url may be written as null.
    stringAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
