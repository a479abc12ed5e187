/*
 * Converts JSON objects to and from InsuranceConfigJson.ContactJson, whose nine properties are
 * read through four adapters for Int, String, the nested opening-hours type and a list of
 * phone-number entries. fromJson walks the keys once, stores each value in a local and tracks in
 * mask0 which of the seven defaultable keys were present. openingHours and phoneNumbers are
 * required and non-null and get no mask bit. After the object closes, the plain constructor is
 * used if all seven appeared, otherwise a reflectively found defaults constructor cached in
 * constructorRef. toJson writes all nine keys in declaration order.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_ContactJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceConfigJson.ContactJson>() {
    /**
     * Index order here sets the branch numbers in fromJson and matches the constructor parameter
     * order, so bit n of mask0 belongs to name n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("useAlwaysBundles", "name", "street",
            "zip", "city", "openingHours", "contactPerson", "phoneNumbers", "mail")

    /**
     * The boxed Integer type lets useAlwaysBundles be read and written as null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "useAlwaysBundles")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val openingHoursAdapter: JsonAdapter<InsuranceConfigJson.OpeningHoursJson> =
            moshi.adapter(InsuranceConfigJson.OpeningHoursJson::class.java, emptySet(),
            "openingHours")

    /**
     * Types.newParameterizedType builds the List<PhoneNumbersJson> type, so Moshi supplies a list
     * adapter that reads each element as PhoneNumbersJson.
     */
    private val phoneNumbersAdapter: JsonAdapter<List<InsuranceConfigJson.PhoneNumbersJson>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            InsuranceConfigJson.PhoneNumbersJson::class.java), emptySet(),
            "phoneNumbers")

    @kotlin.Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST",
            "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun fromJson(reader: JsonReader): InsuranceConfigJson.ContactJson {
        var useAlwaysBundles: Int? = null
        var name: String? = null
        var street: String? = null
        var zip: String? = null
        var city: String? = null
        var openingHours: InsuranceConfigJson.OpeningHoursJson? = null
        var contactPerson: String? = null
        var phoneNumbers: List<InsuranceConfigJson.PhoneNumbersJson>? = null
        var mail: String? = null
        // Starts with all bits set; each defaultable key clears its own bit, so a bit still set at
        // the end marks an absent key whose default should be used.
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
                    useAlwaysBundles = integerAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so {"useAlwaysBundles": null} passes
                    // null rather than the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    street = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    zip = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // The required fields reject a JSON null immediately and never touch mask0, so
                    // bits 5 and 7 stay set whatever the input.
                    openingHours = openingHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "openingHours", "openingHours", reader)
                }
                6 -> {
                    contactPerson = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    phoneNumbers = phoneNumbersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "phoneNumbers", "phoneNumbers", reader)
                }
                8 -> {
                    mail = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 4, 6 and 8 from -1 removes 1+2+4+8+16+64+256 = 351, giving -352; any
        // missing defaultable key leaves a different value and takes the reflective path.
        return if (mask0 == -352) {
            // All parameters with defaults are set, invoke the constructor directly
            InsuranceConfigJson.ContactJson(
                    useAlwaysBundles = useAlwaysBundles,
                    name = name,
                    street = street,
                    zip = zip,
                    city = city,
                    openingHours = openingHours ?: throw Util.missingProperty("openingHours",
                            "openingHours", reader),
                    contactPerson = contactPerson,
                    phoneNumbers = phoneNumbers ?: throw Util.missingProperty(
                            "phoneNumbers", "phoneNumbers", reader),
                    mail = mail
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
            // Arguments must follow the parameter list passed to getDeclaredConstructor, with
            // mask0 last before the marker; for example, input lacking only mail gives mask0 -96,
            // whose set bit 8 tells the constructor to use mail's default.
            localConstructor.newInstance(
                    useAlwaysBundles,
                    name,
                    street,
                    zip,
                    city,
                    openingHours ?: throw Util.missingProperty("openingHours", "openingHours",
                            reader),
                    contactPerson,
                    phoneNumbers ?: throw Util.missingProperty("phoneNumbers", "phoneNumbers",
                            reader),
                    mail,
                    mask0,
                    /* DefaultConstructorMarker */ null
                    )
        }
    }

    override fun toJson(writer: JsonWriter, value: InsuranceConfigJson.ContactJson?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useAlwaysBundles")
        integerAdapter.toJson(writer, value.useAlwaysBundles)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("street")
        stringAdapter.toJson(writer, value.street)
        writer.name("zip")
        stringAdapter.toJson(writer, value.zip)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("openingHours")
        openingHoursAdapter.toJson(writer, value.openingHours)
        writer.name("contactPerson")
        stringAdapter.toJson(writer, value.contactPerson)
        writer.name("phoneNumbers")
        phoneNumbersAdapter.toJson(writer, value.phoneNumbers)
        writer.name("mail")
        stringAdapter.toJson(writer, value.mail)
        writer.endObject()
    }

    /**
     * Filled on the first fallback call and reused afterwards; concurrent first calls may each
     * look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.ContactJson>? = null

    /**
     * Capacity 53 equals the result's length: 21 for the prefix, 31 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("InsuranceConfigJson.ContactJson").append(
            ')') }
}
