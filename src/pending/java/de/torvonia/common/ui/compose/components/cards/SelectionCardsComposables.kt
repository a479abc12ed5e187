package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.Cards

/**
 * Composables for selection cards preview.
 */
private object SelectionCardsComposables {

    /**
     * These four samples cover each combination of the boolean argument and enabled.
     */
    val unselectedCard =
        @Composable { Cards.selectionCards.standard.selectionCard("This card is not selected.", false, {}) }
    val selectedCard =
        @Composable { Cards.selectionCards.standard.selectionCard("This card is selected.", true, {}) }
    /**
     * Unlike the two samples above, enabled is set here, so this shows the disabled look.
     */
    val disabledCard =
        @Composable {
            Cards.selectionCards.standard.selectionCard("This card is disabled.", false, {}, enabled = false)
        }
    val disabledSelectedCard =
        @Composable {
            Cards.selectionCards.standard.selectionCard(
                "This card is disabled and selected.",
                true,
                {},
                enabled = false,
            )
        }

}
