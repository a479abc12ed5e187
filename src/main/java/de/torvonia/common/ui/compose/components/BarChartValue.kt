/*
 * A single bar's label, numeric value and separately supplied display text.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Immutable

@Immutable
data class BarChartValue(
    val description: String,
    val value: Float,
    val valueText: String,
)
