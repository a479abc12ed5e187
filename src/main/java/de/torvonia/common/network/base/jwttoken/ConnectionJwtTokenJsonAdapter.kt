/*
 * Converts ConnectionJwtToken to and from a JSON object that holds one "connectionJwtToken"
 * string. Reading walks every key, passes the matching one to a String adapter, skips unknown ones
 * and then requires that the field was found. Writing rejects a null value and emits just that
 * field.
 */
package de.torvonia.common.network.base.jwttoken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConnectionJwtTokenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConnectionJwtToken>() {
  /**
   * Index 0 is the "connectionJwtToken" key, and selectName returns -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectionJwtToken")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "connectionJwtToken")

  override fun fromJson(reader: JsonReader): ConnectionJwtToken {
    reader.beginObject()
    var connectionJwtToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // If the key appears twice, the later value replaces the earlier one.
          connectionJwtToken = stringAdapter.fromJson(reader)
          if (connectionJwtToken == null) {
            throw Util.unexpectedNull("connectionJwtToken", "connectionJwtToken", reader)
          }
        }
      }
    }
    reader.endObject()
    if (connectionJwtToken == null) {
      throw Util.missingProperty("connectionJwtToken", "connectionJwtToken", reader)
    }
    return ConnectionJwtToken(connectionJwtToken)
  }

  override fun toJson(writer: JsonWriter, value_: ConnectionJwtToken?) {
    // Null input throws instead of writing JSON null, and nullSafe() wraps the adapter to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    run {
      writer.name("connectionJwtToken")
      stringAdapter.toJson(writer, value_.connectionJwtToken)
    }
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ConnectionJwtToken").append(')')
  }
}
