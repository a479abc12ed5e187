/*
 * Converts SecurityQuestionEntity to and from a JSON object through Moshi. fromJson matches each
 * key against options by index and hands its value to one of two delegate adapters. toJson writes
 * the same four keys in the same order.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.torvonia.common.network.odata.model.StatusEntity

internal class SecurityQuestionEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SecurityQuestionEntity>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("versichertenID",
      "frage", "antwort",
      "statusmeldung")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "welreniaId")

  private val statusEntityAdapter: JsonAdapter<StatusEntity?> =
      moshi.adapter(StatusEntity::class.java, emptySet(), "status")

  /**
   * The capacity of 44 is the exact length of the result: 21 characters of prefix, 22 for the
   * class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SecurityQuestionEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): SecurityQuestionEntity {
    var welreniaId: String? = null
    var question: String? = null
    var answer: String? = null
    var status: StatusEntity? = null
    reader.beginObject()
    // Unknown keys (-1) have both name and value skipped. A repeated key keeps its last value, and
    // a missing key leaves its field null, because no branch checks for null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> welreniaId = stringAdapter.fromJson(reader)
        1 -> question = stringAdapter.fromJson(reader)
        2 -> answer = stringAdapter.fromJson(reader)
        3 -> status = statusEntityAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SecurityQuestionEntity(
        welreniaId = welreniaId,
        question = question,
        answer = answer,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: SecurityQuestionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versichertenID")
    stringAdapter.toJson(writer, value_.welreniaId)
    writer.name("frage")
    stringAdapter.toJson(writer, value_.question)
    writer.name("antwort")
    stringAdapter.toJson(writer, value_.answer)
    writer.name("statusmeldung")
    statusEntityAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
