/*
 * Converts MandateEntity to and from a JSON object with five German keys, using Moshi's streaming
 * reader and writer. fromJson matches each key by its position in the option list and reads every
 * value through one shared String adapter. It then builds the entity from what it found. toJson
 * writes the five keys back in the same order, so its output uses exactly the names fromJson
 * accepts.
 */
package de.torvonia.amg.odata.model.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
* ```
* [[MandateEntity]] json adapter
 * ```
*/
class MandateEntityJsonAdapter(moshi: Moshi): JsonAdapter<MandateEntity>() {
  /**
   * Index order must follow the when branches: "mandatsreferenznummer" gives 3 and fills
   * referenceNumber. A name that is not listed, or that differs in case, gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankverbindungID", "versicherterID", "mandatID", "mandatsreferenznummer", "bezeichnung")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankConnectionId")

  /**
   * Requires the reader at the start of an object. Absent keys leave their argument null, and a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): MandateEntity {
    reader.beginObject()
    var bankConnectionId: String? = null
    var username: String? = null
    var id: String? = null
    var referenceNumber: String? = null
    var description: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankConnectionId = stringAdapter.fromJson(reader)
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
        }
        2 -> {
          id = stringAdapter.fromJson(reader)
        }
        3 -> {
          referenceNumber = stringAdapter.fromJson(reader)
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped whole, name and value, so extra fields in the input do not
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MandateEntity(
        bankConnectionId = bankConnectionId,
        username = username,
        id = id,
        referenceNumber = referenceNumber,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: MandateEntity?) {
    // A null entity is refused rather than written as JSON null, so callers that need null output
    // must wrap this adapter with nullSafe.
    if (value_  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankverbindungID")
    stringAdapter.toJson(writer, value_.bankConnectionId)
    writer.name("versicherterID")
    stringAdapter.toJson(writer, value_.username)
    writer.name("mandatID")
    stringAdapter.toJson(writer, value_.id)
    writer.name("mandatsreferenznummer")
    stringAdapter.toJson(writer, value_.referenceNumber)
    writer.name("bezeichnung")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String {
    return  GeneratedJsonAdapter_MandateEntity.toString()
  }

  companion object {
    private const val GeneratedJsonAdapter_MandateEntity = "GeneratedJsonAdapter(MandateEntity)"
  }
}
