/*
 * Bundles one menu entry's item id, a no-argument callback and an optional color resource for
 * tinting, each read back through its own getter.
 */
package de.torvonia.amg.base.core.fragment

import androidx.annotation.ColorRes
import androidx.annotation.IdRes

/**
 * Item of an [AdditionalMenu]
 */
data class AdditionalMenuItem(
    @IdRes private val id: Int,
    private val action: () -> Unit,
    @ColorRes private val tint: Int? = null
) {
    fun getActionCallback(): () -> Unit{
        return  action
    }

    fun getItemId(): Int{
        return id
    }

    /**
     * Null when no tint was passed, which is the default.
     */
    fun getTintColor(): Int? {
        return tint
    }
}
