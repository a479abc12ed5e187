package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageState
import de.torvonia.amg.odatamodel.model.MessageCategory

/**
 * Resolves a category description chosen by the user back to the corresponding [MessageCategory]
 * from the [state] category list and delivers it to the callback.
 *
 * @property state Active [ComposeMessageState] containing the category list.
 * @property onCategorySelected Callback invoked with the resolved [MessageCategory].
 */
internal class CategorySelectionHandler internal constructor(
    private val state: ComposeMessageState,
    private val onCategorySelected: (MessageCategory) -> Unit,
) {
    fun selectCategory(chosenCategoryDescription: String) {
        // Matches on the description text; if descriptions repeat, the first matching category
        // wins.
        val selectedCategory = state.availableCategories.find { it.description == chosenCategoryDescription }
        // An unknown description is dropped without invoking the callback.
        selectedCategory?.let { category -> onCategorySelected(category) }
    }
}
