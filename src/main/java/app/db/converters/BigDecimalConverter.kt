/*
 * Room type converter that stores BigDecimal as text, which keeps its exact decimal digits.
 */
package app.db.converters

import androidx.room.TypeConverter
import java.math.BigDecimal

class BigDecimalConverter {

    @TypeConverter
    fun toDatabaseValue(input: BigDecimal?): String? {
        // toPlainString avoids exponent form, so 1E+3 is stored as "1000" and reads back with
        // scale 0.
        return input?.toPlainString()
    }

    @TypeConverter
    fun fromDatabaseValue(input: String?): BigDecimal? {
        // Text that does not parse gives null instead of throwing.
        return input?.toBigDecimalOrNull()
    }

}
