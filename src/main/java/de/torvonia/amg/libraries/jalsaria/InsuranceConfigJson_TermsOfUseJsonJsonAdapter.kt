/*
 * Converts between a JSON object and InsuranceConfigJson.TermsOfUseJson. name and fileName are
 * required and non-null, version may be absent but not null, and hiddenInOnboarding may be absent
 * or null. fromJson records the presence of the two defaultable keys as cleared bits in a mask. It
 * uses the normal constructor when both were seen, and otherwise a reflective constructor that
 * fills defaults, looked up once and cached in a volatile field. toJson writes all four keys.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceConfigJson_TermsOfUseJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<InsuranceConfigJson.TermsOfUseJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "fileName", "version", "hiddenInOnboarding")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * version uses the primitive int adapter and hiddenInOnboarding the boxed one, matching the
     * non-null and nullable types of those properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "version")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "hiddenInOnboarding")

    @Volatile
    private var constructorRef: Constructor<InsuranceConfigJson.TermsOfUseJson>? = null

    override fun fromJson(reader: JsonReader): InsuranceConfigJson.TermsOfUseJson {
        // The 0 only keeps the local non-null. When version is absent its mask bit stays set, so
        // the constructor uses the declared default rather than this 0.
        var version: Int? = 0
        reader.beginObject()
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        var name: String? = null
        var fileName: String? = null
        var hiddenInOnboarding: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName", "fileName", reader)
                // version clears bit 4 and hiddenInOnboarding bit 8; name and fileName have no
                // default and clear no bit.
                2 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // A null here is kept and still clears bit 8, so an explicit null is not
                    // replaced by the default.
                    hiddenInOnboarding = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4 and 8 cleared is -13, so both defaultable keys were read. version!!
        // cannot fail because version starts at 0 and is only reassigned non-null values.
        if (mask0 == -13) {
            return InsuranceConfigJson.TermsOfUseJson(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                fileName = fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
                version = version!!,
                hiddenInOnboarding = hiddenInOnboarding,
            )
        }
        // Missing properties take their defaults through the synthetic constructor.
        val localConstructor = this.constructorRef
            ?: InsuranceConfigJson.TermsOfUseJson::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: name, fileName and version 3 with no hiddenInOnboarding give mask -5. Bit 8
        // stays set, so hiddenInOnboarding takes its default while version keeps 3. A missing name
        // or fileName still throws here, before the instance is made.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            fileName ?: throw Util.missingProperty("fileName", "fileName", reader),
            version,
            hiddenInOnboarding,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsuranceConfigJson.TermsOfUseJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.fileName)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("hiddenInOnboarding")
        nullableIntAdapter.toJson(writer, value_.hiddenInOnboarding)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InsuranceConfigJson.TermsOfUseJson)"
}
