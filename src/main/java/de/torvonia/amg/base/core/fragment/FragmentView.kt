package de.torvonia.amg.base.core.fragment

import androidx.annotation.LayoutRes
import de.torvonia.common.core.android.Message
import messaging.MessageHandler

/**
 * Grundsätzlicher Vertrag für den Austausch von Zuständen eines Fragments
 */
interface FragmentView : MessageHandler {
    /**
     * Layout des Fragments
     */
    @get:LayoutRes
    val layoutId: Int

    /**
     * Zustand des Dialogs
     */
    val dialog: DialogState

    /**
     * Flag, ob ein Ladeindikator angezeigt werden soll
     */
    val isLoading: Boolean

    /**
     * Flag, ob der Bildschirm geschlossen werden kann
     */
    val isDismissible: Boolean

    /**
     * Zustand des Menüs
     */
    val menu: MenuState

    /**
     * Wert des Ladebalkens
     */
    val progress: Progress?

    val title: Message?

    val navigation: HardwareBackAction

    /**
     * Flag, ob Interaktionen erlaubt sind
     */
    val isInteractive: Boolean

    /**
     * Zustand der Toolbar
     */
    val toolbarState: ToolbarState

    /**
     * Zusätzliches Menü
     */
    val footer: AdditionalMenu?
}
