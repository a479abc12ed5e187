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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.ui.compose.components.FutureText
import de.torvonia.common.ui.compose.components.Spacer
import de.torvonia.common.ui.compose.components.WizardScaffold
import de.torvonia.common.ui.compose.components.buttons.FutureButton
import de.torvonia.common.ui.compose.components.inputs.AFieldPinCodeVisibility
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * The bringIntoViewRequester API used for the submit button is marked experimental in Compose
 * Foundation, so this opt-in is required.
 */
@OptIn(ExperimentalFoundationApi::class)
class RequestDeviceActivationScreen(
    private val state: AtomicStateHolder<RequestDeviceActivationScreenState>,
    private val onSubmitClicked: () -> Unit,
    private val onCloseClicked: () -> Unit
) : ComposableContent {

    @Composable
    override fun render() {
        // Reading the collected value here recomposes the whole screen whenever the state holder
        // emits, which keeps the enabled flag of the submit button current.
        val screenState = state.collectAsState().value
        // Remembered so the scroll position survives recomposition instead of jumping back to the
        // top.
        val scrollState = rememberScrollState()

        // Used to pull the submit button into view
        val bringIntoViewRequester = remember { BringIntoViewRequester() }

        AppTheme {
            val title = stringResource(R.string.device_activation)
            // Scaffold padding is applied before verticalScroll so its insets stay fixed outside
            // the scrolling area, while contentPadding comes after it and scrolls with the
            // content. Swapping the order changes which padding scrolls.
            WizardScaffold(
                headline = Headline(title, 25, onCloseClicked),
                content = { innerPadding ->
                    Column(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(AppTheme.spacing.contentPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Content order is image, then header text, then submit button, with a
                        // footer spacer keeping the last element clear of the bottom edge.
                        EnterCodeImage()
                        Headerline()
                        Spacer.P8()
                        SubmitButton(
                            onClick = onSubmitClicked,
                            screenState = screenState,
                            bringIntoViewRequester = bringIntoViewRequester
                        )
                        Spacer.Footer()
                    }
                }
            )
        }
    }


    @Composable
    private fun EnterCodeImage() {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.img_device_activation_code_sent_via_mail),
            contentDescription = null
        )
    }

    @Composable
    private fun Headerline() {
        Column {
            FutureText.headline.Text(
                text = stringResource(R.string.device_activation_code_request_mail_header),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )
            Spacer.Paragraph()
            FutureText.body.Text(
                text = stringResource(R.string.device_activation_code_request_mail_info),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * UI for entering the activation code.
     */
    @Composable
    private fun CodeInput(
        deviceActivationState: DeviceActivationState?,
        onPinChange: (String) -> Unit,
        onPinComplete: () -> Unit,
        onPinError: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val visible = remember { mutableStateOf(true) }
            val maxLength = remember { mutableStateOf(8) }

            AFieldPinCodeVisibility(
                value = deviceActivationState?.pinCode ?: "",
                label = stringResource(R.string.code_input_activation_code),
                maxLength = maxLength.value,
                onPinChange = onPinChange,
                onPinComplete = onPinComplete,
                onPinError = onPinError,
                visible = visible.value,
                supportMessage = deviceActivationState?.pinCodeErrorMessage,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    @Composable
    private fun SubmitButton(
        onClick: () -> Unit,
        screenState: RequestDeviceActivationScreenState?,
        bringIntoViewRequester: BringIntoViewRequester
    ) {
        // The button stays disabled while the screen state is null, so nothing can be submitted
        // before a state arrives. It is also excluded from focus traversal.
        FutureButton.emphasizedPrimary.Button(
            text = stringResource(R.string.device_activation_code_request),
            modifier = Modifier
                .focusable(false)
                .bringIntoViewRequester(bringIntoViewRequester),
            isEnabled = screenState?.isSubmitEnabled ?: false,
            onClick = onClick,
        )
    }
}
