/*
 * Reads and writes ResponseErrorEntity as a JSON object with "code" and "message" keys. The string
 * goes through a String adapter and the nested object through a ResponseErrorMessage adapter, both
 * taken from Moshi at construction. Unknown keys are skipped. A key present with a null value
 * throws at once, while an absent key throws only after the whole object is read.
 */
package de.torvonia.common.network.client.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseErrorEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseErrorEntity>() {
  /**
   * Positions here are the selectName results handled below: 0 means "code", 1 means "message",
   * and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val messageAdapter: JsonAdapter<ResponseErrorMessage> =
      moshi.adapter(ResponseErrorMessage::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): ResponseErrorEntity {
    var code: String? = null
    var message: ResponseErrorMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, each occurrence overwrites the local, so the last value wins.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so the reader has consumed the full object before a
    // missing-property error is raised.
    return ResponseErrorEntity(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * A null value is rejected here; callers that need to write null must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ResponseErrorEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for "ResponseErrorEntity", 1 for
   * ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ResponseErrorEntity").append(')')
  }
}
