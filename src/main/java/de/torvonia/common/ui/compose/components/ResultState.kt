/*
 * Names the active result phase by a string key.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Immutable

@Immutable
data class ResultState(val activeState: String = "send_loading")
