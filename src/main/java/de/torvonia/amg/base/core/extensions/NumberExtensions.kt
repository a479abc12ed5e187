package de.torvonia.amg.base.core.extensions

import de.torvonia.amg.base.core.utils.getDecimalFormat
import java.math.BigDecimal

/**
 * Returns this value if it is greater than [min], otherwise null.
 *
 * @param min a threshold value
 * @return this value or null if this value is not greater than the threshold
 */
fun Int.greaterThanOrNull(min: Int): Int? {
    // Strict comparison: 5.greaterThanOrNull(5) is null, while 5.atLeastOrNull(5) returns 5.
    return if (this > min) this else null
}

/**
 * Returns this value if it is at least [min], otherwise null.
 *
 * @param min a threshold value
 * @return this value or null if this value is less than the threshold value
 */
fun Int.atLeastOrNull(min: Int): Int? {
    return if (this >= min) this else null
}

/**
 * formats the BigDecimal to
 * **amount of money**&#8364;
 */
fun BigDecimal.formatEuro() = "${
    getDecimalFormat().format(
        this
    ) ?: "0,00"
}€"
