/*
 * Reads and writes CachePreferenceData as a JSON object with two boolean fields and skips any
 * unknown keys. While parsing, it records in a bit mask which fields appeared. When both fields
 * appeared, it calls the normal constructor. Otherwise it calls the Kotlin defaults constructor by
 * reflection and caches that constructor for later calls.
 */
package de.torvonia.common.network.client.datasource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CachePreferenceDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CachePreferenceData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("wasPersistentCacheSet",
      "isPersistentCacheEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "wasPersistentCacheSet")

  /**
   * Holds the constructor after the first lookup. Volatile makes a constructor found on one thread
   * visible to other threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CachePreferenceData>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CachePreferenceData").append(')') }

  override fun fromJson(reader: JsonReader): CachePreferenceData {
    var wasPersistentCacheSet: Boolean? = false
    var isPersistentCacheEnabled: Boolean? = false
    // A cleared bit marks a field that was read from JSON: bit 0 is wasPersistentCacheSet and bit
    // 1 is isPersistentCacheEnabled. All bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for this key throws instead of falling back to the default.
            wasPersistentCacheSet = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("wasPersistentCacheSet", "wasPersistentCacheSet", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            isPersistentCacheEnabled = booleanAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("isPersistentCacheEnabled", "isPersistentCacheEnabled",
                    reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when both keys are present, bits 0 and 1 are cleared from -1, which leaves exactly
    // 0xfffffffc. If either key is missing, the mask differs from this value.
    if (mask0 == 0xfffffffc.toInt()) {
        // All parameters with defaults are set, call the constructor directly.
        return CachePreferenceData(
            wasPersistentCacheSet = wasPersistentCacheSet!!,
            isPersistentCacheEnabled = isPersistentCacheEnabled!!
        )
    } else {
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<CachePreferenceData> = this.constructorRef ?:
                CachePreferenceData::class.java.getDeclaredConstructor(Boolean::class.java,
                        Boolean::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Each set bit in the mask tells the defaults constructor to replace that argument with
        // its declared default. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            wasPersistentCacheSet,
            isPersistentCacheEnabled,
            mask0,
            null
        )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CachePreferenceData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wasPersistentCacheSet")
    booleanAdapter.toJson(writer, value_.wasPersistentCacheSet)
    writer.name("isPersistentCacheEnabled")
    booleanAdapter.toJson(writer, value_.isPersistentCacheEnabled)
    writer.endObject()
  }
}
