/*
 * Holds a menu resource id together with the extra items whose ids, callbacks and tints belong to
 * it.
 */
package de.torvonia.amg.base.core.fragment

import androidx.annotation.MenuRes

data class AdditionalMenu(
    @MenuRes private val menuId: Int,
    private val items: List<AdditionalMenuItem>,
) {

    fun getMenuResId(): Int{
        return menuId
    }

    fun getMenuItems(): List<AdditionalMenuItem>{
        return items
    }
}
