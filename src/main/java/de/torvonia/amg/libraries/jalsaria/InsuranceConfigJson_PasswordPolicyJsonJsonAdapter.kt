/*
 * Turns a JSON object into an InsuranceConfigJson.PasswordPolicyJson and back, mapping sixteen
 * snake_case keys onto the class's properties. fromJson walks the object once. It stores each
 * recognised value in a local and clears that property's bit in mask0, which starts with all bits
 * set. When every key was seen, it calls the primary constructor directly. Otherwise it passes the
 * values and mask0 to Kotlin's synthetic defaults constructor, whose reflective handle is looked
 * up once and kept in constructorRef. toJson writes all sixteen keys in a fixed order.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_PasswordPolicyJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceConfigJson.PasswordPolicyJson>() {
    /**
     * Key order here fixes the indices selectName returns, and the branch for index n clears bit n
     * of mask0, so reordering names means renumbering both the branches and the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("length_required",
            "length_optimal", "length_max", "retry_limit", "digit_required", "digit_optimal",
            "lower_required", "lower_optimal", "unique_chars_required", "unique_chars_optimal",
            "special_required", "special_optimal", "upper_required", "upper_optimal",
            "password_recommendation_text", "conditions")

    /**
     * One Int adapter is shared by all fourteen numeric keys, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "lengthRequired")

    /**
     * Shared by both text keys and typed nullable, so a JSON null is stored as null instead of
     * being rejected as it is for the Int keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "passwordRecommendationText")

    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.PasswordPolicyJson>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): InsuranceConfigJson.PasswordPolicyJson {
        reader.beginObject()
        // Ints start at 0 rather than null so they can be passed as primitives to the defaults
        // constructor; for an absent key that 0 is ignored because its mask bit tells the
        // constructor to use the declared default.
        var lengthRequired: Int? = 0
        var lengthOptimal: Int? = 0
        var lengthMax: Int? = 0
        var retryLimit: Int? = 0
        var digitRequired: Int? = 0
        var digitOptimal: Int? = 0
        var lowerRequired: Int? = 0
        var lowerOptimal: Int? = 0
        var uniqueCharsRequired: Int? = 0
        var uniqueCharsOptimal: Int? = 0
        var specialRequired: Int? = 0
        var specialOptimal: Int? = 0
        var upperRequired: Int? = 0
        var upperOptimal: Int? = 0
        var passwordRecommendationText: String? = null
        var conditions: String? = null
        // Bit n stays set while the option at index n is unread; -1 has all 32 bits set, and bits
        // above 15 never change.
        var mask0 = -1
        while (reader.hasNext()) {
            // Yields the name's index in options, or -1 when it isn't listed, in which case the
            // name and its whole value, nested objects or arrays included, are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lengthRequired = intAdapter.fromJson(reader)
                    if (lengthRequired == null) {
                        throw Util.unexpectedNull("lengthRequired", "length_required", reader)
                    }
                    // 0xfffffffe.toInt() is -2, every bit set but bit 0, so the and clears only
                    // the length_required bit; later branches clear bits 1 through 15 the same
                    // way.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lengthOptimal = intAdapter.fromJson(reader)
                    if (lengthOptimal == null) {
                        throw Util.unexpectedNull("lengthOptimal", "length_optimal", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lengthMax = intAdapter.fromJson(reader)
                    if (lengthMax == null) {
                        throw Util.unexpectedNull("lengthMax", "length_max", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    retryLimit = intAdapter.fromJson(reader)
                    if (retryLimit == null) {
                        throw Util.unexpectedNull("retryLimit", "retry_limit", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    digitRequired = intAdapter.fromJson(reader)
                    if (digitRequired == null) {
                        throw Util.unexpectedNull("digitRequired", "digit_required", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    digitOptimal = intAdapter.fromJson(reader)
                    if (digitOptimal == null) {
                        throw Util.unexpectedNull("digitOptimal", "digit_optimal", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    lowerRequired = intAdapter.fromJson(reader)
                    if (lowerRequired == null) {
                        throw Util.unexpectedNull("lowerRequired", "lower_required", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    lowerOptimal = intAdapter.fromJson(reader)
                    if (lowerOptimal == null) {
                        throw Util.unexpectedNull("lowerOptimal", "lower_optimal", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    uniqueCharsRequired = intAdapter.fromJson(reader)
                    if (uniqueCharsRequired == null) {
                        throw Util.unexpectedNull("uniqueCharsRequired", "unique_chars_required",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    uniqueCharsOptimal = intAdapter.fromJson(reader)
                    if (uniqueCharsOptimal == null) {
                        throw Util.unexpectedNull("uniqueCharsOptimal", "unique_chars_optimal",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    specialRequired = intAdapter.fromJson(reader)
                    if (specialRequired == null) {
                        throw Util.unexpectedNull("specialRequired", "special_required", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    specialOptimal = intAdapter.fromJson(reader)
                    if (specialOptimal == null) {
                        throw Util.unexpectedNull("specialOptimal", "special_optimal", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    upperRequired = intAdapter.fromJson(reader)
                    if (upperRequired == null) {
                        throw Util.unexpectedNull("upperRequired", "upper_required", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    upperOptimal = intAdapter.fromJson(reader)
                    if (upperOptimal == null) {
                        throw Util.unexpectedNull("upperOptimal", "upper_optimal", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    // A JSON null is kept as null, yet the bit is still cleared, so an explicit
                    // null wins over the declared default that an absent key would get.
                    passwordRecommendationText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    conditions = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // All property bits cleared: every value was read, so no defaults are needed
        if (mask0 == -65536) {
            // Reached only when mask0 equals 0xFFFF0000, bits 0 to 15 all cleared; the !! cannot
            // fail because each Int local starts at 0 and a read null throws above.
            return InsuranceConfigJson.PasswordPolicyJson(
                lengthRequired = lengthRequired!!, lengthOptimal = lengthOptimal!!, lengthMax =
                        lengthMax!!, retryLimit = retryLimit!!, digitRequired = digitRequired!!,
                digitOptimal = digitOptimal!!, lowerRequired = lowerRequired!!, lowerOptimal =
                        lowerOptimal!!, uniqueCharsRequired = uniqueCharsRequired!!,
                uniqueCharsOptimal = uniqueCharsOptimal!!, specialRequired = specialRequired!!,
                specialOptimal = specialOptimal!!, upperRequired = upperRequired!!, upperOptimal =
                        upperOptimal!!, passwordRecommendationText = passwordRecommendationText,
                conditions = conditions
            )
        }
        // Example: if only "retry_limit" is absent, bit 3 stays set and mask0 is -65536 + 8 =
        // -65528, so this path runs and the constructor applies retryLimit's default while taking
        // the other fifteen values as read.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // Fourteen primitive ints and two Strings in declaration order, then the int mask and
            // the marker type; this must match the class's constructor exactly or
            // getDeclaredConstructor throws NoSuchMethodException.
            constructorRef =
                    InsuranceConfigJson.PasswordPolicyJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The trailing null fills the marker parameter; reflection unboxes the Int locals, which
        // is why none of them may be null here.
        return constructorRef.newInstance(
                lengthRequired,
                lengthOptimal,
                lengthMax,
                retryLimit,
                digitRequired,
                digitOptimal,
                lowerRequired,
                lowerOptimal,
                uniqueCharsRequired,
                uniqueCharsOptimal,
                specialRequired,
                specialOptimal,
                upperRequired,
                upperOptimal,
                passwordRecommendationText,
                conditions,
                mask0,
                null)
    }

    @Suppress("unused")
    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.PasswordPolicyJson?) {
        // Only non-null values are accepted; a nullable caller wraps this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options list; the two strings pass through
        // stringAdapter even when null, so whether a null pair appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("length_required")
        intAdapter.toJson(writer, value_.lengthRequired)
        writer.name("length_optimal")
        intAdapter.toJson(writer, value_.lengthOptimal)
        writer.name("length_max")
        intAdapter.toJson(writer, value_.lengthMax)
        writer.name("retry_limit")
        intAdapter.toJson(writer, value_.retryLimit)
        writer.name("digit_required")
        intAdapter.toJson(writer, value_.digitRequired)
        writer.name("digit_optimal")
        intAdapter.toJson(writer, value_.digitOptimal)
        writer.name("lower_required")
        intAdapter.toJson(writer, value_.lowerRequired)
        writer.name("lower_optimal")
        intAdapter.toJson(writer, value_.lowerOptimal)
        writer.name("unique_chars_required")
        intAdapter.toJson(writer, value_.uniqueCharsRequired)
        writer.name("unique_chars_optimal")
        intAdapter.toJson(writer, value_.uniqueCharsOptimal)
        writer.name("special_required")
        intAdapter.toJson(writer, value_.specialRequired)
        writer.name("special_optimal")
        intAdapter.toJson(writer, value_.specialOptimal)
        writer.name("upper_required")
        intAdapter.toJson(writer, value_.upperRequired)
        writer.name("upper_optimal")
        intAdapter.toJson(writer, value_.upperOptimal)
        writer.name("password_recommendation_text")
        stringAdapter.toJson(writer, value_.passwordRecommendationText)
        writer.name("conditions")
        stringAdapter.toJson(writer, value_.conditions)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 60 is exactly the result's length: 21 characters for "GeneratedJsonAdapter(",
        // 38 for the class name and 1 for the closing parenthesis.
        val builder = StringBuilder(60)
        builder.append("GeneratedJsonAdapter(").append("InsuranceConfigJson.PasswordPolicyJson").append(')')
        return builder.toString()
    }
}
