/*
 * Room converters between ZonedDateTime and epoch milliseconds, where null maps to null in both
 * directions.
 */
package de.torvonia.amg.persistence

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class DateTimeConverters {
    @TypeConverter
    fun fromTimestamp(value: Long?): ZonedDateTime? {
        // Reading applies the device's current zone, so only the instant survives a round trip.
        // For example, 0 becomes 1970-01-01T01:00+01:00 on a UTC+1 device, and sub-millisecond
        // precision is dropped.
        return value?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }
    }

    @TypeConverter
    fun toTimestamp(zonedDateTime: ZonedDateTime?): Long? {
        return zonedDateTime?.toInstant()?.toEpochMilli()
    }
}
