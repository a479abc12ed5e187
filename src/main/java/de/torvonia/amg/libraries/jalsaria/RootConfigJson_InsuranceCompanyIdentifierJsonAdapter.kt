/*
 * Maps an InsuranceCompanyIdentifier to and from a JSON object whose single key "bundleBasename"
 * holds the identifier string. Any other key is skipped on read, and toJson writes only that key.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvonia.amg.libraries.jalsaria.RootConfigJson.InsuranceCompanyIdentifier

// GENERATED CODE - DO NOT MODIFY BY HAND
@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantVisibilityModifier",
    "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class RootConfigJson_InsuranceCompanyIdentifierJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsuranceCompanyIdentifier>() {
  /**
   * The JSON name differs from the Kotlin property identifier; the Util error calls below report
   * both names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bundleBasename")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(")
      append("RootConfigJson.InsuranceCompanyIdentifier").append(')') }

  override fun fromJson(reader: JsonReader): InsuranceCompanyIdentifier {
    var identifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          identifier = stringAdapter.fromJson(reader)
          // A JSON null under bundleBasename is rejected at once; an object without that key
          // reaches missingProperty after the loop, so an empty object fails too.
          if (identifier == null) {
            throw Util.unexpectedNull("identifier", "bundleBasename", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InsuranceCompanyIdentifier(
        identifier = identifier ?: throw
            Util.missingProperty("identifier", "bundleBasename", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InsuranceCompanyIdentifier?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes under bundleBasename, the same name fromJson expects, so the output can be read back
    // by this adapter.
    writer.name("bundleBasename")
    stringAdapter.toJson(writer, value_.identifier)
    writer.endObject()
  }
}
