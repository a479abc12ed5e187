/*
 * Provides day-start and display helpers that work in the Europe/Berlin zone.
 */
package de.torvonia.common.core.ext

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Takes the Berlin calendar date and returns that day's first valid moment as an instant; for
 * example, 23:30 UTC in summer is 01:30 Berlin on the next day, giving 22:00 UTC on the same UTC
 * date.
 */
fun Instant.startOfBerlinDay() =
        LocalDateTime.ofInstant(this, ZoneId.of("Europe/Berlin"))
                .toLocalDate()
                .atStartOfDay(ZoneId.of("Europe/Berlin"))
                .toInstant()

fun Instant.formatDate(pattern: String = "dd.MM.yyyy"): String =
        DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.of("Europe/Berlin")).format(this)

fun Instant.formatDateTime(pattern: String = "dd.MM.yyyy HH:mm"): String =
        DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.of("Europe/Berlin")).format(this)
