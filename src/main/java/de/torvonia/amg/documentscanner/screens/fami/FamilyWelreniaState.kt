/*
 * Holds the UI state for the family welrenia selection: whether family is available, the
 * description text, the selectable entries, the current pick, the checkbox and the upload button.
 */
package de.torvonia.amg.documentscanner.screens.fami

import de.torvonia.amg.documentscanner.ButtonState
import de.torvonia.amg.documentscanner.R
import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice

/**
 * The defaults give a Self-only list with Self selected, a visible unticked checkbox, and a
 * disabled upload button that carries a custom error notice as its reason.
 */
data class FamilyWelreniaState(
    val familyAvailable: Boolean = false,
    val familyWelreniaDescription: Message = Message.Id(R.string.family_welrenia_description_no_fami),
    val familyInsurants: List<FamilyWelrenia> = listOf(FamilyWelrenia.Self),
    val familyWelreniaSelected: FamilyWelrenia? = FamilyWelrenia.Self,
    val familyWelreniaCheckbox: WelreniaCheckbox = WelreniaCheckbox.Visible(
        description = Message.Id(R.string.family_welrenia_checkbox_self),
        selected = false,
    ),
    // upload button
    val uploadButton: ButtonState =
        ButtonState(
            enabled = false,
            reason = ErrorNotice.Custom(R.string.family_welrenia_ax_hint_checkbox_not_selected)
        ),
)
