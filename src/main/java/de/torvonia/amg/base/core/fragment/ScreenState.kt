package de.torvonia.amg.base.core.fragment

/**
 * Steuerungstypen, um festzulegen, ob Elemente auf dem Bildschirm angezeigt werden.
 * @see [ScreenDefault]
 * @see [ScreenVisible]
 * @see [ScreenHidden]
 */
sealed class ScreenState {
    /**
     * Used as the default initialState of the toolbar, dialog and menu states.
     */
    object ScreenDefault : ScreenState()

    object ScreenVisible : ScreenState()

    object ScreenHidden : ScreenState()
}
