package de.torvonia.amg.base.core.fragment

/**
 * Definiert den Zustand der Toolbar
 * @see ToolbarEmpty
 * @see ToolbarWithClick
 * @see ToolbarSimple
 * @see ToolbarBasic
 */
sealed class ToolbarState(open val initialState: ScreenState) {
    /**
     * Toolbar ohne weitere Elemente
     */
    object ToolbarEmpty : ToolbarState(ScreenState.ScreenVisible)

    /**
     * Toolbar mit einer Klick-Aktion [onClick]
     */
    class ToolbarWithClick(
        override val initialState: ScreenState = ScreenState.ScreenDefault,
        val onClick: () -> Unit
    ) : ToolbarState(initialState)

    /**
     * Einfache Toolbar
     */
    class ToolbarSimple(
        override val initialState: ScreenState = ScreenState.ScreenDefault
    ) : ToolbarState(initialState)

    /**
     * Basis-Toolbar
     */
    class ToolbarBasic(
        override val initialState: ScreenState = ScreenState.ScreenDefault
    ) : ToolbarState(initialState)
}
