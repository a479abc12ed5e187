/*
 * Holds a birth type, single or multiple, together with two whole-number values, before and after,
 * that are read from and written to JSON.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelineProtectionRangeEntity(
  val birthType: BirthType,
  val before: Int,
  val after: Int
) {
  @JsonClass(generateAdapter = false)
  enum class BirthType {
    @Json(name = "single")
    Single,

    @Json(name = "multiple")
    Multiple
  }
}
