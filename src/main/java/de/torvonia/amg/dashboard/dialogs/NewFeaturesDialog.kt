/*
 * Shows a full-width modal dialog with an illustration, an HTML message in a WebView and a confirm
 * button. render builds the dialog, and the private composables Icon, Message and Button fill a
 * column whose upper part scrolls. A dismiss request calls onClose, while the button calls only
 * onPrimaryButtonClick, so the caller decides whether confirming also closes. The HTML's list tags
 * are given inline styles before it is loaded.
 */
package de.torvonia.amg.dashboard.dialogs

import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.torvonia.amg.dashboard.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent

@Stable
class NewFeaturesDialog(
    private val htmlContent: String,
    private val onPrimaryButtonClick: () -> Unit,
    override val onClose: () -> Unit,
): ComposableContent, OnCloseProvider {

    @Composable
    override fun render() {
        // With usePlatformDefaultWidth off, fillMaxWidth spans the window and the outer large
        // padding acts as the margin instead of the platform's dialog width.
        Dialog(
            onDismissRequest = onClose,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // Modifier order matters: the first padding lies outside the rounded background as a
            // margin, the second lies inside it as content padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.large)
                    .background(AppTheme.colors.surface.primary, MaterialTheme.shapes.medium)
                    .padding(
                        top = AppTheme.spacing.medium,
                        bottom = AppTheme.spacing.large,
                        start = AppTheme.spacing.large,
                        end = AppTheme.spacing.large,
                    ),
            ) {
                // weight(1f, fill = false) lets the inner column shrink to the height left over
                // when content is tall, so the button is never pushed off-screen; short content
                // takes only the height it needs.
                Column {
                    // Icon and message scroll, the button stays below them
                    Column(
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState()),
                    ) {
                        Icon()
                        Message()
                    }
                    Button()
                }
            }
        }
    }

    @Composable
    private fun Button() {
        Spacers.verticalSpacer16dp()
        // The click only forwards to the callback, so the dialog stays open unless the caller
        // removes it.
        Buttons.primary.Button(
            text = stringResource(R.string.confirm),
            onClick = { onPrimaryButtonClick() },
        )
    }

    @Composable
    private fun ColumnScope.Icon() {
        Spacers.verticalSpacer16dp()
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.img_new_features),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(195.dp),
        )
    }

    @Composable
    private fun Message() {
        Spacers.verticalSpacer16dp()
        // update loads the styled HTML into the WebView created by factory, with no base URL or
        // history URL.
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    // The surrounding Column does the scrolling, so the WebView shows no bar of
                    // its own.
                    isVerticalScrollBarEnabled = false
                }
            },
            update = { webView ->
                webView.loadDataWithBaseURL(
                    null,
                    htmlContent
                        .replace("<ul>", ulStyleTag)
                        .replace("<li>", liStyleTag),
                    "text/html",
                    "utf-8",
                    null
                )
            }
        )
    }

    companion object {
        /**
         * Only bare "<ul>" and "<li>" tags match; for example, "<ul><li>A</li></ul>" gets an
         * unpadded list with each item indented 1em, but "<li class=x>" stays unchanged.
         */
        private const val ulStyleTag = "<ul style=\"list-style-position: outside; padding-left: 0;\">"
        private const val liStyleTag = "<li style=\"margin-left: 1em;\">"
    }
}
