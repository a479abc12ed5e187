/*
 * Converts between a JSON object and InsuranceConfigJson.QRCodesJson, whose three Int properties
 * are all optional and may be null. fromJson reads keys in any order and records which ones
 * arrived as cleared bits in a mask. When all three arrived it uses the normal constructor;
 * otherwise it uses a reflective constructor that fills in defaults, which is looked up once and
 * kept in a volatile field. toJson writes the three keys back under the same names.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_QRCodesJsonJsonAdapter(moshi: Moshi) : JsonAdapter<InsuranceConfigJson.QRCodesJson>() {
    /**
     * selectName returns the index in this list, so this order fixes both the when branch and the
     * mask bit for each key: index 0 clears bit 1, index 1 bit 2, index 2 bit 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userActivation", "deviceActivation",
        "passwordForgotten")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "userActivation")

    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.QRCodesJson>? = null

    override fun fromJson(reader: JsonReader): InsuranceConfigJson.QRCodesJson {
        reader.beginObject()
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // Values are stored with no null check, and a present key clears its bit even when its
        // value is null, so an explicit null is passed through rather than replaced by a default.
        var userActivation: Int? = null
        var deviceActivation: Int? = null
        var passwordForgotten: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userActivation = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    deviceActivation = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    passwordForgotten = intAdapter.fromJson(reader)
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
        // -1 with bits 1, 2 and 4 cleared is -8, so this branch runs only when all three keys were
        // read; a repeated key just overwrites the earlier value and leaves the mask unchanged.
        if (mask0 == -8) {
            return InsuranceConfigJson.QRCodesJson(
                userActivation = userActivation,
                deviceActivation = deviceActivation,
                passwordForgotten = passwordForgotten,
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor = this.constructorRef
            ?: InsuranceConfigJson.QRCodesJson::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set mark parameters to default: with only userActivation present the mask is
        // -2, so deviceActivation and passwordForgotten take their declared defaults. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            userActivation,
            deviceActivation,
            passwordForgotten,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.QRCodesJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userActivation")
        intAdapter.toJson(writer, value_.userActivation)
        writer.name("deviceActivation")
        intAdapter.toJson(writer, value_.deviceActivation)
        writer.name("passwordForgotten")
        intAdapter.toJson(writer, value_.passwordForgotten)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceConfigJson.QRCodesJson)"
}
