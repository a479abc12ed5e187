/*
 * Renders the login step of the onboarding flow with Jetpack Compose: a welcome line, username and
 * password fields, an optional error text, a forgot-password link, a submit button, and links to
 * registration and further information. The view-model overload observes the view model's login
 * state and loading LiveData. It hands them, together with method references for each user action,
 * to the stateless overload that draws the layout. The inputs and all three links are switched by
 * state.uiElementEnabled, while the submit button also depends on the separate enabled flag.
 * Password edits travel upward as CharArray rather than String.
 */
package de.torvonia.amg.onboardingflow.steps.login

import de.torvonia.common.ui.compose.modifiers.autofill
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.buttons.DefaultButtons
import de.torvonia.common.ui.compose.components.buttons.LinkLikeHintButton
import de.torvonia.common.ui.compose.components.inputs.LabelAnimationMode
import de.torvonia.common.ui.compose.components.inputs.InputTextField
import de.torvonia.common.ui.compose.components.OnboardingLayout
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.amg.onboardingflow.steps.login.LoginViewModel
import de.torvonia.amg.onboardingflow.steps.login.LoginViewState
import ui.message.ErrorNotice

object LoginScreen {

    @Composable
    private fun ErrorText(message: Message?) {
        // Nothing is drawn, not even the spacer, when there is no message; otherwise the Message
        // is resolved to text with the current Android context and shown centred in the error
        // colour.
        if (message != null) {
            Spacers.verticalSpacer32dp()
            Texts.h3.TextString(
                text = message.get(LocalContext.current).toString(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.error,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The button is clickable only when the state marks the form as submittable and enabled is
     * true, and it shows its loading indicator whenever the state turns the other controls off.
     * For example, enabled = false with isSubmittable = true gives a disabled button carrying the
     * offline notice, while enabled = true lets state.buttonState decide the notice.
     */
    @Composable
    private fun SubmitButton(
        state: LoginViewState,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        DefaultButtons.primary.Button(
            text = stringResource(R.string.login_now),
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            enabled = state.isSubmittable && enabled,
            isLoading = !state.uiElementEnabled,
            errorNotice = if (enabled.not()) {
                ErrorNotice.OfflineError
            } else {
                state.buttonState
            },
            onClick = onClick
        )
    }

    @Composable
    fun Content(viewModel: LoginViewModel) {
        // Both LiveData sources get initial values, a default LoginViewState and false, so the
        // first composition has something to draw before the view model emits.
        val state by viewModel.loginViewState.observeAsState(LoginViewState())
        val loading by viewModel.loading.observeAsState(false)
        // The loading flag from the view model is passed on as enabled, which only gates the
        // submit button and its offline notice; the other controls follow
        // state.uiElementEnabled.
        Content(
            state = state,
            enabled = loading,
            onUsernameChanged = viewModel::onUsernameChanged,
            onPasswordChanged = viewModel::onPasswordChanged,
            onPasswordForgotten = viewModel::onPasswordForgotten,
            onRegister = viewModel::onRegisterClicked,
            onSubmit = viewModel::onLoginClicked,
            onFurtherInformation = viewModel::onFurtherInformationClicked,
        )
    }

    /**
     * Every callback defaults to a no-op, so this overload can be composed with only a state and
     * the enabled flag; all drawing happens here and no view model is touched.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content(
        state: LoginViewState,
        enabled: Boolean,
        onUsernameChanged: (String) -> Unit = {},
        onPasswordChanged: (CharArray) -> Unit = {},
        onPasswordForgotten: () -> Unit = {},
        onRegister: () -> Unit = {},
        onSubmit: () -> Unit = {},
        onFurtherInformation: () -> Unit = {},
    ) {
        // Moves the focus from the username field to the password field
        val focusRequester = FocusRequester()
        // The controller can be null, which is why every hide call below goes through the ?.
        // operator.
        val keyboard = LocalSoftwareKeyboardController.current
        AppTheme {
            OnboardingLayout {

                Spacers.verticalSpacer12dp()

                // The insurance name from the state is formatted into the welcome string resource.
                val welcomeText = stringResource(R.string.login_welcome, state.insuranceName)

                Texts.body1.TextString(
                    text = welcomeText,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                Spacers.verticalSpacer16dp()
                Texts.body2.TextResource(R.string.login_intro_text)
                Spacers.verticalSpacer32dp()
                // Typed text and autofilled usernames both reach onUsernameChanged, and the
                // keyboard action on this field jumps to the password field through the shared
                // focus requester.
                InputTextField(
                    value = state.username.asString(),
                    modifier = Modifier.autofill(listOf(AutofillType.Username), onFill = onUsernameChanged),
                    label = stringResource(R.string.username),
                    labelAnimationMode = LabelAnimationMode.IMPLICIT,
                    enabled = state.uiElementEnabled,
                    keyboardActions = KeyboardActions { focusRequester.requestFocus() },
                    keyboardType = KeyboardType.Text,
                    onValueChange = onUsernameChanged
                )
                Spacers.verticalSpacer16dp()

                // Autofill and typing both deliver a String here, which is turned into a CharArray
                // before onPasswordChanged; input length is capped by state.passwordMaxLength, and
                // the keyboard action closes the keyboard instead of moving focus.
                InputTextField(
                    value = state.password.string,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .autofill(listOf(AutofillType.Password)) { onPasswordChanged(it.toCharArray()) },
                    label = stringResource(R.string.password),
                    isPassword = true,
                    labelAnimationMode = LabelAnimationMode.IMPLICIT,
                    maxChar = state.passwordMaxLength,
                    enabled = state.uiElementEnabled,
                    keyboardActions = KeyboardActions { keyboard?.hide() },
                    keyboardType = KeyboardType.Password,
                    onValueChange = { onPasswordChanged(it.toCharArray()) }
                )

                ErrorText(state.errorMessage)

                Spacers.verticalSpacer8dp()

                DefaultButtons.link.Button(
                    text = stringResource(R.string.login_forgot_password),
                    modifier = Modifier.align(Alignment.End),
                    enabled = state.uiElementEnabled,
                    onClick = onPasswordForgotten
                )

                Spacers.verticalSpacer16dp()

                // The click first hides the keyboard and only then hands control to onSubmit.
                SubmitButton(state, enabled) {
                    keyboard?.hide()
                    onSubmit()
                }

                Spacers.verticalSpacer32dp()

                // Both hint links below follow the same uiElementEnabled flag as the form fields,
                // so they cannot be used while the state turns the controls off.
                LinkLikeHintButton(
                    hintText = stringResource(R.string.login_no_account_yet),
                    buttonText = stringResource(R.string.login_register_now),
                    enabled = state.uiElementEnabled,
                    onClick = onRegister
                )

                LinkLikeHintButton(
                    hintText = stringResource(R.string.login_further_information),
                    buttonText = stringResource(R.string.login_legal),
                    enabled = state.uiElementEnabled,
                    onClick = onFurtherInformation
                )
            }
        }

    }

}
