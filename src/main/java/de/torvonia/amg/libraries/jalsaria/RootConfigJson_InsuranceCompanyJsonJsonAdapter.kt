/*
 * Converts JSON objects to RootConfigJson.InsuranceCompanyJson and back with Moshi, mapping the
 * JSON key bundleBasename to the identifier property. fromJson matches each key against options,
 * decodes its value with the adapter for that type, and records in mask0 whether hidden was
 * present. Five properties must be present and non-null, while ogsSubdomain may be null. When
 * hidden was read, the Kotlin constructor is called directly. Otherwise a reflected defaults
 * constructor, cached in constructorRef, receives the mask so that it supplies hidden's default.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RootConfigJson_InsuranceCompanyJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<RootConfigJson.InsuranceCompanyJson>() {
  /**
   * Order matters: selectName returns the position in this list, and the when branches in fromJson
   * rely on those indexes, so hidden must stay at index 5 to match bit 0x20.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bundleBasename",
      "validFrom", "validTo", "regionIds", "hidden", "ogsSubdomain")

  /**
   * Shared by name, identifier, validFrom and validTo for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "regionIds")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "hidden")

  /**
   * Used only for ogsSubdomain, whose null result fromJson accepts without a check.
   */
  private val ogsSubdomainAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "ogsSubdomain")

  @Volatile
  private var constructorRef: Constructor<RootConfigJson.InsuranceCompanyJson>? = null

  override fun fromJson(reader: JsonReader): RootConfigJson.InsuranceCompanyJson {
    var name: String? = null
    var identifier: String? = null
    var validFrom: String? = null
    var validTo: String? = null
    var regionIds: List<String>? = null
    var hidden: Int = 0
    var ogsSubdomain: String? = null
    // Bit 5 stays set while "hidden" is absent, so its default is used
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a present key whose value is JSON null
      // throws through Util.unexpectedNull for every field except ogsSubdomain.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
            "bundleBasename", reader)
        2 -> validFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
            "validFrom", reader)
        3 -> validTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo",
            "validTo", reader)
        4 -> regionIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionIds",
            "regionIds", reader)
        5 -> {
          hidden = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden", "hidden",
              reader)
          // Clearing bit 5 marks hidden as given: -1 and 0x20.inv() gives -33, the value the check
          // after the loop expects.
          mask0 = mask0 and 0x20.inv()
        }
        6 -> ogsSubdomain = ogsSubdomainAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys are reported only after the whole object is consumed, through
    // Util.missingProperty, on either path.
    if (mask0 == 0x20.inv()) {
      // The only defaulted parameter was read, so the constructor can be called directly
      return RootConfigJson.InsuranceCompanyJson(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          identifier = identifier ?: throw Util.missingProperty("identifier", "bundleBasename", reader),
          validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
          validTo = validTo ?: throw Util.missingProperty("validTo", "validTo", reader),
          regionIds = regionIds ?: throw Util.missingProperty("regionIds", "regionIds", reader),
          hidden = hidden,
          ogsSubdomain = ogsSubdomain
      )
    }
    // Otherwise the synthetic defaults constructor fills in the absent value
    val localConstructor: Constructor<RootConfigJson.InsuranceCompanyJson> = this.constructorRef
        ?: RootConfigJson.InsuranceCompanyJson::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the parameter types listed above: the seven values, then mask0, whose set
    // bit 5 asks for hidden's default, then null for the marker parameter.
    return localConstructor.newInstance(
        name ?: throw Util.missingProperty("name", "name", reader),
        identifier ?: throw Util.missingProperty("identifier", "bundleBasename", reader),
        validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
        validTo ?: throw Util.missingProperty("validTo", "validTo", reader),
        regionIds ?: throw Util.missingProperty("regionIds", "regionIds", reader),
        hidden,
        ogsSubdomain,
        mask0,
        null
    )
  }

  /**
   * Throws for a null value rather than writing JSON null; identifier is written back under
   * bundleBasename, so the output reads back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: RootConfigJson.InsuranceCompanyJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("bundleBasename")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("validFrom")
    stringAdapter.toJson(writer, value_.validFrom)
    writer.name("validTo")
    stringAdapter.toJson(writer, value_.validTo)
    writer.name("regionIds")
    listOfStringAdapter.toJson(writer, value_.regionIds)
    writer.name("hidden")
    intAdapter.toJson(writer, value_.hidden)
    writer.name("ogsSubdomain")
    ogsSubdomainAdapter.toJson(writer, value_.ogsSubdomain)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RootConfigJson.InsuranceCompanyJson)"
}
