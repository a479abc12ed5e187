/*
 * Reads and writes a StudentAssistanceCertificateRequestEntity as a JSON object with the single
 * key semesterbeginn, using the ZonedDateTime adapter of the Moshi passed in. Any other key is
 * skipped, and a repeated key keeps its last value.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class StudentAssistanceCertificateRequestEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StudentAssistanceCertificateRequestEntity>() {
  /**
   * semesterbeginn is the only option, so selectName yields 0 for it and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("semesterbeginn")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
      ZonedDateTime::class.java, setOf(), "semesterStartDate")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): StudentAssistanceCertificateRequestEntity {
    var semesterStartDate: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected at once instead of being left to the missing-key check.
        0 -> semesterStartDate = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "semesterStartDate", "semesterbeginn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without semesterbeginn, such as {}, fails here after the whole object has been
    // read.
    return StudentAssistanceCertificateRequestEntity(
        semesterStartDate = semesterStartDate ?: throw Util.missingProperty("semesterStartDate",
            "semesterbeginn", reader))
  }

  override fun toJson(writer: JsonWriter, value_: StudentAssistanceCertificateRequestEntity?) {
    // A null value is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("semesterbeginn")
    zonedDateTimeAdapter.toJson(writer, value_.semesterStartDate)
    writer.endObject()
  }

  /**
   * The capacity 63 is the exact result length: 21 characters of prefix, 41 of the type name and
   * one parenthesis.
   */
  override fun toString(): String = buildString(63) {
    append("GeneratedJsonAdapter(").append("StudentAssistanceCertificateRequestEntity").append(')')
  }
}
