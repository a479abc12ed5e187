/*
 * Shared date patterns and the Berlin zone id, plus a shortcut that renders a ZonedDateTime with
 * DATE_PATTERN.
 */
package de.torvonia.amg.base.core.utils

import java.time.ZonedDateTime

const val DATE_PATTERN = "dd.MM.yyyy"
const val DATE_TIME_PATTERN = "dd.MM.yyyy HH:mm"
const val SHORT_DATE_PATTERN = "d.M.yyyy"
const val SHORT_DATE_TIME_PATTERN = "d.M.yyyy H:m"
const val ZONE_ID_EUROPE_BERLIN = "Europe/Berlin"

fun ZonedDateTime.formatAsDate(): String {
    return DateTimeUtils.format(this)
}
