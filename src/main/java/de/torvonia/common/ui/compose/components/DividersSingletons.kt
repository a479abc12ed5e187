/*
 * Renders a sample column of the three divider composables, each preceded by a body2 caption and
 * separated by 16dp spacers, on the theme's surface color.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object DividersSingletons {
    /**
     * Held as a val in an object, so the lambda is created once and every reader gets the same
     * instance.
     */
    val dividersLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(16.dp),
        ) {
            Texts.body2.TextString("DefaultDivider:")
            Spacers.verticalSpacer16dp()
            DefaultDivider()
            Spacers.verticalSpacer16dp()
            Texts.body2.TextString("LabelDivider:")
            Spacers.verticalSpacer16dp()
            LabelDivider("LabelDivider")
            Spacers.verticalSpacer16dp()
            Texts.body2.TextString("TripleDots:")
            Spacers.verticalSpacer16dp()
            TripleDots()
        }
    }
}
