/*
 * Converts ChildBrimeToPositionEntity to and from a JSON object whose keys are the German names
 * listed in options. fromJson reads keys in any order into nullable locals and builds the entity
 * only after the object closes. It therefore throws both for a key given as null and for a key
 * that never appears. toJson writes all nine keys in one fixed order. Three value adapters,
 * fetched once from the Moshi instance at construction, handle the String, ZonedDateTime and Int
 * values.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * The Moshi instance must be able to supply adapters for String, ZonedDateTime and Int, and the
 * date text format is whatever its ZonedDateTime adapter reads and writes.
 */
class ChildBrimeToPositionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChildBrimeToPositionEntity>() {
  /**
   * Index order matters: selectName returns the position of the matched key, and the when branches
   * 0 to 8 in fromJson depend on it, e.g. "vonDatum" is index 3 and fills fromDate; inserting or
   * reordering a name here without renumbering those branches sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kvNummer", "vorname", "jahr",
      "vonDatum", "bisDatum", "leistungsArt", "leistungsArtText", "leistungsArtInfo",
      "genommeneTage")

  /**
   * Shared by all six String properties; the "kvNumber" label only names the property in lookup
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "kvNumber")

  /**
   * Reads both fromDate and toDate; nothing here checks that fromDate lies before toDate.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "fromDate")

  /**
   * Backs takenDays; a number that cannot be exactly represented as an Int, such as 2.5, makes the
   * reader throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "takenDays")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ChildBrimeToPositionEntity" + ")"

  override fun fromJson(reader: JsonReader): ChildBrimeToPositionEntity {
    // Each local stays null until its key is read, which lets the final constructor call tell a
    // missing key from a present one.
    var kvNumber: String? = null
    var firstName: String? = null
    var year: String? = null
    var fromDate: ZonedDateTime? = null
    var toDate: ZonedDateTime? = null
    var serviceType: String? = null
    var serviceTypeText: String? = null
    var serviceTypeInfo: String? = null
    var takenDays: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated within the object is read again, and the later value replaces the earlier
      // one.
      when (reader.selectName(options)) {
        // A JSON null for any property throws JsonDataException naming both the Kotlin property
        // and the JSON key, instead of storing null.
        0 -> kvNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kvNumber",
            "kvNummer", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "vorname", reader)
        2 -> year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "jahr",
            reader)
        3 -> fromDate = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fromDate", "vonDatum", reader)
        4 -> toDate = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDate",
            "bisDatum", reader)
        5 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "serviceType", "leistungsArt", reader)
        6 -> serviceTypeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "serviceTypeText", "leistungsArtText", reader)
        7 -> serviceTypeInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "serviceTypeInfo", "leistungsArtInfo", reader)
        8 -> takenDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("takenDays",
            "genommeneTage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName discards the unmatched key and skipValue its whole
          // value, nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object, e.g. at the next element
    // when this adapter runs inside the results list.
    reader.endObject()
    // Any local still null here had no key in the input; an object lacking "genommeneTage" fails
    // on takenDays even if the other eight keys were read.
    return ChildBrimeToPositionEntity(
        kvNumber = kvNumber ?: throw Util.missingProperty("kvNumber", "kvNummer", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "vorname", reader),
        year = year ?: throw Util.missingProperty("year", "jahr", reader),
        fromDate = fromDate ?: throw Util.missingProperty("fromDate", "vonDatum", reader),
        toDate = toDate ?: throw Util.missingProperty("toDate", "bisDatum", reader),
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "leistungsArt",
            reader),
        serviceTypeText = serviceTypeText ?: throw Util.missingProperty("serviceTypeText",
            "leistungsArtText", reader),
        serviceTypeInfo = serviceTypeInfo ?: throw Util.missingProperty("serviceTypeInfo",
            "leistungsArtInfo", reader),
        takenDays = takenDays ?: throw Util.missingProperty("takenDays", "genommeneTage", reader)
    )
  }

  /**
   * A null entity is rejected instead of written as JSON null; every property is written
   * unconditionally because none can be null.
   */
  override fun toJson(writer: JsonWriter, value: ChildBrimeToPositionEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in options order, whatever order they had when read.
    writer.beginObject()
    writer.name("kvNummer")
    stringAdapter.toJson(writer, value.kvNumber)
    writer.name("vorname")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("jahr")
    stringAdapter.toJson(writer, value.year)
    writer.name("vonDatum")
    zonedDateTimeAdapter.toJson(writer, value.fromDate)
    writer.name("bisDatum")
    zonedDateTimeAdapter.toJson(writer, value.toDate)
    writer.name("leistungsArt")
    stringAdapter.toJson(writer, value.serviceType)
    writer.name("leistungsArtText")
    stringAdapter.toJson(writer, value.serviceTypeText)
    writer.name("leistungsArtInfo")
    stringAdapter.toJson(writer, value.serviceTypeInfo)
    writer.name("genommeneTage")
    intAdapter.toJson(writer, value.takenDays)
    writer.endObject()
  }
}
