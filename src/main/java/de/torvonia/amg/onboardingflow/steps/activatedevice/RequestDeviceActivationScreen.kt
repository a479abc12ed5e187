/*
 * Shows the onboarding step where the user asks for a device activation code: a scaffold with a
 * close toolbar, an illustration, a header with explanatory text and a submit button. The screen's
 * only inputs are the state holder and two callbacks passed in by the caller, so the screen itself
 * decides nothing. The holder's current state is read on every render and passed down to the
 * submit button, which uses showProgress for its enabled and loading look. Clicking submit or
 * close just invokes the matching callback.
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
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * Holds the state holder and callbacks as constructor fields, so each render reads the same holder
 * and calls the same handlers.
 */
@OptIn(ExperimentalFoundationApi::class)
class RequestDeviceActivationScreen(
    private val state: AtomicStateHolder<RequestDeviceActivationScreenState>,
    private val onSubmitClicked: () -> Unit,
    private val onCloseClicked: () -> Unit
) : ComposableContent {

    @Composable
    override fun render() {
        // Reads the current value from the holder; the value may be null, and every child handles
        // that case.
        val screenState = state.collectAsState().value
        // Remembered so the scroll position survives recomposition, for example when showProgress
        // flips.
        val scrollState = rememberScrollState()

        // Used to pull the submit button into view
        val bringIntoViewRequester = remember { BringIntoViewRequester() }

        AppTheme {
            val title = stringResource(R.string.device_activation)
            // In the Column below, padding(innerPadding) comes before verticalScroll, so the
            // scaffold insets stay fixed; the content padding comes after it, so that padding
            // scrolls with the content.
            BaseScaffold(
                toolbar = getToolbar(title, 25, onCloseClicked),
                content = { innerPadding ->
                    Column(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(AppTheme.spacing.contentPadding),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Children stack top to bottom, centered horizontally by the Column's
                        // alignment.
                        EnterCodeImage()
                        Headerline()
                        Spacers.verticalSpacer8dp()
                        SubmitButton(
                            onClick = onSubmitClicked,
                            screenState = screenState,
                            bringIntoViewRequester = bringIntoViewRequester
                        )
                        Spacers.verticalSpacer40dp()
                    }
                }
            )
        }
    }


    @Composable
    private fun EnterCodeImage() {
        // A null contentDescription makes accessibility services treat the illustration as
        // decorative.
        Image(
            painter = painterResource(R.drawable.img_device_activation_code_sent_via_mail),
            contentDescription = null
        )
    }

    @Composable
    private fun Headerline() {
        // A nested Column keeps the heading and body text together, with a 16dp gap between them.
        Column {
            Texts.h2.TextString(
                text = stringResource(R.string.device_activation_code_request_mail_header),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center
            )
            Spacers.verticalSpacer16dp()
            Texts.body1.TextString(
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
        // The Row centers the input horizontally and vertically inside the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remembered per composition and initialized to true; it feeds the input's enabled
            // flag.
            val visible = remember { mutableStateOf(true) }
            // Remembered cap on the input length, starting at 8 and passed as maxLength.
            val maxLength = remember { mutableStateOf(8) }

            // Fully qualified to tell the shared input component apart from this private
            // CodeInput. The pin text and error message come from the nullable state, falling back
            // to an empty field when the state is absent, and the IME action maps to
            // onPinComplete.
            de.torvonia.common.ui.compose.components.inputs.CodeInput(
                text = deviceActivationState?.pinCode ?: "",
                hint = stringResource(R.string.code_input_activation_code),
                maxLength = maxLength.value,
                onChange = onPinChange,
                onImeAction = onPinComplete,
                onQrCodeClick = null,
                enabled = visible.value,
                errorText = deviceActivationState?.pinCodeErrorMessage,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Maps showProgress to the button's two flags. If it is true, the button is disabled and
     * loading; if false, it is enabled and not loading; if the state is null, the button is
     * disabled and not loading.
     */
    @Composable
    private fun SubmitButton(
        onClick: () -> Unit,
        screenState: RequestDeviceActivationScreenState?,
        bringIntoViewRequester: BringIntoViewRequester
    ) {
        // The button stays disabled while the screen state is null or the request is in progress,
        // so nothing can be submitted twice. It is also excluded from focus traversal.
        Buttons.primary.Button(
            text = stringResource(R.string.device_activation_code_request),
            modifier = Modifier
                .focusable(false)
                .bringIntoViewRequester(bringIntoViewRequester),
            enabled = screenState?.showProgress == false,
            isLoading = screenState?.showProgress ?: false,
            onClick = onClick,
        )
    }
}
