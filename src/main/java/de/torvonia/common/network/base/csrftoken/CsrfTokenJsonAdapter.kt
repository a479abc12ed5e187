/*
 * Converts CsrfToken to and from a JSON object that holds one "csrfToken" string. Reading walks
 * every key, hands the matching one to a String adapter and skips the others. Writing emits only
 * that field.
 */
package de.torvonia.common.network.base.csrftoken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CsrfTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CsrfToken>() {
  /**
   * selectName yields 0 for "csrfToken" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("csrfToken")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "csrfToken")

  override fun fromJson(reader: JsonReader): CsrfToken {
    reader.beginObject()
    var csrfToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, so the last one wins.
          csrfToken = stringAdapter.fromJson(reader)
          if (csrfToken == null) {
            throw Util.unexpectedNull("csrfToken", "csrfToken", reader)
          }
        }
      }
    }
    reader.endObject()
    // An absent key fails here, after endObject, whereas an explicit null already failed inside
    // the loop.
    if (csrfToken == null) {
      throw Util.missingProperty("csrfToken", "csrfToken", reader)
    }
    return CsrfToken(csrfToken)
  }

  override fun toJson(writer: JsonWriter, value_: CsrfToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    run {
      writer.name("csrfToken")
      stringAdapter.toJson(writer, value_.csrfToken)
    }
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("CsrfToken").append(')')
  }
}
