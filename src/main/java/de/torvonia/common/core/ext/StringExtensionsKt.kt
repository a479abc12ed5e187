/*
 * Parses and formats date strings and encodes text for URLs. The day-boundary formatters parse
 * through DateUtils, move to the day's start or end, then format back. The java.time parsers
 * default to dd.MM.yyyy or dd.MM.yyyy HH:mm patterns, and the zoned and instant results read the
 * local time as Europe/Berlin.
 */
package de.torvonia.common.core.ext

import de.torvonia.common.core.DateUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

fun String.formatEndOfDay(): String {
    return DateUtils.formatDateTime(parseDate().endOfDay())
}

fun String.formatStartOfDay(): String {
    return DateUtils.formatDateTime(parseDate().beginningOfDay())
}

fun String.removeWhitespace(): String {
    return replace("\\s".toRegex(), "")
}

fun String.parseDate(): Date {
    return DateUtils.parseDateAny(this)
}

fun String.urlEncode(): String {
    return try {
        // URLEncoder uses form encoding, so "a b" becomes a+b and the result is "('a+b')".
        val encoded = URLEncoder.encode(this, "UTF-8")
        "('" + encoded + "')"
    } catch (unsupportedEncoding: UnsupportedEncodingException) {
        throw IllegalStateException(
                "could not encode " + this + " to URL format", unsupportedEncoding)
    }
}

fun String.parseInstant(pattern: String = "dd.MM.yyyy HH:mm"): Instant =
        parseZonedDateTime(pattern).toInstant()

fun String.parseLocalDate(pattern: String = "dd.MM.yyyy"): LocalDate =
        LocalDate.parse(this, DateTimeFormatter.ofPattern(pattern))

fun String.parseLocalDateTime(pattern: String = "dd.MM.yyyy HH:mm"): LocalDateTime =
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern))


/**
 * atZone moves a local time that falls inside a daylight-saving gap later by the length of the
 * gap.
 */
fun String.parseZonedDateTime(pattern: String = "dd.MM.yyyy HH:mm"): ZonedDateTime =
        parseLocalDateTime(pattern).atZone(ZoneId.of("Europe/Berlin"))
