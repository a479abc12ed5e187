/*
 * Pairs a layout resource with the bottom menu state for one activity screen.
 */
package de.torvonia.amg.base.core.activity

import androidx.annotation.LayoutRes

data class ActivityScreen(
    @LayoutRes override val layoutId: Int,
    override val bottomNav: BottomMenuState
) : ActivityScreenContract
