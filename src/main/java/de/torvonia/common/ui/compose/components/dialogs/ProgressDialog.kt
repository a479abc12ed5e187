/*
 * Renders a modal progress indicator as a ComposableContent object: the caller constructs
 * ProgressDialog with an optional message and dismiss callback, then calls render from a
 * composable. render opens a Dialog whose dismiss flags depend only on whether onDismiss is null,
 * and lays out a padded, clipped surface with the spinner above the message. The message is turned
 * into text only at render time, using the current context.
 */
package de.torvonia.common.ui.compose.components.dialogs

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.dialogs.utils.AokDialogDefaults
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

// Shows a loading spinner and an optional message in a dialog, blocking interaction with the rest of the application.
// Back presses and taps outside of the dialog only dismiss it if an 'onDismiss' function is passed via the constructor.
@Immutable
class ProgressDialog(
    val message: Message? = null,
    val onDismiss: (() -> Unit)? = null,
) : ComposableContent {
    /**
     * Must be called from a composition; each call emits a Dialog built from the values fixed at
     * construction.
     */
    @Composable
    override fun render() {
        // Without onDismiss an empty lambda is passed, because Dialog requires a callback even
        // when back presses and outside taps are disabled.
        Dialog(
            onDismissRequest = onDismiss ?: {},
            properties = DialogProperties(
                dismissOnBackPress = onDismiss != null,
                dismissOnClickOutside = onDismiss != null,
                usePlatformDefaultWidth = false
            )
        ) {
            // Fills the width minus the horizontal dialog padding; the clip to
            // AokDialogDefaults.shape comes before the background, so the background is also cut
            // to that shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.dialogPadding)
                    .clip(AokDialogDefaults.shape)
                    .background(AppTheme.colors.surface.dialog, MaterialTheme.shapes.medium)
            ) {
                Column(
                    modifier = Modifier.padding(AppTheme.spacing.dialogPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Read inside the dialog content and used only to resolve the message below.
                    val context: Context = LocalContext.current

                    TreeLoadingSpinnerComponent.render()
                    // The spacer and text are emitted only for a non-null message, so without one
                    // the dialog shows the spinner alone.
                    message?.let { it ->
                        Spacers.verticalSpacer16dp()
                        Texts.h2.TextString(it.get(context).toString())
                    }
                }
            }
        }
    }
}

/**
 * Previewed in light and dark mode at 400 by 300 dp.
 */
@ScalingPreviews
@Preview(
    group = "Light Mode",
    widthDp = 400,
    heightDp = 300
)
@Preview(
    group = "Dark Mode",
    widthDp = 400,
    heightDp = 300,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PreviewProgressDialog() {
    AppTheme {
        // A message is set so the preview shows the text below the spinner.
        ProgressDialog(
            message = Message.Text("Loading"),
            onDismiss = {},
        ).render()
    }
}
