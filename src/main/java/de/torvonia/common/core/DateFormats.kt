package de.torvonia.common.core

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Locale

/**
 * Zentrale Sammlung von Datumsformaten und einem Formatter-Builder.
 *
 * Standardmuster ist "dd.MM.yyyy". Beim Parsen werden fehlende
 * Uhrzeitfelder mit 0 aufgefüllt.
 */

object DateFormats {
 /**
  * Without locale or zoneId, the formatter keeps the builder's defaults.
  */
 fun buildFormatter(
  pattern: String = defaultPattern,
   locale: Locale? = null,
   zoneId: ZoneId? = null): DateTimeFormatter {
  // Defaulting hour, minute and second to 0 lets a date-only pattern still parse into a date-time.
  val defaultFormatter = DateTimeFormatterBuilder()
   .appendPattern(pattern)
   .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
   .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
   .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
   .toFormatter()
  // withZone is applied only when zoneId is given, so formatting otherwise uses the value's own
  // zone.
  return defaultFormatter
   .run { if (locale != null) withLocale(locale) else this }
   .run { if (zoneId != null) withZone(zoneId) else this }
 }

 // formatiert das Datum mit dem Muster in der Standard-Locale, bei null "-"
 fun format(zonedDateTime: ZonedDateTime?, pattern: String = defaultPattern) = zonedDateTime?.let {
  // Default locale affects localized text such as month names; zone stays the value's own.
  val formatter = buildFormatter(pattern, locale = Locale.getDefault(), zoneId = null)
  formatter.format(zonedDateTime)
 } ?: "-"
}
