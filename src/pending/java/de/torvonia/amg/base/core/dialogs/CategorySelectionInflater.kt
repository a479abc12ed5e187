package de.torvonia.amg.base.core.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import de.torvonia.amg.base.core.databinding.ItemCategorySelectionBinding

/**
 * Passes all three arguments unchanged to ItemCategorySelectionBinding.inflate. The adapter uses
 * it through inflateBinding.
 */
internal object CategorySelectionInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemCategorySelectionBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemCategorySelectionBinding {
        return ItemCategorySelectionBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
