/*
 * Converts EventsEntity to and from a JSON object with the keys ereignis and zeitpunkt, both
 * optional and nullable. fromJson records in a bit mask which keys were present. When both were
 * seen, it calls the regular constructor. Otherwise it reflectively calls Kotlin's defaults
 * constructor with that mask, so absent properties take their declared defaults. That constructor
 * is looked up once and cached in a field shared across calls.
 */
package de.torvonia.amg.odata.model.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class EventsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<EventsEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ereignis", "zeitpunkt")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "event")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "time")

  /**
   * Volatile makes a constructor cached by one thread visible to others; concurrent first calls
   * may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<EventsEntity>? = null

  override fun fromJson(reader: JsonReader): EventsEntity {
    // All bits start set. Bit 0 stands for event and bit 1 for time, and each is cleared once its
    // key is read, even when the value is JSON null.
    var mask0 = -1
    var event: Int? = null
    var time: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          event = intAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          time = zonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both keys clears bits 0 and 1: -1 with ~1 and ~2 applied leaves binary ...11111100,
    // which is -4.
    return if (mask0 == -4) {
      // All parameters, let's use the primary constructor
      EventsEntity(
          event = event,
          time = time
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventsEntity> = this.constructorRef ?:
      EventsEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          ZonedDateTime::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A set bit in the mask tells the constructor to use that parameter's default. For example,
      // only ereignis present gives -2, so time takes its default. The trailing null fills the
      // marker parameter.
      localConstructor.newInstance(
          event,
          time,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventsEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ereignis")
    intAdapter.toJson(writer, value_.event)
    writer.name("zeitpunkt")
    zonedDateTimeAdapter.toJson(writer, value_.time)
    writer.endObject()
  }

  /**
   * 21 characters of prefix, 12 for the type name and 1 for the parenthesis give the presized
   * capacity of 34.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("EventsEntity").append(')')
  }
}
