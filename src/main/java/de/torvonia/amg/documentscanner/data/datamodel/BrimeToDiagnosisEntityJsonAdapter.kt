/*
 * Converts BrimeToDiagnosisEntity to and from a JSON object keyed ClaimId, ItemId, DiagnosisId and
 * DiagnosisDescription. Reading gathers each key into a nullable local, skips unknown keys, and
 * checks presence only once the object is closed. Writing emits the four keys in that fixed order
 * through one shared string adapter.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BrimeToDiagnosisEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BrimeToDiagnosisEntity>() {
  /**
   * The when branches in fromJson match these positions, 0 for ClaimId through 3 for
   * DiagnosisDescription, so the list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ClaimId", "ItemId", "DiagnosisId", 
      "DiagnosisDescription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "claimId")

  public override fun fromJson(reader: JsonReader): BrimeToDiagnosisEntity {
    var claimId: String? = null
    var itemId: String? = null
    var diagnosisId: String? = null
    var diagnosisDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so ItemId "a" followed by ItemId "b" keeps
      // "b".
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with an error naming both property and key, unlike
        // an absent key, which fails only after the object ends.
        0 -> claimId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("claimId", "ClaimId",
            reader)
        1 -> itemId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemId", "ItemId",
            reader)
        2 -> diagnosisId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("diagnosisId",
            "DiagnosisId", reader)
        3 -> diagnosisDescription = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("diagnosisDescription", "DiagnosisDescription", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order, so when several are missing the error names the
    // first of them, claimId.
    return BrimeToDiagnosisEntity(
        claimId = claimId ?: throw missingProperty("claimId", "ClaimId", reader),
        itemId = itemId ?: throw missingProperty("itemId", "ItemId", reader),
        diagnosisId = diagnosisId ?: throw missingProperty("diagnosisId", "DiagnosisId", reader),
        diagnosisDescription = diagnosisDescription ?: throw missingProperty("diagnosisDescription",
            "DiagnosisDescription", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrimeToDiagnosisEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ClaimId")
    stringAdapter.toJson(writer, value_.claimId)
    writer.name("ItemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("DiagnosisId")
    stringAdapter.toJson(writer, value_.diagnosisId)
    writer.name("DiagnosisDescription")
    stringAdapter.toJson(writer, value_.diagnosisDescription)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BrimeToDiagnosisEntity").append(')')
    }
}
