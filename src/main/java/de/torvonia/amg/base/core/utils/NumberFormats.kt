/*
 * Provides one lazily built German DecimalFormat that all callers share, so 1234.5 renders as
 * "1.234,50".
 */
package de.torvonia.amg.base.core.utils

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

private val germanFormat: Lazy<DecimalFormat> = lazy { createGermanDecimalFormat() }

private fun createGermanDecimalFormat(): DecimalFormat {
    return (NumberFormat.getInstance(Locale.GERMAN) as DecimalFormat).apply {
        // decimalFormatSymbols returns a copy, so the changed symbols must be assigned back to
        // take effect.
        decimalFormatSymbols =
            this
                .decimalFormatSymbols
                .apply {
                    groupingSeparator = '.'
                }
        // Always exactly two fraction digits, padding with zeros or rounding as needed.
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }
}

fun getDecimalFormat(): DecimalFormat = germanFormat.value
