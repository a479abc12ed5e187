/*
 * Converts EpqQuarterEntity to and from a JSON object whose German keys map onto the four
 * constructor properties. Reading matches each key by its index in options and hands the value to
 * a per-type adapter that Moshi supplies once, at construction. The values are collected in
 * nullable locals and checked before the entity is built. Writing emits the same four keys in a
 * fixed order.
 */
package de.torvonia.amg.odata.model.epq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class EpqQuarterEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EpqQuarterEntity>() {
  /**
   * The order of these names fixes the indices 0 to 3 matched in fromJson, so reordering them
   * changes which property each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quartalBez", "quartalBeginn",
      "quartalEnde", "isDefaultQuartalBeginn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  override fun fromJson(reader: JsonReader): EpqQuarterEntity {
    var description: String? = null
    var start: ZonedDateTime? = null
    var end: ZonedDateTime? = null
    var isDefault: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not listed in options yields -1 and is skipped along with its value, so extra fields
      // in the object do not fail parsing.
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the four keys throws at once, because none of the
        // entity's properties is nullable.
        0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "description", "quartalBez", reader)
        1 -> start = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
            "quartalBeginn", reader)
        2 -> end = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end",
            "quartalEnde", reader)
        3 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
            "isDefaultQuartalBeginn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null and throws a missing-property error here.
    // If a key appears twice, the later value wins because each branch overwrites its local.
    return EpqQuarterEntity(
        description = description ?: throw Util.missingProperty("description", "quartalBez",
            reader),
        start = start ?: throw Util.missingProperty("start", "quartalBeginn", reader),
        end = end ?: throw Util.missingProperty("end", "quartalEnde", reader),
        isDefault = isDefault ?: throw Util.missingProperty("isDefault",
            "isDefaultQuartalBeginn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EpqQuarterEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quartalBez")
    stringAdapter.toJson(writer, value_.description)
    writer.name("quartalBeginn")
    zonedDateTimeAdapter.toJson(writer, value_.start)
    writer.name("quartalEnde")
    zonedDateTimeAdapter.toJson(writer, value_.end)
    writer.name("isDefaultQuartalBeginn")
    booleanAdapter.toJson(writer, value_.isDefault)
    writer.endObject()
  }

  /**
   * The capacity equals the output length: 21 characters of prefix, 16 for the type name and 1 for
   * the closing parenthesis give 38.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("EpqQuarterEntity").append(')')
  }
}
