/*
 * Reads and writes UpdateMessageEntity as a JSON object with four boolean keys. All four share one
 * boxed Boolean adapter, looked up once in the constructor.
 */
package de.torvonia.amg.odata.model.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateMessageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateMessageEntity>() {
  /**
   * The order fixes the selectName indices used in fromJson: isGelesen is 0 and isBestaetigt is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isGelesen", "wiederherstellen",
      "isArchiviert", "isBestaetigt")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRead")

  /**
   * No key is required, so an empty object {} yields an entity with all four flags null. Unknown
   * keys are skipped.
   */
  override fun fromJson(reader: JsonReader): UpdateMessageEntity {
    var isRead: Boolean? = null
    var restore: Boolean? = null
    var isArchiv: Boolean? = null
    var isBestaetigt: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isRead = booleanAdapter.fromJson(reader)

        1 -> restore = booleanAdapter.fromJson(reader)

        2 -> isArchiv = booleanAdapter.fromJson(reader)

        3 -> isBestaetigt = booleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateMessageEntity(
        isRead = isRead,
        restore = restore,
        isArchiv = isArchiv,
        isBestaetigt = isBestaetigt
    )
  }

  /**
   * Names all four keys on every call. Null flags are dropped or written as null depending on the
   * writer's serializeNulls setting, and a null entity throws.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateMessageEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isGelesen")
    booleanAdapter.toJson(writer, value_.isRead)
    writer.name("wiederherstellen")
    booleanAdapter.toJson(writer, value_.restore)
    writer.name("isArchiviert")
    booleanAdapter.toJson(writer, value_.isArchiv)
    writer.name("isBestaetigt")
    booleanAdapter.toJson(writer, value_.isBestaetigt)
    writer.endObject()
  }

  /**
   * The capacity of 41 is the label length: 21 for the prefix, 19 for UpdateMessageEntity and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("UpdateMessageEntity").append(')')
  }
}
