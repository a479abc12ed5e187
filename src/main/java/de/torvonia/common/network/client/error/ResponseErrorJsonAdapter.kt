/*
 * Reads and writes the ResponseError wrapper, whose one "error" key is handed to the
 * ResponseErrorEntity adapter. Other keys are skipped. A null or missing "error" throws, so a
 * parsed ResponseError always carries an entity.
 */
package de.torvonia.common.network.client.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResponseErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val entityAdapter: JsonAdapter<ResponseErrorEntity> =
      moshi.adapter(ResponseErrorEntity::class.java, emptySet(), "error")

  override fun fromJson(reader: JsonReader): ResponseError {
    var errorEntityEntity: ResponseErrorEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Throws if "error" is present but JSON null; if the key repeats, the last value wins.
        0 -> errorEntityEntity = entityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "error", "error", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Raised only after the object is closed, when no "error" key was seen at all.
    return ResponseError(
        errorEntityEntity ?: throw Util.missingProperty("error", "error", reader))
  }

  /**
   * Writes a one-key object and lets the entity adapter write the nested value.
   */
  override fun toJson(writer: JsonWriter, e: ResponseError?) {
    if (e == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    entityAdapter.toJson(writer, e.error)
    writer.endObject()
  }

  /**
   * 35 = 21 for "GeneratedJsonAdapter(" + 13 for "ResponseError" + 1 for ")".
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ResponseError").append(')')
  }
}
