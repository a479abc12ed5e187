/*
 * Converts BrimeToDiagnosisSetEntity to and from a JSON object whose only recognized key is
 * results. Reading skips every other key and hands the array to a list adapter, which parses each
 * element as a diagnosis entity. It fails if results is null or absent.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BrimeToDiagnosisSetEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BrimeToDiagnosisSetEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * Each element is read with the adapter Moshi resolves for BrimeToDiagnosisEntity, so every
   * item must carry all four keys.
   */
  private val resultsAdapter: JsonAdapter<List<BrimeToDiagnosisEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrimeToDiagnosisEntity::class.java),
      emptySet(), "results")

  public override fun fromJson(reader: JsonReader): BrimeToDiagnosisSetEntity {
    var results: List<BrimeToDiagnosisEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and yields an empty list; only JSON null or a missing key
        // fails.
        0 -> results = resultsAdapter.fromJson(reader) ?: throw unexpectedNull("results", "results",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked after endObject, so input like {"other":1} is fully read and skipped
    // before the missing-property error is raised.
    return BrimeToDiagnosisSetEntity(
        results = results ?: throw missingProperty("results", "results", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrimeToDiagnosisSetEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    // The list adapter writes a JSON array, passing each element to the adapter Moshi resolves for
    // BrimeToDiagnosisEntity.
    resultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BrimeToDiagnosisSetEntity").append(')')
    }
}
