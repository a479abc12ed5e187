/*
 * Converts ValidFileTypeEntity to and from a JSON object through Moshi. fromJson collects the four
 * keys into nullable locals, then builds the entity, throwing if either required field is null or
 * absent. toJson writes all four keys in the order of options. The non-null adapter serves the two
 * required fields and the nullable one serves the two optional fields.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ValidFileTypeEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidFileTypeEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prozess",
      "typID", "mimeType",
      "dateiErweiterung")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "process")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mimeType")

  /**
   * The capacity of 41 is the result's length: 21 prefix characters, 19 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ValidFileTypeEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidFileTypeEntity {
    var process: String? = null
    var typeId: String? = null
    var mimeType: String? = null
    var fileExtension: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required key fails here, with both the Kotlin name and the
          // JSON name in the message. An absent key is only caught after the loop.
          process = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("process", "prozess", reader)
        }
        1 -> {
          typeId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("typeId", "typID", reader)
        }
        2 -> mimeType = nullableStringAdapter.fromJson(reader)
        3 -> fileExtension = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // process and typeId can still be null here only if their keys never appeared, since a null
    // value would already have thrown inside the loop.
    return ValidFileTypeEntity(
        process = process
            ?: throw Util.missingProperty("process", "prozess", reader),
        typeId = typeId
            ?: throw Util.missingProperty("typeId", "typID", reader),
        mimeType = mimeType,
        fileExtension = fileExtension
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidFileTypeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prozess")
    stringAdapter.toJson(writer, value_.process)
    writer.name("typID")
    stringAdapter.toJson(writer, value_.typeId)
    writer.name("mimeType")
    nullableStringAdapter.toJson(writer, value_.mimeType)
    writer.name("dateiErweiterung")
    nullableStringAdapter.toJson(writer, value_.fileExtension)
    writer.endObject()
  }
}
