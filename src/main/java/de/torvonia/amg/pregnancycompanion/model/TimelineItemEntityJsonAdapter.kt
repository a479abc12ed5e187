/*
 * Converts TimelineItemEntity objects to and from JSON objects with Moshi, passing each field to a
 * delegate adapter taken from the Moshi instance at construction. fromJson accepts keys in any
 * order, keeps each value in a local variable, skips unknown keys and builds the entity only after
 * the object closes. type and text are required and may not be null, while the other five fields
 * may be absent or null. toJson writes the keys in one fixed order.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimelineItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineItemEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "type", "text", "headline", "url", "context", "actionTitle", "asset")

  private val typeAdapter: JsonAdapter<TimelineItemEntity.ItemType> =
      moshi.adapter(TimelineItemEntity.ItemType::class.java, emptySet(), "type")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headline")

  private val assetAdapter: JsonAdapter<TimelineAssetEntity?> =
      moshi.adapter(TimelineAssetEntity::class.java, emptySet(), "asset")

  override fun fromJson(reader: JsonReader): TimelineItemEntity {
    var type: TimelineItemEntity.ItemType? = null
    var text: String? = null
    var headline: String? = null
    var url: String? = null
    var context: String? = null
    var actionTitle: String? = null
    var asset: TimelineAssetEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of the key in options, or -1 for an unknown key, so these
      // branch numbers must follow the order of that list; for example "url" is 3.
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails at once, naming the field and the
          // reader's path.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          text = textAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        // One nullable String adapter serves all four optional text fields; a null or missing key
        // leaves the local as null.
        2 -> headline = nullableStringAdapter.fromJson(reader)
        3 -> url = nullableStringAdapter.fromJson(reader)
        4 -> context = nullableStringAdapter.fromJson(reader)
        5 -> actionTitle = nullableStringAdapter.fromJson(reader)
        6 -> asset = assetAdapter.fromJson(reader)
        -1 -> {
          // Both the unknown name and its whole value are consumed, so reading continues at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after the loop, because keys may arrive in any order; an
    // object without "type" fails here.
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    if (text == null) {
      throw Util.missingProperty("text", "text", reader)
    }
    return TimelineItemEntity(type, text, headline, url, context, actionTitle, asset)
  }

  override fun toJson(writer: JsonWriter, value: TimelineItemEntity?) {
    // A null entity is rejected, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value.headline)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("context")
    nullableStringAdapter.toJson(writer, value.context)
    writer.name("actionTitle")
    nullableStringAdapter.toJson(writer, value.actionTitle)
    writer.name("asset")
    assetAdapter.toJson(writer, value.asset)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("TimelineItemEntity").append(')')
  }
}
