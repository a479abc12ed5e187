package de.torvonia.common.ui.compose.components.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils

// Shared composable content for the default card previews: one text body and one card per variant.
object DefaultCardsSingletons {
    /**
     * On an object property, JvmField exposes a static field with no getter. Keeping each lambda
     * here means one instance exists for the program, not a new one per composition.
     */
    @JvmField
    val cardLambda1: @Composable ColumnScope.() -> Unit = {
        Texts.defaultTexts.TextString(PreviewUtils.loremLong)
    }

    /**
     * Wraps cardLambda1 in the pastel blue card. The following pairs repeat this pattern for pastel
     * green, sand and error.
     */
    @JvmField
    val cardLambda2: @Composable () -> Unit = {
        CardDefaults.defaultCards.PastelBlue(content = cardLambda1)
    }

    @JvmField
    val cardLambda3: @Composable ColumnScope.() -> Unit = {
        Texts.defaultTexts.TextString(PreviewUtils.loremLong)
    }

    @JvmField
    val cardLambda4: @Composable () -> Unit = {
        CardDefaults.defaultCards.PastelGreen(content = cardLambda3)
    }

    @JvmField
    val cardLambda5: @Composable ColumnScope.() -> Unit = {
        Texts.defaultTexts.TextString(PreviewUtils.loremLong)
    }

    @JvmField
    val cardLambda6: @Composable () -> Unit = {
        CardDefaults.defaultCards.Sand(content = cardLambda5)
    }

    @JvmField
    val cardLambda7: @Composable ColumnScope.() -> Unit = {
        Texts.defaultTexts.TextString(PreviewUtils.loremLong)
    }

    @JvmField
    val cardLambda8: @Composable () -> Unit = {
        CardDefaults.defaultCards.Error(content = cardLambda7)
    }

    /**
     * SpacedBy receives the four cards in this order: pastel blue, pastel green, sand, error.
     */
    @JvmField
    val cardLambda9: @Composable () -> Unit = {
        PreviewUtils.SpacedBy(
            cardLambda2,
            cardLambda4,
            cardLambda6,
            cardLambda8
        )
    }
}
