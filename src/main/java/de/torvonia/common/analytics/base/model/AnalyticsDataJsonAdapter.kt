/*
 * Converts AnalyticsData to and from JSON for Moshi. fromJson records in a bit mask which known
 * fields appeared and, when any is missing, builds the object through the Kotlin defaults
 * constructor so the declared defaults fill the gaps; toJson always writes both names.
 */
package de.torvonia.common.analytics.base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AnalyticsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnalyticsData>() {
    /**
     * Indexes 0 and 1 here are the cases matched on selectName below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isAutoReporting",
            "lastReportEvent")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
            "isAutoReporting")

    private val nullableReportEventAdapter: JsonAdapter<ReportEvent?> =
            moshi.adapter<ReportEvent?>(ReportEvent::class.java, emptySet(), "lastReportEvent")

    /**
     * Caches the defaults constructor after its first reflective lookup; concurrent first calls
     * may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<AnalyticsData>? = null

    override fun fromJson(reader: JsonReader): AnalyticsData {
        var isAutoReporting: Boolean? = false
        // Every bit is set at the start; a cleared bit means that parameter was read (bit 0
        // isAutoReporting, bit 1 lastReportEvent).
        var mask0 = -1
        var lastReportEvent: ReportEvent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isAutoReporting = booleanAdapter.fromJson(reader)
                    if (isAutoReporting == null) {
                        // An explicit JSON null is rejected, while an absent key falls back to
                        // false.
                        throw Util.unexpectedNull("isAutoReporting", "isAutoReporting", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // Note: This has a nullable result adapter
                    lastReportEvent = nullableReportEventAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives 0xFFFFFFFC, so all fields were read and the plain constructor is
        // used. With only isAutoReporting present, mask0 is -2 and the else branch runs.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            AnalyticsData(
                    isAutoReporting = isAutoReporting!!,
                    lastReportEvent = lastReportEvent
            )
        } else {
            val localConstructorRef = this.constructorRef ?:
                    AnalyticsData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    ReportEvent::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the last
            // argument is the unused marker, passed as null.
            localConstructorRef.newInstance(
                    isAutoReporting,
                    lastReportEvent,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AnalyticsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isAutoReporting")
        booleanAdapter.toJson(writer, value_.isAutoReporting)
        writer.name("lastReportEvent")
        nullableReportEventAdapter.toJson(writer, value_.lastReportEvent)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AnalyticsData").append(')')
    }
}
