package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Only "openingHours" and "phoneNumbers" are required and non-null. Every other field is nullable
 * and may fall back to a class default when its key is absent.
 */
class InsuranceConfigJson_ContactJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceConfigJson.ContactJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("useAlwaysBundles", "name", "street",
            "zip", "city", "openingHours", "contactPerson", "phoneNumbers", "mail")

    /**
     * A boxed Int, so a JSON null for "useAlwaysBundles" is accepted and stored as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "useAlwaysBundles")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val openingHoursAdapter: JsonAdapter<InsuranceConfigJson.OpeningHoursJson> =
            moshi.adapter(InsuranceConfigJson.OpeningHoursJson::class.java, emptySet(),
            "openingHours")

    private val phoneNumbersAdapter: JsonAdapter<List<InsuranceConfigJson.PhoneNumbersJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            InsuranceConfigJson.PhoneNumbersJson::class.java), emptySet(),
            "phoneNumbers")

    @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun fromJson(reader: JsonReader): InsuranceConfigJson.ContactJson {
        var useAlwaysBundlesValue: Int? = null
        var nameValue: String? = null
        var streetValue: String? = null
        var zipValue: String? = null
        var cityValue: String? = null
        var openingHoursValue: InsuranceConfigJson.OpeningHoursJson? = null
        var contactPersonValue: String? = null
        var phoneNumbersValue: List<InsuranceConfigJson.PhoneNumbersJson>? = null
        var mailValue: String? = null
        // Bit index equals option index. Bits 5 and 7 are never cleared, because the required
        // fields have no default and are checked by null instead.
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
                    useAlwaysBundlesValue = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    streetValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    zipValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    cityValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // An explicit null throws here at once. A missing key is only detected after
                    // the whole object has been read.
                    openingHoursValue = openingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "openingHours", "openingHours", reader)
                }
                6 -> {
                    contactPersonValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    phoneNumbersValue = phoneNumbersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "phoneNumbers", "phoneNumbers", reader)
                }
                8 -> {
                    mailValue = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // -352 is -1 with bits 0 to 4, 6 and 8 cleared: 1+2+4+8+16+64+256 = 351, and -1 - 351 =
        // -352. This holds only when all seven optional keys were present, even if their values
        // were null.
        return if (mask0 == -352) {
            // All parameters with defaults are set, invoke the constructor directly
            InsuranceConfigJson.ContactJson(
                    useAlwaysBundlesValue = useAlwaysBundlesValue,
                    nameValue = nameValue,
                    streetValue = streetValue,
                    zipValue = zipValue,
                    cityValue = cityValue,
                    openingHoursValue = openingHoursValue ?: throw Util.missingProperty("openingHours",
                            "openingHours", reader),
                    contactPersonValue = contactPersonValue,
                    phoneNumbersValue = phoneNumbersValue ?: throw Util.missingProperty(
                            "phoneNumbers", "phoneNumbers", reader),
                    mailValue = mailValue
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression", "LocalVariableName")
            val localConstructor = this.constructorRef ?:
                    InsuranceConfigJson.ContactJson::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    InsuranceConfigJson.OpeningHoursJson::class.java, String::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The required fields are checked again on this path, so a missing one throws before
            // the constructor runs. The mask follows the nine values, and the marker comes last.
            localConstructor.newInstance(
                    useAlwaysBundlesValue,
                    nameValue,
                    streetValue,
                    zipValue,
                    cityValue,
                    openingHoursValue ?: throw Util.missingProperty("openingHours", "openingHours",
                            reader),
                    contactPersonValue,
                    phoneNumbersValue ?: throw Util.missingProperty("phoneNumbers", "phoneNumbers",
                            reader),
                    mailValue,
                    mask0,
                    /* DefaultConstructorMarker */ null
                    )
        }
    }

    /**
     * All nine names are written in a fixed order. Null values go through their adapters, and
     * whether they appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: InsuranceConfigJson.ContactJson?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useAlwaysBundles")
        integerAdapter.toJson(writer, value.useAlwaysBundlesValue)
        writer.name("name")
        stringAdapter.toJson(writer, value.nameValue)
        writer.name("street")
        stringAdapter.toJson(writer, value.streetValue)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zipValue)
        writer.name("city")
        stringAdapter.toJson(writer, value.cityValue)
        writer.name("openingHours")
        openingHoursAdapter.toJson(writer, value.openingHoursValue)
        writer.name("contactPerson")
        stringAdapter.toJson(writer, value.contactPersonValue)
        writer.name("phoneNumbers")
        phoneNumbersAdapter.toJson(writer, value.phoneNumbersValue)
        writer.name("mail")
        stringAdapter.toJson(writer, value.mailValue)
        writer.endObject()
    }

    /**
     * Filled on the first call that misses an optional key, then reused. It is volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.ContactJson>? = null

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("InsuranceConfigJson.ContactJson").append(
            ')') }
}
