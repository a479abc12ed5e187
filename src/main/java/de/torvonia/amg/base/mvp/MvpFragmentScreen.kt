/*
 * Holds one MVP fragment screen's settings as an immutable value and exposes them through the
 * MvpScreen and FragmentView properties. Most interface properties are getters onto a constructor
 * field, so a changed screen is a copy with new field values. A secondary constructor builds the
 * same object from a reordered, renamed argument list.
 */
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
 * The secondary constructor maps backButton to toolbarState and closeButton to dialogState.
 * Equality, hashCode and copy cover only these primary parameters, so screens built either way
 * compare equal when their fields match.
 */
data class MvpFragmentScreen(
    @LayoutRes override val layoutId: Int,
    val isPartialView: Boolean = false,
    override val presenter: Lazy<Presenter<MvpViewContract>>,
    override val title: Message? = null,
    override val progress: Progress? = null,
    override val toolbarState: ToolbarState = ToolbarState.ToolbarEmpty,
    val editButton: MenuState = MenuState.MenuHidden,
    val dialogState: DialogState = DialogState.DialogClosed,
    val additionalMenu: AdditionalMenu? = null,
    val showBottomNavigation: Boolean = true,
    val onHardwareBackPressed: HardwareBackAction = HardwareBackAction.BackDisabled,
    val transparentStatusBar: Boolean = false,
) : MvpScreen {

    /**
     * The same screen, for callers that name the toolbar and close states after their buttons
     * (by name only: the back button comes first here).
     */
    constructor(
        backButton: ToolbarState,
        @LayoutRes layoutId: Int,
        isPartialView: Boolean = false,
        presenter: Lazy<Presenter<MvpViewContract>>,
        title: Message? = null,
        progress: Progress? = null,
        editButton: MenuState = MenuState.MenuHidden,
        closeButton: DialogState = DialogState.DialogClosed,
        additionalMenu: AdditionalMenu? = null,
        showBottomNavigation: Boolean = true,
        onHardwareBackPressed: HardwareBackAction = HardwareBackAction.BackDisabled,
        transparentStatusBar: Boolean = false,
    ) : this(layoutId, isPartialView, presenter, title, progress, backButton, editButton, closeButton,
        additionalMenu, showBottomNavigation, onHardwareBackPressed, transparentStatusBar)

    /**
     * A partial view counts as dismissible; a full screen (the default) does not.
     */
    override val isDismissible: Boolean
        get() = isPartialView

    override val footer: AdditionalMenu?
        get() = additionalMenu

    override val menu: MenuState
        get() = editButton

    /**
     * MvpFragment2 reads this when its dialog's Yes is tapped: a DialogConfirmQuestion runs
     * onConfirmed, a DialogQuestion finishes the activity.
     */
    override val dialog: DialogState
        get() = dialogState

    /**
     * Back handling stays BackDisabled unless a caller passes another HardwareBackAction.
     */
    override val navigation: HardwareBackAction
        get() = onHardwareBackPressed

    override val isInteractive: Boolean
        get() = transparentStatusBar

    override val isLoading: Boolean
        get() = showBottomNavigation
}
