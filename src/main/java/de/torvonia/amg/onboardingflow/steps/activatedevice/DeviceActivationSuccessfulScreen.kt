/*
 * Shows the confirmation page that follows device activation. It is a ComposableContent whose
 * render() draws one scrollable, centred column inside the app theme and a base scaffold. The
 * column holds a picture, a header with an explanatory paragraph, and a primary button. The class
 * keeps no state beyond the submit callback, and the scroll position is remembered inside
 * composition. The button is the only control on the page, and it calls onSubmitClicked unchanged.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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

class DeviceActivationSuccessfulScreen(
    private val onSubmitClicked: () -> Unit
) : ComposableContent {

    @Composable
    override fun render() {
        // Remembered across recompositions, so the column keeps its scroll offset while this
        // screen stays composed.
        val scrollState = rememberScrollState()
        AppTheme {
            BaseScaffold(
                toolbar = getToolbar(stringResource(R.string.device_activation), 100)
            ) { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(AppTheme.dimensions.defaultPadding),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    EnterCodeImage()
                    Spacers.ExtraLarge()
                    Headerline()
                    Spacers.Large()
                    SubmitButton()
                }
            }
        }
    }

    @Composable
    private fun EnterCodeImage() {
        // A null contentDescription leaves the image out of screen-reader output, treating it as
        // decoration.
        Image(
            painter = painterResource(R.drawable.img_device_activation_successful),
            contentDescription = null
        )
    }

    @Composable
    private fun Headerline() {
        Column {
            Texts.h2.TextString(
                text = stringResource(R.string.device_activation_enter_device_activation_success_header),
                color = AppTheme.colors.onboardingColors.defaultFontColor
            )
            Spacers.ExtraLarge()
            Texts.body1.TextString(
                text = stringResource(R.string.device_activation_enter_device_activation_success_info),
                color = AppTheme.colors.onboardingColors.defaultFontColor,
                textAlign = TextAlign.Justify
            )
        }
    }

    @Composable
    private fun SubmitButton() {
        // onClick is the constructor callback itself, so every press goes straight to the screen's
        // owner.
        Buttons.primary.Button(
            text = stringResource(R.string.use_app_now_btn),
            modifier = Modifier.focusable(enabled = false),
            onClick = onSubmitClicked
        )
    }
}
