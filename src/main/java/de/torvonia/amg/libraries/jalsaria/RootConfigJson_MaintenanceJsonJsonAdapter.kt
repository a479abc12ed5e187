/*
 * Converts JSON objects to RootConfigJson.MaintenanceJson and back with Moshi. fromJson reads the
 * four optional date and time strings and clears one mask0 bit for each key it sees. It uses the
 * plain constructor only when all four keys appeared. Otherwise a cached reflective defaults
 * constructor receives the mask and fills in defaults for the keys still marked absent. toJson
 * writes the four keys in a fixed order.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RootConfigJson_MaintenanceJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<RootConfigJson.MaintenanceJson>() {
  /**
   * The index in this list selects the bit cleared in fromJson: fromDate 1, fromTime 2, toDate 4,
   * toTime 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "fromDate", "fromTime", "toDate", "toTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fromDate")

  @Volatile
  private var constructorRef: Constructor<RootConfigJson.MaintenanceJson>? = null

  override fun fromJson(reader: JsonReader): RootConfigJson.MaintenanceJson {
    var fromDate: String? = null
    var fromTime: String? = null
    var toDate: String? = null
    var toTime: String? = null
    // A bit stays set for every field that is absent, so its default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null still clears the bit, so an explicit null is passed through instead of the
      // default.
      when (reader.selectName(options)) {
        0 -> {
          fromDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          fromTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          toDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          toTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with bits 0 to 3 cleared. Reading only fromDate and toTime leaves -10, with bits 1
    // and 2 still set, so that case takes the reflective path.
    if (mask0 == -16) {
      // All fields were read, so the constructor can be called directly
      return RootConfigJson.MaintenanceJson(
          fromDate = fromDate,
          fromTime = fromTime,
          toDate = toDate,
          toTime = toTime
      )
    }
    // Otherwise the synthetic defaults constructor fills in the absent values
    val localConstructor: Constructor<RootConfigJson.MaintenanceJson> = this.constructorRef
        ?: RootConfigJson.MaintenanceJson::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter of the defaults constructor.
    return localConstructor.newInstance(fromDate, fromTime, toDate, toTime,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: RootConfigJson.MaintenanceJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromDate")
    stringAdapter.toJson(writer, value_.fromDate)
    writer.name("fromTime")
    stringAdapter.toJson(writer, value_.fromTime)
    writer.name("toDate")
    stringAdapter.toJson(writer, value_.toDate)
    writer.name("toTime")
    stringAdapter.toJson(writer, value_.toTime)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RootConfigJson.MaintenanceJson)"
}
