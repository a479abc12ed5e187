/*
 * Describes one fragment screen: its layout resource, title, progress, toolbar, menu, dialog,
 * footer and hardware back handling, as a FragmentView. Each FragmentView property is a getter
 * that returns one constructor property, so a copy() with a changed value also changes what the
 * view reports. The secondary constructor takes backButton and closeButton and passes them on as
 * toolbarState and dialogState.
 */
package de.torvonia.amg.base.core.fragment

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import de.torvonia.common.core.android.Message

/**
 * With the defaults, the screen has an empty toolbar, a hidden menu, a closed dialog, no footer
 * and hardware back disabled.
 */
@StabilityInferred(parameters = 0)
data class FragmentScreen(@LayoutRes override val layoutId: Int, val isPartialView: Boolean = false, override val title: Message? = null,
                          override val progress: Progress? = null, override val toolbarState: ToolbarState = ToolbarState.ToolbarEmpty,
                          val editButton: MenuState = MenuState.MenuHidden, val dialogState: DialogState = DialogState.DialogClosed,
                          val additionalMenu: AdditionalMenu? = null, val showBottomNavigation: Boolean = true,
                          val onHardwareBackPressed: HardwareBackAction = HardwareBackAction.BackDisabled,
                          val transparentStatusBar: Boolean = false) : FragmentView {

    /**
     * The same screen, for callers that name the toolbar and close states after their buttons
     * (by name only: the back button comes first here).
     */
    constructor(backButton: ToolbarState, @LayoutRes layoutId: Int, isPartialView: Boolean = false, title: Message? = null,
                progress: Progress? = null, editButton: MenuState = MenuState.MenuHidden,
                closeButton: DialogState = DialogState.DialogClosed, additionalMenu: AdditionalMenu? = null,
                showBottomNavigation: Boolean = true, onHardwareBackPressed: HardwareBackAction = HardwareBackAction.BackDisabled,
                transparentStatusBar: Boolean = false) :
            this(layoutId, isPartialView, title, progress, backButton, editButton, closeButton, additionalMenu,
                showBottomNavigation, onHardwareBackPressed, transparentStatusBar)

    /**
     * Only a partial view is dismissible, and isPartialView defaults to false here.
     */
    override val isDismissible: Boolean
        get() = isPartialView

    override val footer: AdditionalMenu?
        get() = additionalMenu

    override val menu: MenuState
        get() = editButton

    /**
     * When the secondary constructor is used, this holds the value that was passed as closeButton.
     */
    override val dialog: DialogState
        get() = dialogState

    /**
     * The default, BackDisabled, has an action that returns false.
     */
    override val navigation: HardwareBackAction
        get() = onHardwareBackPressed

    override val isInteractive: Boolean
        get() = transparentStatusBar

    override val isLoading: Boolean
        get() = showBottomNavigation
}
