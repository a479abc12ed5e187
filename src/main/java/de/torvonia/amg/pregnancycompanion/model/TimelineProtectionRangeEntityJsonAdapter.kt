/*
 * Converts TimelineProtectionRangeEntity objects to and from JSON with Moshi, using one adapter
 * for the birth type enum and one shared Int adapter for both counts. fromJson gathers the three
 * keys in any order into nullable locals and skips unknown keys. After the object ends, it fails
 * unless all three keys were present. toJson always writes birthType, before and after in that
 * order.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimelineProtectionRangeEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TimelineProtectionRangeEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("birthType", "before", "after")

  private val birthTypeAdapter: JsonAdapter<TimelineProtectionRangeEntity.BirthType> =
      moshi.adapter(TimelineProtectionRangeEntity.BirthType::class.java, emptySet(), "birthType")

  /**
   * This one Int adapter reads both before and after; it is requested under the name "before", but
   * the same adapter is also used for after.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "before")

  override fun fromJson(reader: JsonReader): TimelineProtectionRangeEntity {
    var birthType: TimelineProtectionRangeEntity.BirthType? = null
    // Boxed nullable locals tell a missing key apart from a real value, so {"before":0} sets
    // before to 0, not null, and passes the check below.
    var before: Int? = null
    var after: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of the options list: 0 birthType, 1 before, 2 after, -1
      // any other key.
      when (reader.selectName(options)) {
        0 -> {
          birthType = birthTypeAdapter.fromJson(reader)
          if (birthType == null) {
            throw Util.unexpectedNull("birthType", "birthType", reader)
          }
        }
        1 -> {
          before = intAdapter.fromJson(reader)
          if (before == null) {
            throw Util.unexpectedNull("before", "before", reader)
          }
        }
        2 -> {
          after = intAdapter.fromJson(reader)
          if (after == null) {
            throw Util.unexpectedNull("after", "after", reader)
          }
        }
        -1 -> {
          // An unknown key is skipped together with its value, so extra fields in the JSON are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in this order, so an object missing every key reports birthType first.
    if (birthType == null) {
      throw Util.missingProperty("birthType", "birthType", reader)
    }
    if (before == null) {
      throw Util.missingProperty("before", "before", reader)
    }
    if (after == null) {
      throw Util.missingProperty("after", "after", reader)
    }
    return TimelineProtectionRangeEntity(birthType, before, after)
  }

  override fun toJson(writer: JsonWriter, value: TimelineProtectionRangeEntity?) {
    // A null value is rejected; use nullSafe() when null must be written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("birthType")
    birthTypeAdapter.toJson(writer, value.birthType)
    writer.name("before")
    intAdapter.toJson(writer, value.before)
    writer.name("after")
    intAdapter.toJson(writer, value.after)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("TimelineProtectionRangeEntity").append(')')
  }
}
