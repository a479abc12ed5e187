/*
 * Pairs a chip's id with the title it displays.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Immutable

@Immutable
data class ChipItem(val id: String, val title: String)
