/*
 * Converts JSON objects to and from InsuranceConfigJson.Certificates, whose two nullable string
 * properties have constructor defaults. fromJson records in a bit mask which keys were present. It
 * then calls the plain constructor when both were seen, or otherwise a defaults constructor found
 * by reflection once and cached in constructorRef. toJson writes id, and the description under the
 * key certificateDescription.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_CertificatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceConfigJson.Certificates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "certificateDescription")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun fromJson(reader: JsonReader): InsuranceConfigJson.Certificates {
        var id: String? = null
        var description: String? = null
        // Bit 0 stands for id and bit 1 for description; a bit still set when the object ends
        // tells the defaults constructor to use that parameter's default.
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
                    // An explicit null clears the bit too, so {"id": null} passes null instead of
                    // the default value.
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 leaves -4, so this branch is taken only when both keys
        // appeared.
        return if (mask0 == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            InsuranceConfigJson.Certificates(
                    id = id,
                    description = description
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression", "LocalVariableName")
            val localConstructor = this.constructorRef ?:
                    InsuranceConfigJson.Certificates::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask is passed as the extra int argument; for example, input with only id gives
            // mask0 -2, leaving bit 1 set so description takes its default.
            localConstructor.newInstance(
                    id,
                    description,
                    mask0,
                    /* DefaultConstructorMarker */ null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: InsuranceConfigJson.Certificates?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("certificateDescription")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * Filled on the first call that needs the defaults constructor; concurrent first calls may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.Certificates>? = null

    /**
     * Capacity 54 equals the result's length: 21 for the prefix, 32 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("InsuranceConfigJson.Certificates").append(
            ')') }
}
