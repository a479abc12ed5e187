/*
 * Describes the bottom menu as either hidden, or shown with a lazily built menu and its selected
 * item.
 */
package de.torvonia.amg.base.core.activity

import de.torvonia.amg.base.core.widget.BottomMenu

sealed class BottomMenuState {
    object Hidden : BottomMenuState()
    data class Config(
        val item: Lazy<BottomMenu>,
        val selected: BottomMenu.NavigationItem,
    ) : BottomMenuState()
}
