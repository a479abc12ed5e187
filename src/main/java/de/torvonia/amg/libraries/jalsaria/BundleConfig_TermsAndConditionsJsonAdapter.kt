/*
 * Converts JSON objects to and from BundleConfig.TermsAndConditions with Moshi. fromJson matches
 * each key against options and reads it with the adapter for its type. It records in mask0 whether
 * the optional hiddenInOnboarding key appeared. If it did, the Kotlin constructor is called
 * directly; otherwise a reflected synthetic constructor is used so the class's own default
 * applies. toJson writes all four properties in a fixed order, and constructorRef is the only
 * state kept between calls.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BundleConfig_TermsAndConditionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BundleConfig.TermsAndConditions>() {
    /**
     * Key order fixes the indexes selectName returns in fromJson: name is 0, filePath 1, version
     * 2, hiddenInOnboarding 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "filePath", "version",
        "hiddenInOnboarding")

    /**
     * Shared by name and filePath, both of which reject JSON null in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "name")

    /**
     * Adapter for the primitive int type; fromJson still checks its result and rejects null for
     * version.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "version")

    /**
     * Boxed Int adapter, so an explicit JSON null for hiddenInOnboarding is accepted and passed on
     * as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "hiddenInOnboarding")

    /**
     * Holds the reflected defaults constructor after the first lookup; if two threads race, each
     * looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BundleConfig.TermsAndConditions>? = null

    override fun fromJson(reader: JsonReader): BundleConfig.TermsAndConditions {
        var name: String? = null
        var filePath: String? = null
        var version: Int? = null
        var hiddenInOnboarding: Int? = null
        // With all bits set, every defaultable parameter still takes its default; bit 3 stands for
        // hiddenInOnboarding, the fourth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name, so unknown
                    // keys are ignored instead of failing.
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    filePath = stringAdapter.fromJson(reader)
                    if (filePath == null) {
                        throw Util.unexpectedNull("filePath", "filePath", reader)
                    }
                }
                2 -> {
                    version = intAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                3 -> {
                    hiddenInOnboarding = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value was null, so an explicit null
                    // replaces the default instead of triggering it.
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals -1 with bit 3 cleared only when hiddenInOnboarding was present: -1 and
        // 8.inv() gives 0xfffffff7.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (filePath == null) {
                throw Util.missingProperty("filePath", "filePath", reader)
            }
            if (version == null) {
                throw Util.missingProperty("version", "version", reader)
            }
            return BundleConfig.TermsAndConditions(
                name = name,
                filePath = filePath,
                version = version,
                hiddenInOnboarding = hiddenInOnboarding
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: BundleConfig.TermsAndConditions::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Required keys that never appeared are still null here, while explicit nulls already
            // failed during reading.
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (filePath == null) {
                throw Util.missingProperty("filePath", "filePath", reader)
            }
            if (version == null) {
                throw Util.missingProperty("version", "version", reader)
            }
            // Here mask0 is -1, so bit 3 is set and the synthetic constructor uses
            // hiddenInOnboarding's default in place of the null passed; the trailing null fills
            // the DefaultConstructorMarker slot from the lookup.
            return localConstructor.newInstance(name, filePath, version, hiddenInOnboarding,
                mask0, null)
        }
    }

    /**
     * Always writes all four names, passing a null hiddenInOnboarding to nullableIntAdapter.
     */
    override fun toJson(writer: JsonWriter, value: BundleConfig.TermsAndConditions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("filePath")
        stringAdapter.toJson(writer, value.filePath)

        writer.name("version")
        intAdapter.toJson(writer, value.version)

        writer.name("hiddenInOnboarding")
        nullableIntAdapter.toJson(writer, value.hiddenInOnboarding)

        writer.endObject()
    }

    /**
     * The capacity of 53 matches the 21 + 31 + 1 characters appended.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("BundleConfig.TermsAndConditions").append(')')
    }
}
