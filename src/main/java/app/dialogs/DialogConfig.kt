package app.dialogs

import androidx.annotation.LayoutRes

/**
 * How a dialog fragment is shown: its layout, whether it can be cancelled, and whether its window
 * spans the screen width.
 */
interface DialogConfig {
    @get:LayoutRes
    val layoutResId: Int
    val cancelable: Boolean
    val matchParentWidthAndWrapHeight: Boolean
}
