/*
 * Converts InsuranceConfigJson.OpeningHoursJson to and from a JSON object with one string per
 * weekday, all through a single nullable string adapter. fromJson clears one bit of a mask for
 * each key it finds. If all seven keys appeared, it calls the primary constructor. Otherwise it
 * calls a Kotlin default-argument constructor, found by reflection and cached in constructorRef,
 * which fills each missing day with its declared default. toJson writes all seven keys in the same
 * order and under the same names that fromJson reads.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_OpeningHoursJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceConfigJson.OpeningHoursJson>() {
    /**
     * The position of each key sets branches 0 to 6 in fromJson. The thursday field uses the key
     * thuersday in both directions, so a key spelled thursday is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monday", "tuesday", "wednesday",
        "thuersday", "friday", "saturday", "sunday")

    /**
     * One adapter whose type allows null serves all seven days, so a JSON null for a day is read
     * as null instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "monday")

    /**
     * Caches the reflective constructor lookup. Concurrent first calls may each look it up, and
     * after that the stored one is reused.
     */
    @Volatile
    private var constructorRef:
            Constructor<InsuranceConfigJson.OpeningHoursJson>? = null

    /**
     * 58 is 21 for the prefix, 36 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("InsuranceConfigJson.OpeningHoursJson")
            .append(')') }

    override fun fromJson(reader: JsonReader): InsuranceConfigJson.OpeningHoursJson {
        var monday: String? = null
        var tuesday: String? = null
        var wednesday: String? = null
        var thursday: String? = null
        var friday: String? = null
        var saturday: String? = null
        var sunday: String? = null
        // Every bit starts set. Each day's key clears its own bit, bit 0 for monday through bit 6
        // for sunday. A repeated key clears the same bit again and keeps the later value.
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
                    // monday
                    monday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    // tuesday
                    tuesday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    // wednesday
                    wednesday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    // thuersday
                    thursday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // friday
                    friday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    // saturday
                    saturday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    // sunday
                    sunday = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means bits 0 to 6 are all cleared. With only monday and friday present, mask0
        // is 0xffffffee, so the other five days take their defaults through the reflective path.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are provided, it is safe to use primary constructor.
            return InsuranceConfigJson.OpeningHoursJson(
                monday,
                tuesday,
                wednesday,
                thursday,
                friday,
                saturday,
                sunday
            )
        }

        // The parameter list is seven strings, then the int mask and the marker type; it must
        // match the constructor's parameters in count and order, or the lookup throws.
        val localConstructor: Constructor<InsuranceConfigJson.OpeningHoursJson> =
            this.constructorRef ?:
        InsuranceConfigJson.OpeningHoursJson::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The trailing null fills the marker slot. The mask tells the constructor which of the
        // passed nulls to replace with defaults.
        return localConstructor.newInstance(
            monday,
            tuesday,
            wednesday,
            thursday,
            friday,
            saturday,
            sunday,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value up front; null days inside a non-null value are still written through
     * the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.OpeningHoursJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monday")
        stringAdapter.toJson(writer, value_.monday)
        writer.name("tuesday")
        stringAdapter.toJson(writer, value_.tuesday)
        writer.name("wednesday")
        stringAdapter.toJson(writer, value_.wednesday)
        // Writes thuersday so that fromJson reads this output back into thursday.
        writer.name("thuersday")
        stringAdapter.toJson(writer, value_.thursday)
        writer.name("friday")
        stringAdapter.toJson(writer, value_.friday)
        writer.name("saturday")
        stringAdapter.toJson(writer, value_.saturday)
        writer.name("sunday")
        stringAdapter.toJson(writer, value_.sunday)
        writer.endObject()
    }
}
