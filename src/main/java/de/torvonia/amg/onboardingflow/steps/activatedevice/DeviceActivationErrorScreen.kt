/*
 * Shows a failed device activation screen: a scrollable, horizontally centred column holding a
 * failure image, a caption with a headline below it, and a primary button. The class keeps two
 * callbacks supplied by its creator. render wraps everything in AppTheme and BaseScaffold, hands
 * onCloseClicked to the toolbar built by getToolbar and hands onSubmitClicked to the button. The
 * private composables only build pieces, and render places them in a fixed top-to-bottom order.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * Used only as the second argument to getToolbar; the image in this screen does not take its size
 * from it.
 */
private const val imageSize = 50

/**
 * Keeps no state of its own, so each render call draws the same layout and only forwards clicks to
 * the two callbacks.
 */
class DeviceActivationErrorScreen(
    private val onSubmitClicked: () -> Unit,
    private val onCloseClicked: () -> Unit,
) : ComposableContent {

    @Composable
    private fun EnterCodeImage() {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.img_activation_failed),
            contentDescription = null,
        )
    }

    @Composable
    private fun Headerline() {
        Column {
            Texts.caption2.TextString(
                text = stringResource(R.string.registration_activation_enter_device_activation_error_header),
                color = AppTheme.color.neutral8.base,
            )

            Spacers.verticalSpacer16dp()

            Texts.h2.TextString(
                text = stringResource(R.string.registration_activation_enter_device_activation_error_info),
                color = AppTheme.color.neutral8.base,
                textAlign = TextAlign.Center,
            )
        }
    }

    @Composable
    private fun SubmitButton(onClick: () -> Unit) {
        Buttons.primary.Button(
            text = stringResource(R.string.contact_aok),
            modifier = Modifier.focusable(enabled = false),
            onClick = onClick,
        )
    }

    @Composable
    override fun render() {
        // Remembered so the scroll position survives recomposition of render.
        val scrollState = rememberScrollState()
        AppTheme {
            // The scaffold's padding is applied before verticalScroll and screenPadding after it,
            // so the outer inset stays fixed while the inner margin scrolls with the content.
            BaseScaffold(
                toolbar = getToolbar(stringResource(R.string.device_activation), imageSize, onCloseClicked),
            ) { padding: PaddingValues ->
                Column(
                    modifier =
                        Modifier
                            .padding(padding)
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(AppTheme.dimensions.screenPadding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    EnterCodeImage()
                    Spacers.verticalSpacer16dp()
                    Headerline()
                    // A larger gap than the 16dp spacers above it sets the button apart from the
                    // text.
                    Spacers.verticalSpacer48dp()
                    SubmitButton(onSubmitClicked)
                }
            }
        }
    }
}
