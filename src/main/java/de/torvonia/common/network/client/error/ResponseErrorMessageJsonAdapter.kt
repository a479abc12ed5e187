/*
 * Reads and writes ResponseErrorMessage as a JSON object with "lang" and "value" keys. One String
 * adapter from Moshi serves both fields. Unknown keys are skipped. A null value or an absent key
 * for either field throws, so both strings are always set after a successful read.
 */
package de.torvonia.common.network.client.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseErrorMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseErrorMessage>() {
  /**
   * Index 0 maps to "lang", stored as language, and index 1 maps to "value".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lang", "value")

  /**
   * The single String adapter is reused for both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "language")

  override fun fromJson(reader: JsonReader): ResponseErrorMessage {
    var language: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "lang", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so the whole object is consumed before a missing key is
    // reported.
    return ResponseErrorMessage(
        language = language ?: throw Util.missingProperty("language", "lang", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Rejects null; wrap with nullSafe to write nullable values. Keys are written in the fixed order
   * "lang" then "value".
   */
  override fun toJson(writer: JsonWriter, message: ResponseErrorMessage?) {
    if (message == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lang")
    stringAdapter.toJson(writer, message.language)
    writer.name("value")
    stringAdapter.toJson(writer, message.value)
    writer.endObject()
  }

  /**
   * 42 = 21 for "GeneratedJsonAdapter(" + 20 for "ResponseErrorMessage" + 1 for ")".
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ResponseErrorMessage").append(')')
  }
}
