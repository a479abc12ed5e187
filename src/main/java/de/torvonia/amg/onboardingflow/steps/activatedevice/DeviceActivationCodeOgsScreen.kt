/*
 * Builds a Compose screen for a device activation step, showing an image, a heading with justified
 * explanatory text, and two stacked buttons. The three constructor callbacks are the only way the
 * screen reports user actions: activate, open the online portal, or close. render wraps everything
 * in AppTheme and BaseScaffold, whose toolbar comes from getToolbar with onCloseClicked passed
 * through. The body is a vertically scrollable, horizontally centered column, so content taller
 * than the screen can still be reached.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent

class DeviceActivationCodeOgsScreen(
    val onActivateNowClicked: () -> Unit,
    val onOnlinePortalClicked: () -> Unit,
    val onCloseClicked: () -> Unit
) : ComposableContent {
    @Composable
    override fun render() {
        // Remembered so the scroll position survives recomposition instead of resetting to the
        // top.
        val scrollState = rememberScrollState()
        AppTheme {
            BaseScaffold(
                toolbar = getToolbar(
                    title = stringResource(id = R.string.device_activation),
                    50,
                    onCloseClicked = onCloseClicked
                ),
            ) {
                // padding(it) applies the scaffold's inner padding before anything else so the
                // content clears the toolbar. The last padding sits after verticalScroll, so it
                // moves with the scrolled content.
                Column(
                    Modifier
                        .padding(it)
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(state = scrollState)
                        .padding(AppTheme.spacing.top),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    EnterCodeImage()
                    Spacers.Spacer16Dp()
                    Headerline()
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                    // Both buttons get their callbacks straight from the constructor, so what they
                    // do is decided entirely by whoever creates the screen.
                    SubmitButton(onActivateNowClicked)
                    Spacers.Spacer8Dp()
                    OnlinePortalButton(onOnlinePortalClicked)
                    Spacers.Spacer8Dp()
                }
            }
        }
    }

    @Composable
    private fun Headerline() {
        // A plain Modifier lets this column wrap its content, and the parent's CenterHorizontally
        // then centers the whole text block.
        Column(modifier = Modifier) {
            Texts.h2.TextString(
                stringResource(R.string.device_activation_code_request_now_header),
                color = AppTheme.colors.text.normalTextColor
            )
            Spacers.Spacer8Dp()
            Texts.body1.TextString(
                stringResource(R.string.device_activation_code_request_now_info),
                color = AppTheme.colors.text.normalTextColor, textAlign = TextAlign.Justify
            )
        }
    }

    @Composable
    private fun EnterCodeImage() {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.img_device_activation_code_sent_to_ogs),
            contentDescription = null
        )
    }

    /**
     * A null onClick is replaced by an empty lambda, so the button still renders but does nothing
     * when tapped.
     */
    @Composable
    private fun SubmitButton(onClick: (() -> Unit)?) {
        Buttons.primary
            .Button(
                text = stringResource(id = R.string.activation_now),
                modifier = Modifier.focusable(false),
                onClick = onClick ?: {}
            )
    }

    /**
     * Handles a null onClick the same way as SubmitButton, but uses the secondary button style.
     */
    @Composable
    private fun OnlinePortalButton(onClick: (() -> Unit)?) {
        Buttons.secondary
            .Button(
                text = stringResource(id = R.string.onlineportal),
                modifier = Modifier.focusable(false),
                onClick = onClick ?: {}
            )
    }
}
