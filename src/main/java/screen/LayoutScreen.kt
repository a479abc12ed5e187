package screen

import androidx.annotation.LayoutRes

/**
 * A screen that is shown with one layout resource.
 */
interface LayoutScreen {
    @get:LayoutRes
    val layoutId: Int
}
