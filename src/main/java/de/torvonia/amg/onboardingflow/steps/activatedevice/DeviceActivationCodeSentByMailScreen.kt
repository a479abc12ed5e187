/*
 * Renders a scrollable activation screen inside a themed scaffold with a toolbar, showing an
 * image, a heading with justified body text, and a primary button. The two constructor callbacks
 * are its only outputs: onCloseClicked goes to the toolbar and onSubmitButtonClicked to the
 * button. render() is the entry point, and the private composables are called only from it, top to
 * bottom in one column.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

/**
 * Holds no state besides the two callbacks, which each render() call reads when wiring the toolbar
 * and the button.
 */
class DeviceActivationCodeSentByMailScreen(
    private val onSubmitButtonClicked: () -> Unit,
    private val onCloseClicked: () -> Unit
) : ComposableContent {

    @Composable
    private fun EnterCodeImage() {
        // A null contentDescription gives the image no accessibility label, so screen readers
        // treat it as decorative.
        Image(
            painter = painterResource(id = R.drawable.img_device_activation_code_sent_to_ogs),
            contentDescription = null
        )
    }

    @Composable
    private fun Headerline() {
        // Heading and body are stacked with a 16dp gap; only the body text is justified.
        Column {
            Texts.h2
                .TextString(
                    text = stringResource(id = R.string.device_activation_code_request_next_step_header),
                    color = AppTheme.colors.text.main
                )
            Spacers.verticalSpacer16dp()
            Texts.body1
                .TextString(
                    text = stringResource(id = R.string.device_activation_code_request_next_step_info),
                    color = AppTheme.colors.text.main,
                    textAlign = TextAlign.Justify
                )
        }
    }

    @Composable
    private fun SubmitButton(onClick: () -> Unit) {
        // The given onClick is passed through unchanged, and focusable(enabled = false) is added
        // to the button's modifier.
        Buttons.primary
            .Button(
                text = stringResource(id = R.string.activation_now),
                modifier = Modifier.focusable(enabled = false), onClick = onClick
            )
    }

    @Composable
    override fun render() {
        // The state is remembered so the scroll position survives recompositions of render().
        val verticalScrollState = rememberScrollState()
        AppTheme {
            // Scaffold padding is applied first so the content clears the toolbar; contentPadding
            // comes after verticalScroll, so it lies inside the scrolling area and scrolls with
            // the content.
            BaseScaffold(
                toolbar = getToolbar(
                    stringResource(id = R.string.device_activation),
                    50,
                    onCloseClicked
                )
            ) { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxWidth()
                        .verticalScroll(verticalScrollState)
                        .padding(AppTheme.spacings.contentPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Vertical order is image, 16dp gap, header, 48dp gap, button, centred
                    // horizontally and packed from the top.
                    EnterCodeImage()
                    Spacers.verticalSpacer16dp()
                    Headerline()
                    Spacers.verticalSpacer48dp()
                    SubmitButton(onClick = onSubmitButtonClicked)
                }
            }
        }
    }
}
