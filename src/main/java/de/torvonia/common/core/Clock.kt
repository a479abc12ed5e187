/*
 * Declares a millisecond time source and shares unit constants and the Europe/Berlin time zone,
 * which is resolved once when the companion initializes.
 */
package de.torvonia.common.core

import java.util.TimeZone

/**
 * Konsistente Zeitquelle des Systems.
 */

interface Clock {

  fun currentMillis(): Long

  companion object {
    private const val MILLIS_PER_SECOND = 1000L
    private const val MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60
    private const val MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60
    /**
     * 86,400,000 ms, built as 1000 × 60 × 60 × 24.
     */
    const val MILLIS_PER_DAY = MILLIS_PER_HOUR * 24
    const val germanyZoneId = "Europe/Berlin"
    private val timeZone: TimeZone = TimeZone.getTimeZone(germanyZoneId)
    fun getTimeZone(): TimeZone = timeZone
  } // end companion object
} // end interface Clock
