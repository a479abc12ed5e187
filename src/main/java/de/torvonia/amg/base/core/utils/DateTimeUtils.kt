/*
 * Formats and parses dates for display and storage using java.time. createFormatter builds every
 * formatter, and its parse defaults let date-only patterns produce a midnight time. Formatting
 * goes through formatOrDash, which turns null input into "-". Parse failures are logged and give
 * 0L or null instead of throwing. Millisecond conversions default to the Europe/Berlin zone,
 * except parseToMillis, which uses the system zone.
 */
package de.torvonia.amg.base.core.utils

import timber.log.Timber
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.Locale
import kotlin.math.abs

object DateTimeUtils {
    /**
     * isValidDate matches the whole string against this, so only the shape is checked (two-digit
     * day, two-digit month, four-digit year), not whether the values are in range.
     */
    private val DATE_PATTERN_REGEX = Regex("(\\d\\d\\.\\d\\d\\.\\d{4})")
    /**
     * A Float, so that isOlderThanDays divides into a fractional day count.
     */
    private const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000f

    fun createFormatter(
        pattern: String = DATE_PATTERN,
        locale: Locale? = null,
        zoneId: ZoneId? = null,
    ): DateTimeFormatter {
        var formatter =
            DateTimeFormatterBuilder()
                .appendPattern(pattern)
                .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
                .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
                .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
                .toFormatter()

        if (locale != null) {
            formatter = formatter.withLocale(locale)
        }

        if (zoneId != null) {
            formatter = formatter.withZone(zoneId)
        }

        return formatter
    }

    fun format(
        zonedDateTime: ZonedDateTime?,
        pattern: String = DATE_PATTERN,
    ): String {
        return formatOrDash(pattern, zonedDateTime)
    }

    fun formatTime(zonedDateTime: ZonedDateTime?): String {
        return formatOrDash("HH:mm", zonedDateTime)
    }

    fun parseToMillis(
        stringDate: String,
        dateFormat: String = DATE_PATTERN,
    ): Long {
        return try {
            ZonedDateTime.of(
                LocalDate.parse(
                    stringDate,
                    createFormatter(dateFormat, Locale.getDefault()),
                ).atStartOfDay(),
                ZoneId.systemDefault(),
            ).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            Timber.e(e, e.message ?: "")
            // Unparsable input yields 0L, the epoch start, rather than an error.
            0L
        }
    }

    fun formatMillis(
        timeInMillis: Long,
        pattern: String = DATE_TIME_PATTERN,
    ): String {
        return format(
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeInMillis), ZoneId.of(ZONE_ID_EUROPE_BERLIN)),
            pattern,
        )
    }

    private fun formatOrDash(
        pattern: String,
        zonedDateTime: ZonedDateTime?,
    ): String {
        var result: String? = null

        if (zonedDateTime != null) {
            try {
                result = createFormatter(pattern, Locale.getDefault()).format(zonedDateTime)
            } catch (e: DateTimeParseException) {
                Timber.i(
                    e,
                    "Failed to parse message date. Pattern is '" +
                        pattern + "'. Locale=>" + Locale.getDefault() +
                        ". Date=>" + zonedDateTime,
                )
            }
        }

        // A null date, or formatting that fails, is shown as "-".
        return result ?: "-"
    }

    fun isValidDate(inDate: String?): Boolean {
        return if (inDate.isNullOrBlank()) {
            false
        } else {
            inDate.matches(DATE_PATTERN_REGEX)
        }
    }

    fun isInFuture(date: Long): Boolean {
        return date > nowMillis()
    }

    fun isOlderThanDays(
        date: Long,
        days: Int,
    ): Boolean {
        val nowMillis = nowMillis()
        // abs makes future dates count too; with days = 1, a gap of 36 hours gives 1.5 > 1 and
        // returns true, while exactly 24 hours gives 1.0 and returns false.
        val diff = abs(nowMillis - date)
        return diff / MILLIS_PER_DAY > days
    }

    fun nowMillis(): Long {
        return Instant.now().toEpochMilli()
    }

    fun toZonedDateTime(
        dateInMilliseconds: Long,
        zoneId: ZoneId = ZoneId.of(ZONE_ID_EUROPE_BERLIN),
    ): ZonedDateTime {
        val instant = Instant.ofEpochMilli(dateInMilliseconds)
        return ZonedDateTime.ofInstant(instant, zoneId)
    }

    fun parseToZonedDateTime(
        dateAndTime: String?,
        pattern: String = DATE_TIME_PATTERN,
    ): ZonedDateTime? {
        // Surrounding whitespace is trimmed first; null input returns null without logging.
        return dateAndTime?.trim()?.let {
            try {
                ZonedDateTime.of(
                    LocalDateTime.parse(it, createFormatter(pattern = pattern, locale = Locale.GERMAN)),
                    ZoneId.of(ZONE_ID_EUROPE_BERLIN),
                )
            } catch (e: DateTimeParseException) {
                Timber.e(e, "Failed while parsing: $it")
                null
            }
        }
    }
}
