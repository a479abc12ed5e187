/*
 * Renders a list of string options as a single-choice chip group inside a lazy grid, as a
 * (LazyGridScope) -> Unit. Construction captures the options, the current value and a selection
 * callback, and each invocation registers one grid item per option.
 */
package de.torvonia.amg.splash.environment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.torvonia.common.ui.compose.components.Chips

/**
 * Fills a lazy grid with one choice chip per option. The chip equal to [currentValue] is shown
 * as selected; tapping a chip passes its option to [onSelect].
 */
internal class LazyVerticalGridBuilder(
    private val options: List<String>,
    private val currentValue: String,
    private val onSelect: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") changed: Int
) : (LazyGridScope) -> Unit {

    override fun invoke(lazyGrid: LazyGridScope) {
        buildChipGrid(lazyGrid)
    }

    fun buildChipGrid(lazyGrid: LazyGridScope) {
        // Copying the fields into locals makes the item lambdas capture these values instead of
        // the builder instance.
        val optionsSnapshot = options
        val currentValueSnapshot = currentValue
        val selectAction = onSelect
        // NullGridKey returns null for every option, so no chip gets a content type.
        val contentTypeLambda: (String) -> Any? = NullGridKey
        // With key null the grid keys items by position, so duplicate option strings are allowed,
        // and with span null each chip takes one cell. For example, options ["dev", "prod"] with
        // currentValue "prod" select only the second chip, and tapping the first calls
        // onSelect("dev"); because remember is keyed on the callback and option, the onSelected
        // lambda is reused until one of them changes.
        lazyGrid.items(
            count = optionsSnapshot.size,
            key = null,
            span = null,
            contentType = { index: Int -> contentTypeLambda(optionsSnapshot[index]) },
            itemContent = { index: Int ->
                val optionValue = optionsSnapshot[index]
                val isOptionSelected = optionValue == currentValueSnapshot
                Chips.ChoiceChip(
                    text = optionValue,
                    selected = isOptionSelected,
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                    onSelected = remember(selectAction, optionValue) {
                        { selectAction(optionValue) }
                    }
                )
            }
        )
    }
}
