/*
 * Turns the Clock's millisecond reading, or a given epoch millisecond value, into an Instant or
 * into a ZonedDateTime in the zone given by germanZoneId.
 */
package de.torvonia.common.core.ext

import de.torvonia.common.core.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

fun Clock.currentZonedDateTime(): ZonedDateTime {
    return ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(currentMillis()),
            germanZoneId)
}

fun Clock.currentInstant(): Instant = Instant.ofEpochMilli(currentMillis())

fun Clock.toZonedDateTime(timeMS: Long): ZonedDateTime {
    return ZonedDateTime.ofInstant(Instant.ofEpochMilli(timeMS), germanZoneId)
}

/**
 * Built anew on each access and does not use the Clock receiver.
 */
val Clock.germanZoneId: ZoneId
    get() = ZoneId.of("Europe/Berlin")
