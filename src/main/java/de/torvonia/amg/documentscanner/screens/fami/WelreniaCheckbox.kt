/*
 * Models the checkbox as either shown, with its text and tick state, or hidden.
 */
package de.torvonia.amg.documentscanner.screens.fami

import de.torvonia.common.core.android.Message

sealed interface WelreniaCheckbox {
    data class Visible(
        val description: Message,
        val selected: Boolean
    ) : WelreniaCheckbox

    object Hidden : WelreniaCheckbox
}
