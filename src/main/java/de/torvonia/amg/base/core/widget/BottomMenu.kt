/*
 * Abstract frame-layout base for a bottom navigation bar; each subclass must highlight whichever
 * of the five fixed NavigationItem destinations it is given.
 */
package de.torvonia.amg.base.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class BottomMenu(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Allows to highlight the selected menu item
     */
    abstract fun setSelectedNavigationItem(item: NavigationItem)

    enum class NavigationItem {
        DASHBOARD,
        MAILBOX,
        OVERLAY_MENU,
        MY_DATA,
        MORE
    }
}
