/*
 * Converts RootConfigJson.TermsAndConditionsJson to and from JSON with Moshi. fromJson matches
 * keys by their index in options, skips unknown keys and records in a bit mask which defaultable
 * fields (version and hiddenInOnboarding) were present. If both were present, the primary
 * constructor is called directly. Otherwise the Kotlin default-arguments constructor is looked up
 * by reflection, cached and called with the mask so that absent fields get their declared
 * defaults. toJson always writes all four fields.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RootConfigJson_TermsAndConditionsJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<RootConfigJson.TermsAndConditionsJson>() {
  /**
   * The positions here are the indices selectName returns, so they must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "fileName", "version",
      "hiddenInOnboarding")

  /**
   * This String adapter is reused for both name and fileName.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val versionAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "version")

  /**
   * Uses the boxed Int type, so a JSON null is accepted here, while a null for version throws.
   */
  private val hiddenInOnboardingAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "hiddenInOnboarding")

  /**
   * Volatile makes a constructor found by one thread visible to the others. A race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RootConfigJson.TermsAndConditionsJson>? = null

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("RootConfigJson.TermsAndConditionsJson")
      append(')')
  }

  override fun fromJson(reader: JsonReader): RootConfigJson.TermsAndConditionsJson {
    // The mask starts with all bits set, and a bit is cleared when its parameter is read: 0x4 for
    // version and 0x8 for hiddenInOnboarding.
    var mask0 = -1
    var name: String? = null
    var fileName: String? = null
    var version: Int? = 0
    var hiddenInOnboarding: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required String throws here, while a missing key is only
        // reported after the object ends.
        0 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        1 -> fileName = nameAdapter.fromJson(reader) ?: throw unexpectedNull("fileName",
            "fileName", reader)
        2 -> {
          version = versionAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version",
              reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          hiddenInOnboarding = hiddenInOnboardingAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
      }
    }
    }
    reader.endObject()
    // 0xFFFFFFF3 is all bits set except 0x4 and 0x8, meaning both defaultable fields were read.
    // For example, {"name":"a","fileName":"b"} leaves the mask at -1 and takes the reflective
    // branch.
    if (mask0 == 0xFFFFFFF3.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RootConfigJson.TermsAndConditionsJson(
        name = name ?: throw missingProperty("name", "name", reader),
        fileName = fileName ?: throw missingProperty("fileName", "fileName", reader),
        version = version!!,
        hiddenInOnboarding = hiddenInOnboarding
      )
    } else {
      // The signature is the four properties, then the int mask, then the marker type that Kotlin
      // adds to default-arguments constructors.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<RootConfigJson.TermsAndConditionsJson> =
          this.constructorRef ?:
          RootConfigJson.TermsAndConditionsJson::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For each bit still set in the mask, the constructor uses the declared default and ignores
      // the value passed, such as the placeholder 0 for version. The final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          name ?: throw missingProperty("name", "name", reader),
          fileName ?: throw missingProperty("fileName", "fileName", reader),
          version,
          hiddenInOnboarding,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RootConfigJson.TermsAndConditionsJson?) {
    if (value_ == null) {
      // This adapter rejects null values itself; callers that need to write null must wrap it with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Fields are written in a fixed order: name, fileName, version, hiddenInOnboarding.
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("fileName")
    nameAdapter.toJson(writer, value_.fileName)
    writer.name("version")
    versionAdapter.toJson(writer, value_.version)
    writer.name("hiddenInOnboarding")
    hiddenInOnboardingAdapter.toJson(writer, value_.hiddenInOnboarding)
    writer.endObject()
  }
}
