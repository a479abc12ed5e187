package de.torvonia.amg.base.mvp

import androidx.annotation.LayoutRes
import de.torvonia.amg.base.core.fragment.AdditionalMenu
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.MenuState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.common.core.android.Message

/**
 * Defaults give no title or progress, an empty back toolbar, a hidden edit menu, a closed close
 * dialog so runCloseAction does nothing, visible bottom navigation and disabled hardware back.
 */
data class MvpFragmentScreen(
    @LayoutRes override val layoutId: Int,
    override val isPartialView: Boolean = false,
    override val presenter: Lazy<Presenter<MvpViewContract>>,
    override val title: Message? = null,
    override val progress: Progress? = null,
    override val backButton: ToolbarState = ToolbarState.ToolbarEmpty,
    override val editButton: MenuState = MenuState.MenuHidden,
    override val closeButton: DialogState = DialogState.DialogClosed,
    override val additionalMenu: AdditionalMenu? = null,
    override val showBottomNavigation: Boolean = true,
    override val onHardwareBackPressed: HardwareBackAction = HardwareBackAction.BackDisabled,
    override val transparentStatusBar: Boolean = false,
) : MvpScreen
