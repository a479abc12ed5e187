/*
 * Converts ChildBrimeToPositionListEntity to and from a JSON object with a single required
 * "results" array. fromJson skips every other key and passes the array to a list adapter that
 * reads each element as an entity. toJson writes only that one key.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChildBrimeToPositionListEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChildBrimeToPositionListEntity>() {
  /**
   * With a single name, selectName returns 0 for "results" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * Each element goes through the ChildBrimeToPositionEntity adapter, so one malformed entry
   * fails the whole list.
   */
  private val resultsAdapter: JsonAdapter<List<ChildBrimeToPositionEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChildBrimeToPositionEntity::class.java), emptySet(), "results")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ChildBrimeToPositionListEntity" +
      ")"

  override fun fromJson(reader: JsonReader): ChildBrimeToPositionListEntity {
    var results: List<ChildBrimeToPositionEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The value must be a JSON array: an empty array yields an empty list, while null throws.
        // A repeated "results" key replaces the earlier list.
        0 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "results" key, such as {}, fails here rather than yielding an empty list.
    return ChildBrimeToPositionListEntity(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  /**
   * Null input throws instead of writing JSON null, and unknown keys skipped on read are not
   * written back.
   */
  override fun toJson(writer: JsonWriter, value: ChildBrimeToPositionListEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
