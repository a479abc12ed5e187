/*
 * Configures a FragmentView for a screen without its own content, with defaults that differ from
 * FragmentScreen. Every FragmentView property is a getter that returns one constructor property,
 * so values set through copy() pass straight through. Unlike FragmentScreen, toolbarState is not a
 * constructor property here; it is derived from backButton.
 */
package de.torvonia.amg.base.core.fragment

import androidx.annotation.LayoutRes
import androidx.compose.runtime.internal.StabilityInferred
import coreui.R
import de.torvonia.common.core.android.Message

/**
 * By default the layout is fragment_no_content and the screen is partial. Bottom navigation is
 * off, hardware back is enabled and transparentStatusBar is true.
 */
@StabilityInferred(parameters = 0)
data class HeadlessFragmentConfig(@LayoutRes override val layoutId: Int = R.layout.fragment_no_content,
                                  val isPartialView: Boolean = true,
                                  override val title: Message? = null,
                                  override val progress: Progress? = null,
                                  val backButton: ToolbarState = ToolbarState.ToolbarEmpty,
                                  val editButton: MenuState = MenuState.MenuHidden,
                                  val closeButton: DialogState = DialogState.DialogClosed,
                                  val additionalMenu: AdditionalMenu? = null,
                                  val showBottomNavigation: Boolean = false,
                                  val onHardwareBackPressed: HardwareBackAction = HardwareBackAction.BackEnabled,
                                  val transparentStatusBar: Boolean = true) : FragmentView {

    /**
     * isPartialView defaults to true, so this screen is dismissible unless the caller passes
     * false.
     */
    override val isDismissible: Boolean
        get() = isPartialView

    override val footer: AdditionalMenu?
        get() = additionalMenu

    override val menu: MenuState
        get() = editButton

    /**
     * The dialog state is read from closeButton, which defaults to DialogClosed.
     */
    override val dialog: DialogState
        get() = closeButton

    /**
     * The default, BackEnabled, has an action that returns true.
     */
    override val navigation: HardwareBackAction
        get() = onHardwareBackPressed

    override val isInteractive: Boolean
        get() = transparentStatusBar

    /**
     * The toolbar state is read from backButton, which defaults to ToolbarEmpty.
     */
    override val toolbarState: ToolbarState
        get() = backButton

    override val isLoading: Boolean
        get() = showBottomNavigation
}
