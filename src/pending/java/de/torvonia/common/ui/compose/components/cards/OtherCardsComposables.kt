package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.Cards
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils

/**
 * Composables for other cards previews.
 */
private object OtherCardsComposables {

    /**
     * Each text lambda is kept separate so the matching sample below can pass it as card content.
     */
    val elevatedCardText = @Composable { Texts.default.TextString("This is an elevated card.") }
    val elevatedCardSample = @Composable { Cards.otherCards.elevatedCard(content = elevatedCardText) }

    val outlinedCardText = @Composable { Texts.default.TextString("This is an outlined card.") }
    val outlinedCardSample = @Composable { Cards.otherCards.outlinedCard(content = outlinedCardText) }

    /**
     * Shows both samples together in one preview, elevated first, then outlined.
     */
    val cardsPreview = @Composable {
        PreviewUtils.spacedBy(
            elevatedCardSample,
            outlinedCardSample,
        )
    }

}
