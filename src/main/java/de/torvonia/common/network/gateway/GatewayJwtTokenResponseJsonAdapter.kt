/*
 * Reads and writes GatewayJwtTokenResponse as a JSON object with the string fields jwtToken and
 * userType, passing each value through Moshi's String adapter. fromJson collects the fields in any
 * order and builds the response only after the object ends, so both fields must be present and
 * non-null. toJson writes them back in a fixed order.
 */
package de.torvonia.common.network.gateway

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GatewayJwtTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GatewayJwtTokenResponse>() {
  /**
   * The index order here fixes what selectName returns: 0 for jwtToken, 1 for userType and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("jwtToken", "userType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jwtToken")

  public override fun fromJson(reader: JsonReader): GatewayJwtTokenResponse {
    var jwtToken: String? = null
    var userType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right here, while an absent key fails only when the response
        // is built below; a repeated key keeps its last value.
        0 -> jwtToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwtToken",
            "jwtToken", reader)
        1 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
            "userType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GatewayJwtTokenResponse(
        jwtToken = jwtToken ?: throw Util.missingProperty("jwtToken", "jwtToken", reader),
        userType = userType ?: throw Util.missingProperty("userType", "userType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GatewayJwtTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("jwtToken")
    stringAdapter.toJson(writer, value_.jwtToken)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GatewayJwtTokenResponse").append(')') }
}
