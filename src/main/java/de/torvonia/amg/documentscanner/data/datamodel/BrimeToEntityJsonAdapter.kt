/*
 * Converts BrimeToEntity to and from a JSON object with keys ClaimId and ItemSet. The claim id is
 * read as a string. The nested ItemSet object goes to the adapter Moshi resolves for
 * BrimeToItemSetEntity, so that adapter's rules apply inside it. Unknown keys are skipped, and
 * both fields must be present and non-null.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BrimeToEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BrimeToEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ClaimId", "ItemSet")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "claimId")

  private val itemSetAdapter: JsonAdapter<BrimeToItemSetEntity> =
      moshi.adapter(BrimeToItemSetEntity::class.java, emptySet(), "itemSet")

  public override fun fromJson(reader: JsonReader): BrimeToEntity {
    var claimId: String? = null
    var itemSet: BrimeToItemSetEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> claimId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("claimId", "ClaimId",
            reader)
        // If parsing the nested item set fails, the error comes out of this call before the outer
        // object is finished, so the ClaimId presence check never runs in that case.
        1 -> itemSet = itemSetAdapter.fromJson(reader) ?: throw unexpectedNull("itemSet", "ItemSet",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BrimeToEntity(
        claimId = claimId ?: throw missingProperty("claimId", "ClaimId", reader),
        itemSet = itemSet ?: throw missingProperty("itemSet", "ItemSet", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BrimeToEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ClaimId")
    stringAdapter.toJson(writer, value_.claimId)
    writer.name("ItemSet")
    // ItemSet is always written after ClaimId, whatever order the keys had when read.
    itemSetAdapter.toJson(writer, value_.itemSet)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BrimeToEntity").append(')')
    }
}
