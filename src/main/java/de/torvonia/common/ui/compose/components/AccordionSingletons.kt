/*
 * Holds a composable lambda that shows an Accordion with three sample entries on the theme's
 * surface colour, padded 16 dp, for use as preview content.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torvonia.common.core.android.Message

internal object AccordionSingletons {
    val accordionPreviewContent = @Composable {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(16.dp)
        ) {
            // Each entry pairs a Message.Text with a PreviewPlaceholder, and the list order is the
            // order in which the entries are passed to Accordion.
            Accordion(
                listOf(
                    Message.Text("ONE") to PreviewPlaceholder("One Content"),
                    Message.Text("TWO") to PreviewPlaceholder("Two Content"),
                    Message.Text("THREE") to PreviewPlaceholder("Three Content")
                )
            )
        }
    }
}
