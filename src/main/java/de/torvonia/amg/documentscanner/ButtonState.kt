/*
 * Pairs a button's enabled flag with an ErrorNotice reason for Compose.
 */
package de.torvonia.amg.documentscanner

import androidx.compose.runtime.Immutable
import ui.message.ErrorNotice

@Immutable
data class ButtonState(val enabled: Boolean, val reason: ErrorNotice)
