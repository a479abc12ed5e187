/*
 * Reads and writes InsuranceConfigJson.PhoneNumbersJson as a JSON object with "type" and "number",
 * both nullable strings handled by one shared adapter. fromJson clears a mask bit for each key it
 * sees. If either key was absent, it builds the object through the cached defaults constructor so
 * the missing property takes its declared default.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_PhoneNumbersJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceConfigJson.PhoneNumbersJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "number")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.PhoneNumbersJson>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): InsuranceConfigJson.PhoneNumbersJson {
        reader.beginObject()
        var type: String? = null
        var number: String? = null
        // Bit 0 tracks "type" and bit 1 "number"; with only "type" present mask0 ends at -2, so
        // the defaults constructor fills number.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is accepted and still clears the bit, so the property
                    // becomes null rather than its default.
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    number = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both property bits cleared: every value was read, so no defaults are needed
        if (mask0 == -4) {
            return InsuranceConfigJson.PhoneNumbersJson(type, number)
        }
        // The first parse with an absent key looks up the constructor taking both strings, the int
        // mask and the marker, and caches it for later calls.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef =
                    InsuranceConfigJson.PhoneNumbersJson::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        return constructorRef.newInstance(type, number, mask0, null)
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.PhoneNumbersJson?) {
        // Null input throws; callers needing null output wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    override fun toString(): String {
        // 58 equals the result's length: 21 for the prefix, 36 for the class name and 1 for the
        // parenthesis.
        val builder = StringBuilder(58)
        builder.append("GeneratedJsonAdapter(").append("InsuranceConfigJson.PhoneNumbersJson").append(')')
        return builder.toString()
    }
}
