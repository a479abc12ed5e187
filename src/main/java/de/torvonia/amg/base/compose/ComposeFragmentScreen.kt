/*
 * Describes a Compose-hosted screen for the FragmentView contract by mapping its own constructor
 * flags onto the interface properties. It picks the layout from the toolbar flag and passes the
 * toolbar, menu, dialog, footer and back-handling values through unchanged.
 */
package de.torvonia.amg.base.compose

import androidx.annotation.LayoutRes
import de.torvonia.amg.base.core.fragment.AdditionalMenu
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.MenuState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.common.core.android.Message
import resources.R

/**
 * Each field has a default, so the no-argument screen shows the toolbar and bottom navigation,
 * hides the edit menu, keeps the dialog closed and disables hardware back; copy() changes single
 * fields.
 */
data class ComposeFragmentScreen(
    val showToolbar: Boolean = true,
    val isPartialView: Boolean = false,
    override val title: Message? = null,
    override val progress: Progress? = null,
    val backButton: ToolbarState = ToolbarState.ToolbarEmpty,
    val editButton: MenuState = MenuState.MenuHidden,
    val closeButton: DialogState = DialogState.DialogClosed,
    val additionalMenu: AdditionalMenu? = null,
    val showBottomNavigation: Boolean = true,
    val onHardwareBackPressed: HardwareBackAction = HardwareBackAction.BackDisabled,
    val transparentStatusBar: Boolean = false,
) : FragmentView {

    /**
     * With the default showToolbar = true this resolves to fragment_compose_toolbar; false gives
     * fragment_compose.
     */
    @get:LayoutRes
    override val layoutId: Int
        get() = if (showToolbar) R.layout.fragment_compose_toolbar else R.layout.fragment_compose

    /**
     * Only a partial view can be dismissed; the default false gives a non-dismissible screen.
     */
    override val isDismissible: Boolean
        get() = isPartialView

    override val footer: AdditionalMenu?
        get() = additionalMenu

    override val menu: MenuState
        get() = editButton

    override val dialog: DialogState
        get() = closeButton

    override val navigation: HardwareBackAction
        get() = onHardwareBackPressed

    override val isInteractive: Boolean
        get() = transparentStatusBar

    override val toolbarState: ToolbarState
        get() = backButton

    override val isLoading: Boolean
        get() = showBottomNavigation
}
