/*
 * Holds four PastelGreen selection-card samples for previews, covering unselected, selected,
 * disabled and disabled-selected combinations with no-op click handlers.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable

/**
 * Composables for selection cards preview.
 */
internal object SelectionCardsComposables {

    /**
     * The second positional argument is true exactly where the label says the card is selected.
     */
    val unselectedCard =
        @Composable { SelectionCards.PastelGreen("This card is not selected.", false, {}) }
    val selectedCard =
        @Composable { SelectionCards.PastelGreen("This card is selected.", true, {}) }
    /**
     * Only the disabled samples pass enabled, by name; the others rely on its default.
     */
    val disabledCard =
        @Composable {
            SelectionCards.PastelGreen("This card is disabled.", false, {}, enabled = false)
        }
    val disabledSelectedCard =
        @Composable {
            SelectionCards.PastelGreen(
                "This card is disabled and selected.",
                true,
                {},
                enabled = false,
            )
        }

}
