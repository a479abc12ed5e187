/*
 * Converts between MyDataMessageEntity and a JSON object with the keys regionId, meldungsBereich
 * and statusmeldung. The nested status object is handed to a StatusEntity adapter taken from the
 * given Moshi. No field is required, so any key missing from the input becomes null.
 */
package de.torvonia.amg.odata.model.mydata

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyDataMessageEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<MyDataMessageEntity>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("regionId", "meldungsBereich", "statusmeldung")

  /**
   * Used for both regionId and meldungsBereich, since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "regionId")
  private val statusAdapter: JsonAdapter<StatusEntity?> =
    moshi.adapter<StatusEntity?>(StatusEntity::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): MyDataMessageEntity {
    var regionId: String? = null
    var messageArea: String? = null
    var status: StatusEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index refers to the options list: 0 is regionId, 1 is meldungsBereich, 2 is
      // statusmeldung, and -1 is any other name.
      when (reader.selectName(options)) {
        0 -> {
          // regionId
          regionId = stringAdapter.fromJson(reader)
        }
        1 -> {
          // meldungsBereich
          messageArea = stringAdapter.fromJson(reader)
        }
        2 -> {
          // statusmeldung
          status = statusAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped, so input with extra fields still decodes.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object {}, all three fields come back as null.
    return MyDataMessageEntity(
      regionId = regionId,
      messageArea = messageArea,
      status = status
    )
  }

  /**
   * A null entity is rejected; callers that need to write null must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: MyDataMessageEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regionId")
    stringAdapter.toJson(writer, value_.regionId)
    writer.name("meldungsBereich")
    stringAdapter.toJson(writer, value_.messageArea)
    writer.name("statusmeldung")
    statusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the bracket.
   */
  override fun toString(): String =
    buildString(41) {
      append("GeneratedJsonAdapter(").append("MyDataMessageEntity").append(')')
    }
}
