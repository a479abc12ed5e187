/*
 * Maps ExternalFormCustomizingEntity to and from a JSON object whose only known key is helicLink.
 * fromJson ignores any other keys and keeps the last helicLink value seen. It throws if that value
 * is null or the key never appears. toJson writes the single key and refuses a null entity.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class ExternalFormCustomizingEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExternalFormCustomizingEntity>() {
  /**
   * With a single entry in options, selectName yields 0 for helicLink and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("helicLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "identifier")

  override fun fromJson(reader: JsonReader): ExternalFormCustomizingEntity = reader.run {
    beginObject()
    var identifier: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> identifier = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("identifier",
            "helicLink", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    return ExternalFormCustomizingEntity(
        identifier = identifier ?: throw Util.missingProperty("identifier", "helicLink", this)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExternalFormCustomizingEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("helicLink")
    stringAdapter.toJson(writer, value_.identifier)
    writer.endObject()
  }

  override fun toString(): String {
    // 51 matches the length of GeneratedJsonAdapter(ExternalFormCustomizingEntity): 21 + 29 + 1.
    val sb = StringBuilder(51)
    sb.append("GeneratedJsonAdapter(").append("ExternalFormCustomizingEntity").append(')')
    return sb.toString()
  }
}
