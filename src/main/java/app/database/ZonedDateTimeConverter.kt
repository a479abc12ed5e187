/*
 * Room converters storing ZonedDateTime as epoch milliseconds; null maps to null.
 */
package app.database

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class ZonedDateTimeConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): ZonedDateTime? {
        return value?.let {
            // Read values always get the device's current default zone, so the zone of the stored
            // value is not kept.
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault())
        }
    }

    @TypeConverter
    fun dateToTimestamp(zonedDateTime: ZonedDateTime?): Long? {
        return zonedDateTime?.toInstant()?.toEpochMilli()
    }
}
