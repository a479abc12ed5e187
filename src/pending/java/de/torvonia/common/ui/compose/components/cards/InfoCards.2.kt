package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

/**
 * Preview for [InfoCards.Primary] Info Card.
 */
@LightModePreview
@DarkModePreview
@Composable
internal fun InfoCardPreview() {
    // Plain baseline: one line of text, no links and no action, so only the text area is drawn.
    PreviewUtils.defaultPreview(title = "Info Card") {
        InfoCards.Primary(
            text = InfoText.Multiline(
                text = AnnotatedString("A single line of text"),
                textLinks = emptyList(),
            ),
        )
    }
}

/**
 * Preview for [InfoCards.Primary] Info Card with an action.
 */
@LightModePreview
@DarkModePreview
@ScalingPreviews
@Composable
internal fun InfoCardPreviewWithAction() {
    // Unlike the plain preview, this one also runs under @ScalingPreviews, since the action row is
    // what longer text can crowd.
    PreviewUtils.defaultPreview(title = "Info Card (with action)") {
        // "this button" appears word for word in the sentence, and both click handlers are empty,
        // so taps do nothing here.
        InfoCards.Primary(
            text = InfoText.Multiline(
                text = AnnotatedString("Press the action button or click this button to copy the text to clipboard"),
                bold = false,
                textLinks = listOf(
                    TextLinkInfo(
                        text = "this button",
                        annotation = "clickHere",
                        onClick = {},
                    ),
                ),
            ),
            actionText = "Copy text",
            actionIcon = R.drawable.ic_copy,
            actionAnnotation = "copy",
            onTextActionClick = {},
        )
    }
}
