package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.modifiers.clickableWithoutIndication
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * A speech bubble that displays informative content about a specific UI element.
 *
 * This component wraps [SpeechBubble] with a specific layout for displaying guidance
 * or help information, including a title, description, and a close button.
 *
 * @property anchorName The identifier of the UI element this speech bubble points to.
 * @property title String resource ID for the title text shown at the top of the bubble.
 * @property description String resource ID for the detailed description text shown below the title.
 * @property onClose Callback invoked when the close button is clicked.
 */
class InfoSpeechBubble(
    val anchorName: String,
    val title: Int,
    val description: Int,
    val onClose: () -> Unit
) : ComposableContent {


    /**
     * Composes the speech bubble with the title, the description and a close button
     * below them, aligned to the end.
     */
    @Composable
    override fun render() {
        // The bubble is capped at 280dp wide, so longer texts wrap instead of widening it.
        SpeechBubble(anchorName = anchorName, modifier = Modifier.widthIn(max = 280.dp)) {
            Column(
                Modifier
                    .clickableWithoutIndication {}
                    .padding(all = AppTheme.tokens.padding)
                    .padding(top = AppTheme.tokens.padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title and description are resource IDs and are resolved to strings here.
                Texts.caption2.TextResource(title)
                Spacers.verticalSpacer16dp()
                Texts.body1.TextResource( description)

                // Declared after the texts in the column, so the close button sits below them,
                // aligned to the end.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(all = AppTheme.tokens.spacing)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}
