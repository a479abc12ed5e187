/*
 * Shows the device-activation onboarding step as a Compose screen. Each render reads
 * DeviceActivationState from the shared AtomicStateHolder and lays out, in order, an image, a
 * header, a code input, a submit button and a request-code button inside a scrolling scaffold. The
 * screen holds no logic of its own. Pin edits, QR clicks, submits, code requests and close all go
 * to the constructor callbacks, and their effects come back only as new state in the holder. A
 * null state gives an empty code field and disabled buttons with no progress shown.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import de.torvonia.common.ui.compose.components.inputs.CodeInput
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * Callers keep ownership of the state holder and callbacks. The screen only reads the holder and
 * invokes the callbacks.
 */
class DeviceActivationScreen(
    private val state: AtomicStateHolder<DeviceActivationState>,
    private val onRequestCodeButtonClicked: () -> Unit,
    private val onPinCodeChanged: (String?) -> Unit,
    private val onQrCodeClick: () -> Unit,
    private val onSubmitClick: () -> Unit,
    private val onCloseClicked: () -> Unit,
) : ComposableContent {

    @Composable
    private fun codeInput(
        deviceActivationState: DeviceActivationState?,
        onPinCodeChanged: (String?) -> Unit,
        onQrCodeClick: (() -> Unit),
        onSubmitClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both values are remembered once and never reassigned, so the field is always enabled
            // and always capped at 8 characters.
            val enabled by remember { mutableStateOf(true) }
            val maxLength by remember { mutableStateOf(8) }
            // An empty string stands in for a missing state or pin, so CodeInput never receives
            // null text.
            val pinCode = deviceActivationState?.pinCode ?: ""
            val hint = stringResource(R.string.code_input_activation_code)
            // The message itself is passed as errorText. It is null whenever the state is null.
            val errorMessage = deviceActivationState?.pinCodeErrorMessage
            // The keyboard action calls onSubmitClick directly, so it does not go through the
            // submit button's submitEnabled check.
            CodeInput(
                text = pinCode,
                hint = hint,
                enabled = enabled,
                onChange = onPinCodeChanged,
                modifier = Modifier.fillMaxWidth(),
                maxLength = maxLength,
                errorText = errorMessage,
                onQrCodeClick = onQrCodeClick,
                onImeAction = onSubmitClick,
            )
        }
    }

    @Composable
    private fun enterCodeImage() {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.img_enter_code),
            contentDescription = null
        )
    }

    @Composable
    private fun headerLine() {
        // Stacks the title above the instruction text with a small gap, both centred.
        Column {
            Texts.h2.TextString(
                text = stringResource(R.string.device_activation_header),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )
            Spacers.verticalSpacerSmall()
            Texts.body1.TextString(
                text = stringResource(R.string.device_activation_input_info),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun submitButton(
        onClick: () -> Unit,
        deviceActivationState: DeviceActivationState?,
        bringIntoViewRequester: BringIntoViewRequester
    ) {
        // The button's enabled and loading flags default to false when the state is null. For
        // example, a null state shows an inactive button without a spinner. The modifier attaches
        // the requester created in render.
        Buttons.primary.Button(
            modifier = Modifier.focusable(enabled = false).bringIntoViewRequester(bringIntoViewRequester),
            text = stringResource(R.string.device_activation_button_title),
            enabled = deviceActivationState?.submitEnabled ?: false,
            isLoading = deviceActivationState?.showProgress?: false,
            onClick = onClick
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun render() {
        // Reading the value during composition ties render to the holder, so each new state
        // recomposes the screen with fresh values.
        val deviceActivationState = state.collectAsState().value
        val scrollState = rememberScrollState()
        // Remembered so the same requester, like the scroll state above it, survives
        // recompositions.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }

        AppTheme {
            // Inside content, the scaffold's padding is applied before verticalScroll and the
            // screen padding after it. The scaffold's padding keeps content clear of the toolbar,
            // while the screen padding sits inside the scrolling area and moves with the content.
            BaseScaffold(
                toolbar = getToolbar(
                    title = stringResource(R.string.device_activation),
                    progress = 75,
                    onCloseClicked = onCloseClicked,
                ),
                content = { padding ->
                    Column(
                        modifier = Modifier
                            .padding(padding)
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(AppTheme.dimensions.screenPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        enterCodeImage()
                        Spacers.verticalSpacer8dp()
                        headerLine()
                        Spacers.verticalSpacer8dp()
                        // The constructor callbacks are passed straight through, so pin edits and
                        // QR clicks reach the caller unchanged.
                        codeInput(
                            deviceActivationState,
                            onPinCodeChanged,
                            onQrCodeClick,
                            onSubmitClick
                        )

                        Spacers.verticalSpacer24dp()
                        // Submit comes after the input and uses the same onSubmitClick as the
                        // keyboard action.
                        submitButton(onSubmitClick, deviceActivationState, bringIntoViewRequester)


                        Spacers.verticalSpacer40dp()
                        Texts.caption1.TextString(
                            text = stringResource(R.string.device_activation_no_code_question)
                        )
                        // Disabled unless the state exists and has requestCodeEnabled set. The
                        // lambda forwards each click to onRequestCodeButtonClicked.
                        Buttons.secondary.Button(
                            text = stringResource(R.string.device_activation_request_code),
                            enabled = deviceActivationState?.requestCodeEnabled ?: false,
                            onClick = { onRequestCodeButtonClicked() }
                        )
                    }
                },
            )
        }
    }


}
