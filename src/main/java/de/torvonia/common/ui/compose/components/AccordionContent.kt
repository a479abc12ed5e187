/*
 * Resolves both Messages to text with the current Context only when rendered, then stacks them as
 * a spaced paragraph above a link-styled button.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.ThemeTokens
import de.torvonia.common.ui.compose.util.ComposableContent

/** An accordion item's content: the [body] paragraph, then a link labelled [action] that runs [onActionClick]. */
data class AccordionContent(
    val body: Message,
    val action: Message,
    val onActionClick: () -> Unit,
) : ComposableContent {

    @Composable
    override fun render() {
        // Message.get needs a Context, so it is read once here and used for both the body and the
        // action label.
        val context = LocalContext.current
        Column {
            // The bottom padding, taken from the theme's paragraph spacing, is what separates the
            // paragraph from the link below it.
            Texts.body1.TextString(
                body.get(context).toString(),
                Modifier.padding(bottom = ThemeTokens.dimensions.paragraphSpacing),
            )
            Buttons.link.Button(text = action.get(context).toString(), onClick = onActionClick)
        }
    }
}
