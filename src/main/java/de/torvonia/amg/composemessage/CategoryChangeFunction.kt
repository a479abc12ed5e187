/*
 * Passes a category the user picks straight to the ViewModel's selectCategory, and keeps no state
 * or checks of its own.
 */
package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel
import de.torvonia.amg.odatamodel.model.MessageCategory

/**
 * Delegate category changes to the ViewModel.
 */
internal class CategoryChangeFunction internal constructor(

    private val viewModel: ComposeMessageViewModel,

) {
    fun notifyCategoryChange(category: MessageCategory) {
        viewModel.selectCategory(category)
    }
}
