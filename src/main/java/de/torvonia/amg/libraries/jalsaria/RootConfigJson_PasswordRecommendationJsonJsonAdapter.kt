/*
 * Converts JSON objects to RootConfigJson.PasswordRecommendationJson and back with Moshi. fromJson
 * reads the optional text and axText strings and clears bit 0 or bit 1 of mask0 as each key is
 * seen. It calls the constructor directly only if both keys appeared. Otherwise a cached
 * reflective defaults constructor receives the mask and applies defaults to the missing ones.
 * toJson writes both keys, text first.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RootConfigJson_PasswordRecommendationJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<RootConfigJson.PasswordRecommendationJson>() {
  /**
   * Positions 0 and 1 here pick the when branch and the mask bit 1 or 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "axText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  @Volatile
  private var constructorRef: Constructor<RootConfigJson.PasswordRecommendationJson>? = null

  override fun fromJson(reader: JsonReader): RootConfigJson.PasswordRecommendationJson {
    var text: String? = null
    var axText: String? = null
    // A bit stays set for every field that is absent, so its default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          axText = stringAdapter.fromJson(reader)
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
    // With only text present, mask0 is -2 with bit 1 still set, so the defaults constructor
    // supplies axText; with neither key present it stays -1.
    if (mask0 == -4) {
      // Both fields were read, so the constructor can be called directly
      return RootConfigJson.PasswordRecommendationJson(
          text = text,
          axText = axText
      )
    }
    // Otherwise the synthetic defaults constructor fills in the absent values
    val localConstructor: Constructor<RootConfigJson.PasswordRecommendationJson> = this.constructorRef
        ?: RootConfigJson.PasswordRecommendationJson::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The arguments match the types passed to getDeclaredConstructor: two strings, the mask, then
    // null for the marker.
    return localConstructor.newInstance(text, axText, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RootConfigJson.PasswordRecommendationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("axText")
    stringAdapter.toJson(writer, value_.axText)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(RootConfigJson.PasswordRecommendationJson)"
}
