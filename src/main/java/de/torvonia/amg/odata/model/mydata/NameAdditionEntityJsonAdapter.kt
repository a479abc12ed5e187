/*
 * Converts between NameAdditionEntity and a JSON object with the keys typ, schluessel and text. A
 * single nullable-string adapter serves all three fields. Missing keys decode to null.
 */
package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NameAdditionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NameAdditionEntity>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("typ", "schluessel", "text")

  /**
   * One adapter is enough here, because every field is a nullable string.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): NameAdditionEntity {
    reader.beginObject()
    var type: String? = null
    var key: String? = null
    var text: String? = null
    while (reader.hasNext()) {
      // selectName matches against the options order, so 0, 1 and 2 map to typ, schluessel and
      // text.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader)
        1 -> key = stringAdapter.fromJson(reader)
        2 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be consumed, or the next loop pass would read it as a name.
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Repeated keys overwrite earlier ones, so the last occurrence of each key wins.
    return NameAdditionEntity(
      type = type,
      key = key,
      text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: NameAdditionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("typ")
    stringAdapter.toJson(writer, value_.type)
    writer.name("schluessel")
    stringAdapter.toJson(writer, value_.key)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  /**
   * 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the bracket.
   */
  override fun toString(): String =
    buildString(40) {
      append("GeneratedJsonAdapter(").append("NameAdditionEntity").append(')')
    }
}
