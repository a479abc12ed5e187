/*
 * Converts ValidUploadSizeEntity to and from a JSON object through Moshi. Because maxSize has a
 * default, fromJson tracks in mask0 whether its key appeared. It then picks either the plain
 * constructor or a reflective default-aware one that is cached in constructorRef. toJson writes
 * both keys.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ValidUploadSizeEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidUploadSizeEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prozess",
      "maxSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "process")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxSize")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ValidUploadSizeEntity").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<ValidUploadSizeEntity>? = null

  override fun fromJson(reader: JsonReader): ValidUploadSizeEntity {
    var process: String? = null
    var maxSize: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          process = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("process", "prozess", reader)
        }
        1 -> {
          maxSize = nullableIntAdapter.fromJson(reader)
          // Clearing bit 1 marks maxSize, the second parameter, as supplied, even when its JSON
          // value is null: -1 with bit 1 cleared gives 0xfffffffd.
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every other bit stays set, so this holds only when maxSize was read.
    if (mask0 == 0xfffffffd.toInt()) {
      return ValidUploadSizeEntity(
          process = process
              ?: throw Util.missingProperty("process", "prozess", reader),
          maxSize = maxSize
      )
    }
    // Kotlin's default-argument constructor takes the normal parameters, an int mask whose set
    // bits select defaults, and a marker. With maxSize absent, mask0 is -1, so maxSize gets its
    // declared default of null.
    val localConstructor: Constructor<ValidUploadSizeEntity> = this.constructorRef ?:
        ValidUploadSizeEntity::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        process ?: throw Util.missingProperty("process", "prozess", reader),
        maxSize,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidUploadSizeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prozess")
    stringAdapter.toJson(writer, value_.process)
    writer.name("maxSize")
    nullableIntAdapter.toJson(writer, value_.maxSize)
    writer.endObject()
  }
}
