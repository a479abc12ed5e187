package de.torvonia.amg.composemessage

import de.torvonia.amg.odatamodel.model.MessageCategory

/**
 * No-op sink for [MessageCategory] callbacks.
 */
internal object NoOpCategoryHandler {
    /**
     * Ignores the category; stands in where a category callback is required.
     */
    fun consume(category: MessageCategory) = Unit
}
