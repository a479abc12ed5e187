package de.torvonia.amg.base.core.fragment

import androidx.annotation.StringRes

/**
 * Der Zustand des Dialogs
 */
sealed class DialogState(open val initialState: ScreenState) {
    /**
     * Kein Dialog vorhanden
     */

    object DialogClosed : DialogState(ScreenState.ScreenVisible)

    /**
     * Dialog mit einer Klick-Aktion [onClick]
     */

    class DialogAction(
        override val initialState: ScreenState = ScreenState.ScreenDefault,
        val onClick: () -> Unit
    ) : DialogState(initialState)

    /**
     * Dialog mit einer Frage, optional mit eigenem Fragetext [customQuestion]
     */

    class DialogQuestion(
        override val initialState: ScreenState = ScreenState.ScreenDefault,
        @StringRes val customQuestion: Int? = null,
    ) : DialogState(initialState)

    /**
     * Dialog, der eine Bestätigung erfordert.
     * [onConfirmed] wird bei Bestätigung ausgeführt
     */
    class DialogConfirmQuestion(
        override val initialState: ScreenState = ScreenState.ScreenDefault,
        @StringRes val customQuestion: Int? = null,
        val onConfirmed: () -> Unit
    ) : DialogState(initialState)

}
