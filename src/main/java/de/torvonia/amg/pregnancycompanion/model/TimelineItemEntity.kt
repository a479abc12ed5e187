package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Single entry of a timeline week. "type" tells which kind of entry it is: prevention, info or
 * document scanner.
 */
@JsonClass(generateAdapter = true)
data class TimelineItemEntity(
  val type: ItemType,
  val text: String,
  val headline: String?,
  val url: String?,
  val context: String?,
  val actionTitle: String?,
  val asset: TimelineAssetEntity?
) {
  @JsonClass(generateAdapter = false)
  enum class ItemType {
    @Json(name = "prevention")
    Prevention,
    @Json(name = "info")
    Info,
    @Json(name = "documentScanner")
    DocumentScanner
  }
}
