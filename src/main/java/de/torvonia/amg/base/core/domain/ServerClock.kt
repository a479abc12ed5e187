/*
 * Estimates the current server time from a server-sent date string plus the device uptime elapsed
 * since that string was stored. setDateString stores the string and an uptime reading together,
 * and parseDate later parses the string and adds the elapsed uptime. Until a string is set,
 * parseDate returns the device's own current time.
 */
package de.torvonia.amg.base.core.domain

import de.torvonia.amg.base.core.utils.DateTimeUtils
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

class ServerClock(private val systemTimeProvider: SystemTimeProvider) {

    /**
     * Zero means no reference has been recorded yet.
     */
    private var referenceTimeMillis: Long = 0L
    private var dateString: String? = null
    /**
     * Yields zero while no reference exists, so parsing never adds a bogus offset.
     */
    private val elapsedMillis: Long
        get() = if (referenceTimeMillis != 0L) systemTimeProvider.getUptimeMillis() - referenceTimeMillis else referenceTimeMillis
    /**
     * Reading this getter stores the current uptime as a side effect.
     */
    private val recordReference: Unit
        get() { referenceTimeMillis = systemTimeProvider.getUptimeMillis() }

    fun parseDate(): ZonedDateTime {
        return dateString?.let {
            val formatter = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
            // Falls back to RFC 1123 when the custom pattern does not match
            val millis = try {
                // For example, a parsed 1000000 ms with 5000 ms of uptime since setDateString
                // gives 1005000 ms.
                ZonedDateTime.parse(it, formatter).toInstant().toEpochMilli() + elapsedMillis
            } catch (e: DateTimeParseException) {
                ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() + elapsedMillis
            }
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.of("Europe/Berlin"))
        } ?: ZonedDateTime.now()
    }

    fun setDateString(dateString: String?) {
        this.dateString = dateString
        // Read only for its side effect, which pairs the new string with the uptime at which it
        // arrived.
        recordReference
    }

}
