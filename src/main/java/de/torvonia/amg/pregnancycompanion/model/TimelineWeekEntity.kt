package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.JsonClass

/**
 * Week entity for a pregnancy where {number} represents the week in the pregnancy, {header} holds the
 * header of that week, and {items} is a list of entries for that pregnant week.
 */
@JsonClass(generateAdapter = true)
data class TimelineWeekEntity(
  val number: Int,
  val header: TimelineHeaderEntity,
  val items: List<TimelineItemEntity>
)
