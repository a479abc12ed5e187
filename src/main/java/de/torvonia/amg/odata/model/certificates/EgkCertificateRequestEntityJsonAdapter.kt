/*
 * Converts EgkCertificateRequestEntity to and from a JSON object with one key, mapping
 * "bescheinigungId" to certificateId. fromJson rejects an id that is null and an id that is
 * absent, and toJson writes the key for every entity it accepts.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EgkCertificateRequestEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EgkCertificateRequestEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bescheinigungId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "certificateId")

  /**
   * Other keys are skipped, and if "bescheinigungId" appears more than once, the last value wins.
   */
  override fun fromJson(reader: JsonReader): EgkCertificateRequestEntity {
    reader.beginObject()
    var certificateId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          certificateId = stringAdapter.fromJson(reader)
          if (certificateId == null) {
            // The error gives the Kotlin property first and the JSON key second; here the two
            // names differ.
            throw Util.unexpectedNull("certificateId", "bescheinigungId", reader)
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
    // Reached when the key never appeared in the object.
    if (certificateId == null) {
      throw Util.missingProperty("certificateId", "bescheinigungId", reader)
    }
    return EgkCertificateRequestEntity(
        certificateId = certificateId
    )
  }

  override fun toJson(writer: JsonWriter, entity: EgkCertificateRequestEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bescheinigungId")
    stringAdapter.toJson(writer, entity.certificateId)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 49 is the exact length of the result: 21 for the prefix, 27 for the class name and
    // 1 for the parenthesis.
    return buildString(
        49) { append("GeneratedJsonAdapter(").append("EgkCertificateRequestEntity").append(
        ')') }
  }
}
