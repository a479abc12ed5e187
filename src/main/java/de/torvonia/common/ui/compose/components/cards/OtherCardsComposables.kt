/*
 * Holds the sample composables for the other-cards preview: each card sample wraps its own text
 * lambda, and cardsPreview passes the elevated sample and then the outlined sample to
 * PreviewUtils.SpacedBy.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils

/**
 * Composables for other cards previews.
 */
internal object OtherCardsComposables {

    /**
     * Kept as vals so every preview that references them reuses the same lambda instances.
     */
    val elevatedCardText = @Composable { Texts.default.TextString("This is an elevated card.") }
    val elevatedCardSample = @Composable { OtherCards.Elevated(content = elevatedCardText) }

    val outlinedCardText = @Composable { Texts.default.TextString("This is an outlined card.") }
    val outlinedCardSample = @Composable { OtherCards.Outlined(content = outlinedCardText) }

    val cardsPreview = @Composable {
        PreviewUtils.SpacedBy(
            elevatedCardSample,
            outlinedCardSample,
        )
    }

}
