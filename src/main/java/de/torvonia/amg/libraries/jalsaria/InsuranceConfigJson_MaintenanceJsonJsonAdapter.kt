/*
 * Converts InsuranceConfigJson.MaintenanceJson to and from a JSON object with four string fields,
 * all read and written through one shared nullable string adapter. fromJson records in a bit mask
 * which keys appeared. It then calls the primary constructor directly, or, when any key was
 * absent, a Kotlin default-argument constructor that it looks up by reflection and caches in
 * constructorRef. toJson always writes all four keys in a fixed order.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_MaintenanceJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceConfigJson.MaintenanceJson>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers 0 to 3 in fromJson
     * depend on this order; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fromDate", "fromTime", "toDate",
        "toTime")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "fromDate")

    /**
     * Holds the reflective constructor lookup so that it runs once; concurrent first calls may
     * each do the lookup before one of them stores the result.
     */
    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.MaintenanceJson>? = null

    /**
     * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("InsuranceConfigJson.MaintenanceJson").append(')') }

    override fun fromJson(reader: JsonReader): InsuranceConfigJson.MaintenanceJson {
        var fromDate: String? = null
        var fromTime: String? = null
        var toDate: String? = null
        var toTime: String? = null
        // Starts with every bit set, and reading key n clears bit n, so a bit still set means that
        // key never appeared; a JSON null clears the bit too, so it replaces any default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // fromDate
                    fromDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // fromTime
                    fromTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // toDate
                    toDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    // toTime
                    toTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared. With only fromDate and toDate present,
        // mask0 is 0xfffffffa, so the code takes the reflective path.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are provided, it is safe to use primary constructor.
            return InsuranceConfigJson.MaintenanceJson(
                fromDate,
                fromTime,
                toDate,
                toTime
            )
        }

        // This constructor takes the four values, then the mask and a marker, and uses the
        // declared default for each parameter whose bit is still set.
        val localConstructor: Constructor<InsuranceConfigJson.MaintenanceJson> =
            this.constructorRef ?:
        InsuranceConfigJson.MaintenanceJson::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            fromDate,
            fromTime,
            toDate,
            toTime,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value up front; null fields inside a non-null value still go through the
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.MaintenanceJson?) {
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
}
