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
 * Screen setup for a fragment that hosts Compose. By default it is a full screen with bottom
 * navigation, no extra menu, a closed dialog and hardware back disabled.
 */
internal data class ComposeFragmentScreen(
    val showToolbar: Boolean = true,
    override val isPartialView: Boolean = false,
    override val title: Message? = null,
    override val progress: Progress? = null,
    override val backButton: ToolbarState = ToolbarState.ToolbarEmpty,
    override val editButton: MenuState = MenuState.MenuHidden,
    override val closeButton: DialogState = DialogState.DialogClosed,
    override val additionalMenu: AdditionalMenu? = null,
    override val showBottomNavigation: Boolean = true,
    override val onHardwareBackPressed: HardwareBackAction = HardwareBackAction.BackDisabled,
    override val transparentStatusBar: Boolean = false,
) : FragmentView {

    /**
     * Only showToolbar picks the layout. Toggling it swaps between the toolbar and plain Compose
     * layouts.
     */
    @get:LayoutRes
    override val layoutResId: Int
        get() = if (showToolbar) R.layout.fragment_compose_toolbar else R.layout.fragment_compose
}
