/*
 * Pairs a button's enabled flag with an ErrorNotice giving its reason.
 */
package de.torvonia.amg.pregnancycompanion

import annotations.KeepMembers
import ui.message.ErrorNotice

@KeepMembers
data class ButtonState(
    val enabled: Boolean,
    val reason: ErrorNotice
)
