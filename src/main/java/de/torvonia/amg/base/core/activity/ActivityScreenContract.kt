/*
 * Extends LayoutScreen so each activity screen also declares its bottom menu state.
 */
package de.torvonia.amg.base.core.activity

import screen.LayoutScreen

interface ActivityScreenContract : LayoutScreen {
    val bottomNav: BottomMenuState
}
