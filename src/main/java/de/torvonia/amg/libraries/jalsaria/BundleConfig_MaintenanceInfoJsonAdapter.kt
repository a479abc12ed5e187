/*
 * Reads and writes BundleConfig.MaintenanceInfo as a JSON object with four optional string keys.
 * fromJson records in a bit mask which keys were present. When all four are present, it calls the
 * primary constructor. Otherwise it calls a reflective constructor that applies the data class
 * defaults to the missing ones. That constructor is looked up once and cached in a volatile field
 * shared by later calls.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BundleConfig_MaintenanceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BundleConfig.MaintenanceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fromDate", "fromTime", "toDate",
      "toTime")

  /**
   * One nullable String adapter serves all four keys because they share a type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "fromDate")

  @Volatile
  private var constructorRef: Constructor<BundleConfig.MaintenanceInfo>? = null

  override fun fromJson(reader: JsonReader): BundleConfig.MaintenanceInfo {
    var fromDate: String? = null
    var fromTime: String? = null
    var toDate: String? = null
    var toTime: String? = null
    // Starts with every bit set. Each key found clears its own bit, from bit 0 for fromDate to bit
    // 3 for toTime.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // fromDate
          fromDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // fromTime
          fromTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // toDate
          toDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // toTime
          toTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all four keys, bits 0 to 3 are cleared, leaving 0xfffffff0. With only
    // fromDate, the mask is 0xfffffffe and the reflective path below runs.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BundleConfig.MaintenanceInfo(fromDate, fromTime, toDate, toTime)
    }
    // The constructor's signature is the four strings, an int mask and the marker type. A set bit
    // in the mask tells it to use that parameter's default.
    val localConstructor: Constructor<BundleConfig.MaintenanceInfo> =
        this.constructorRef ?:
        BundleConfig.MaintenanceInfo::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it}
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        fromDate,
        fromTime,
        toDate,
        toTime,
        mask0,
        null)
  }

  /**
   * All four keys are written in a fixed order, whether or not they were present when read.
   */
  override fun toJson(writer: JsonWriter, `value`: BundleConfig.MaintenanceInfo?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromDate")
    stringAdapter.toJson(writer, `value`.fromDate)
    writer.name("fromTime")
    stringAdapter.toJson(writer, `value`.fromTime)
    writer.name("toDate")
    stringAdapter.toJson(writer, `value`.toDate)
    writer.name("toTime")
    stringAdapter.toJson(writer, `value`.toTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BundleConfig.MaintenanceInfo").append(')')
  }
}
