/*
 * Reads and writes BankConnectionUsageEntity as a JSON object with three German keys through
 * Moshi's streaming API. fromJson matches each key against the option list by index and sends the
 * value to one shared String adapter. toJson writes the same three keys in the same order, so its
 * output uses exactly the names fromJson accepts.
 */
package de.torvonia.amg.odata.model.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * json adapter for [BankConnectionUsageEntity]
 */
class BankConnectionUsageEntityJsonAdapter(moshi: Moshi): JsonAdapter<BankConnectionUsageEntity>() {
  /**
   * Positions 0 to 2 must match the when branches in fromJson: "verwendungszweck" gives 2 and
   * fills usage, and any other name gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankverbindungID", "versicherterID", "verwendungszweck")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bankConnectionId")

  /**
   * Needs the reader at the start of an object. A missing key leaves its argument null, and a
   * repeated key keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): BankConnectionUsageEntity {
    reader.beginObject()
    var bankConnectionId: String? = null
    var username: String? = null
    var usage: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankConnectionId = stringAdapter.fromJson(reader)
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
        }
        2 -> {
          usage = stringAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BankConnectionUsageEntity(
            bankConnectionId = bankConnectionId,
            username = username,
            usage = usage
    )
  }

  override fun toJson(writer: JsonWriter, value_: BankConnectionUsageEntity?) {
    // A null entity is refused instead of being written as JSON null; the message points to
    // nullSafe for that case.
    if (value_  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankverbindungID")
    stringAdapter.toJson(writer, value_.bankConnectionId)
    writer.name("versicherterID")
    stringAdapter.toJson(writer, value_.username)
    writer.name("verwendungszweck")
    stringAdapter.toJson(writer, value_.usage)
    writer.endObject()
  }

  override fun toString(): String {
    return  GeneratedJsonAdapter_BankConnectionUsageEntity.toString()
  }

  companion object {
    private const val GeneratedJsonAdapter_BankConnectionUsageEntity = "GeneratedJsonAdapter(BankConnectionUsageEntity)"
  }
}
