/*
 * Room type converter that stores UUID as its canonical text form.
 */
package app.db.converters

import androidx.room.TypeConverter
import java.util.UUID

class UuidConverter {

    @TypeConverter
    fun fromDatabaseValue(input: String?): UUID? {
        // Null, empty or whitespace-only text reads as null, and other text that is not a valid
        // UUID makes fromString throw IllegalArgumentException.
        return if (input.isNullOrBlank()) null else UUID.fromString(input)
    }

    @TypeConverter
    fun toDatabaseValue(input: UUID?): String {
        // A null UUID is written as an empty string, which fromDatabaseValue turns back into null.
        return input?.toString() ?: ""
    }

}
