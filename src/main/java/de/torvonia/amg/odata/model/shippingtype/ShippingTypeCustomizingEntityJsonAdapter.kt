/*
 * Converts ShippingTypeCustomizingEntity to and from a two-key JSON object, using one shared
 * String adapter for both fields. fromJson gathers versandart and versandartTxt, skips unknown
 * keys, and constructs the entity after endObject. toJson writes both keys in a fixed order.
 */
package de.torvonia.amg.odata.model.shippingtype

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShippingTypeCustomizingEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingTypeCustomizingEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("versandart", "versandartTxt")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ShippingTypeCustomizingEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ShippingTypeCustomizingEntity {
    var type: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both fields reject an explicit JSON null right away, while a key that is absent is
        // caught only at construction below.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "versandart",
            reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
            "versandartTxt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"versandart":"X"} reaches here with text still null and throws missingProperty
    // for versandartTxt.
    return ShippingTypeCustomizingEntity(
        type = type ?: throw Util.missingProperty("type", "versandart", reader),
        text = text ?: throw Util.missingProperty("text", "versandartTxt", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShippingTypeCustomizingEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versandart")
    stringAdapter.toJson(writer, value_.type)
    writer.name("versandartTxt")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
