package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.x0_2

/**
 * valueText is stored apart from value; nothing here keeps the two consistent.
 */
@x0_2
data class BarChartValue(
    val description: String,
    val value: Float,
    val valueText: String,
)
