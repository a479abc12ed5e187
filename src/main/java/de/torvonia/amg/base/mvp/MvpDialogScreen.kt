package de.torvonia.amg.base.mvp

import androidx.annotation.LayoutRes
import app.dialogs.DialogConfig

/**
 * The dialog configuration of an [MvpDialogFragment]: its layout and the presenter it attaches.
 */
data class MvpDialogScreen(
    @LayoutRes override val layoutResId: Int,
    val presenterProvider: Lazy<Presenter<MvpViewContract>>,
    override val cancelable: Boolean = true,
    override val matchParentWidthAndWrapHeight: Boolean = false,
) : DialogConfig
