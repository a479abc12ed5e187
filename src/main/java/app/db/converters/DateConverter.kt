/*
 * Room type converter that stores Date as epoch milliseconds in a nullable Long column; null stays
 * null in both directions.
 */
package app.db.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDatabaseValue(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun fromDatabaseValue(millis: Long?): Date? {
        return millis?.let { Date(it) }
    }

}
