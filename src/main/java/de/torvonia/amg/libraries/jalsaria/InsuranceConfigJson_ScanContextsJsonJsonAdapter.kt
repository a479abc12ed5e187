package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * extra and brimeTo must be present and non-null. sickChild may be null or absent, and only
 * sickChild has a default.
 */
class InsuranceConfigJson_ScanContextsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceConfigJson.ScanContextsJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("extra", "brimeTo", "sickChild")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "extra")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "sickChild")

    /**
     * The constructor is looked up on first use and then reused. A concurrent first call may
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.ScanContextsJson>? = null

    override fun fromJson(reader: JsonReader): InsuranceConfigJson.ScanContextsJson {
        reader.beginObject()
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        var extra: String? = null
        var brimeTo: String? = null
        var sickChild: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> extra = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extra", "extra", reader)
                1 -> brimeTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brimeTo", "brimeTo", reader)
                2 -> {
                    // A JSON null is kept as null here and still clears bit 4. The default applies
                    // only when sickChild is absent.
                    sickChild = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 4 cleared, so sickChild was seen and no default is needed.
        if (mask0 == -5) {
            return InsuranceConfigJson.ScanContextsJson(
                extra = extra ?: throw Util.missingProperty("extra", "extra", reader),
                brimeTo = brimeTo ?: throw Util.missingProperty("brimeTo", "brimeTo", reader),
                sickChild = sickChild,
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor = this.constructorRef
            ?: InsuranceConfigJson.ScanContextsJson::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The required properties are checked on this path too. A missing extra or brimeTo
        // fails even when only sickChild is defaulted. Mask -1 leaves bit 4 set, so sickChild
        // takes its default.
        return localConstructor.newInstance(
            extra ?: throw Util.missingProperty("extra", "extra", reader),
            brimeTo ?: throw Util.missingProperty("brimeTo", "brimeTo", reader),
            sickChild,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.ScanContextsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extra")
        stringAdapter.toJson(writer, value_.extra)
        writer.name("brimeTo")
        stringAdapter.toJson(writer, value_.brimeTo)
        writer.name("sickChild")
        nullableStringAdapter.toJson(writer, value_.sickChild)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceConfigJson.ScanContextsJson)"
}
