package app.dialogs

import androidx.annotation.LayoutRes

/**
 * The dialog configuration of a [BaseDialogFragment] with its own layout.
 */
data class DialogScreen(
    @LayoutRes override val layoutResId: Int,
    override val cancelable: Boolean = true,
    override val matchParentWidthAndWrapHeight: Boolean = false,
) : DialogConfig
