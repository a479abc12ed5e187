package de.torvonia.amg.base.core.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.databinding.CategorySelectionItemBinding

/**
 * Passes all three arguments unchanged to CategorySelectionItemBinding.inflate. The adapter uses
 * it through inflateBinding.
 */
internal object CategorySelectionInflater: (LayoutInflater, ViewGroup?, Boolean) -> CategorySelectionItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): CategorySelectionItemBinding {
        return CategorySelectionItemBinding.inflate(layoutInflater, parent, attachToParent)
    }
}
