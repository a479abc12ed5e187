package de.torvonia.amg.base.core.fragment

import android.view.MenuItem
import androidx.annotation.StringRes
import common.R

/**
 * Der Zustand des Menüs
 *
 */
sealed class MenuState(open val initialState: ScreenState) {
    /**
     * Es gibt keine Menüleiste
     */

    object MenuHidden : MenuState(ScreenState.ScreenVisible)

    /**
     * Menüeintrag mit Titel, Beschreibung, Anzeigeart und Klick-Aktion
     */
    class MenuItem2(
        override val initialState: ScreenState = ScreenState.ScreenDefault,
        @StringRes val title: Int = R.string.change,
        @StringRes val description: Int = R.string.accessibility_edit_mode,
        val showAsAction: Int = MenuItem.SHOW_AS_ACTION_IF_ROOM,
        val onClick: () -> Unit
    ) : MenuState(initialState)

}
