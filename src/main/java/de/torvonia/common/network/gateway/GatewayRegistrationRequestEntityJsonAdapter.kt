/*
 * Converts GatewayRegistrationRequestEntity to and from a JSON object that holds the single string
 * field regionId, using Moshi's String adapter. The entity keeps regionId private, so writing
 * reads it through getRegionIdValue.
 */
package de.torvonia.common.network.gateway

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GatewayRegistrationRequestEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<GatewayRegistrationRequestEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("regionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "regionId")

  public override fun fromJson(reader: JsonReader): GatewayRegistrationRequestEntity {
    var regionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for regionId; an explicit null fails immediately, and a
        // repeated key keeps its last value.
        0 -> regionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionId",
            "regionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without regionId fails here with a missing-property error instead of yielding an
    // entity.
    return GatewayRegistrationRequestEntity(
        regionId = regionId ?: throw Util.missingProperty("regionId", "regionId", reader)
    )
  }

  /**
   * Writes only regionId, so the output always holds exactly one field.
   */
  public override fun toJson(writer: JsonWriter, value_: GatewayRegistrationRequestEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regionId")
    stringAdapter.toJson(writer, value_.getRegionIdValue())
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GatewayRegistrationRequestEntity").append(')') }
}
