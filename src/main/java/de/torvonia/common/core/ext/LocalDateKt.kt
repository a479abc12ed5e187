/*
 * Returns the epoch seconds of Berlin midnight at the start of this date.
 */
package de.torvonia.common.core.ext

import java.time.LocalDate
import java.time.ZoneId

fun LocalDate.toEpochSecondBerlin(): Long = atStartOfDay(ZoneId.of("Europe/Berlin")).toEpochSecond()
