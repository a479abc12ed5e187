/*
 * Converts JSON objects to RootConfigJson.MinAppVersionJson and back with Moshi, reading only the
 * android key and skipping any other. If android appeared, even as JSON null, fromJson calls the
 * constructor directly. If it did not, a reflected defaults constructor cached in constructorRef
 * gets mask0 = -1 and supplies the default.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RootConfigJson_MinAppVersionJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<RootConfigJson.MinAppVersionJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "android")

  @Volatile
  private var constructorRef: Constructor<RootConfigJson.MinAppVersionJson>? = null

  override fun fromJson(reader: JsonReader): RootConfigJson.MinAppVersionJson {
    var android: String? = null
    // Bit 0 stays set while "android" is absent, so its default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and still counts as present.
          android = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 equals -1 with bit 0 cleared; a repeated android key clears it again, and the last value
    // wins.
    if (mask0 == -2) {
      // The field was read, so the constructor can be called directly
      return RootConfigJson.MinAppVersionJson(
          android = android
      )
    }
    // Otherwise the synthetic defaults constructor fills in the absent value
    val localConstructor: Constructor<RootConfigJson.MinAppVersionJson> = this.constructorRef
        ?: RootConfigJson.MinAppVersionJson::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(android, mask0, null)
  }

  /**
   * Rejects a null value with NullPointerException, so nullable use needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RootConfigJson.MinAppVersionJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    stringAdapter.toJson(writer, value_.android)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RootConfigJson.MinAppVersionJson)"
}
