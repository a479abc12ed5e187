/*
 * Converts TimelineWeekEntity to and from a JSON object with the keys number, header and items.
 * The three field adapters are looked up once, when the adapter is built from the given Moshi.
 * fromJson gathers each field into a nullable local and builds the entity only after the whole
 * object has been read, while toJson always writes the three keys in a fixed order.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimelineWeekEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineWeekEntity>() {
  /**
   * selectName returns positions in this list, so number is 0, header is 1 and items is 2, and the
   * when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "header", "items")

  private val numberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "number")

  private val headerAdapter: JsonAdapter<TimelineHeaderEntity> =
      moshi.adapter(TimelineHeaderEntity::class.java, emptySet(), "header")

  /**
   * The element type is given as a parameterized List type so that Moshi supplies a list adapter
   * for TimelineItemEntity elements.
   */
  private val itemsAdapter: JsonAdapter<List<TimelineItemEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TimelineItemEntity::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): TimelineWeekEntity {
    reader.beginObject()
    var number: Int? = null
    var header: TimelineHeaderEntity? = null
    var items: List<TimelineItemEntity>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here. If a key appears twice, the last value wins, because
        // each match overwrites the local.
        0 -> number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
        1 -> header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
        2 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
      }
    }
    reader.endObject()
    // A key that never appears throws missingProperty. For example, {"number":3,"items":[]} fails
    // on header.
    return TimelineWeekEntity(
      number = number ?: throw Util.missingProperty("number", "number", reader),
      header = header ?: throw Util.missingProperty("header_", "header", reader),
      items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimelineWeekEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    numberAdapter.toJson(writer, value.number)
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").
      append("TimelineWeekEntity").append(')').toString()
}
