/*
 * Renders a change-password form and wires it to a view model. Content gets a
 * ChangePasswordViewModel from Koin, scoped to the hosting activity, and calls initialize on it.
 * It then reads the view model's state and snackbar LiveData and passes them, along with the view
 * model's method references, to Layout. Layout wraps Body in the app theme and a scaffold that
 * hosts the snackbar. Body draws three password fields whose edits report all three passwords
 * together, so the view model always gets a complete set. Error texts, enabled flags, the length
 * limit and the loading indicator all come from ChangePasswordState, which makes the view model
 * the only source of what the form shows.
 */
package de.torvonia.amg.more.settings.password.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.more.R
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordState
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordViewModel
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.inputs.InputTextField
import de.torvonia.common.ui.compose.components.inputs.LabelAnimationMode
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import cafe.adriel.voyager.androidx.AndroidScreen
import org.koin.androidx.compose.koinViewModel

class ChangePasswordScreen : AndroidScreen() {

    /**
     * Stateless form content: it only reads state and raises callbacks, so every change must come
     * back as a new state from the caller. Its two focus requesters chain the keyboard's Next
     * action from the old-password field to the new-password field, and from there to the repeat
     * field. The software keyboard controller may be null, which is why it is only used through a
     * safe call.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun Body(
        state: ChangePasswordState,
        paddingValues: PaddingValues,
        onSaveClick: () -> Unit = {},
        onPasswordForgottenClick: () -> Unit = {},
        onInfoClick: () -> Unit = {},
        onInputChanged: (Password, Password, Password) -> Unit = { _, _, _ -> },
    ) {
        // These requesters only work once they are attached through focusRequester on the second
        // and third fields below; the first field has none, because nothing moves focus back to
        // it.
        val newPasswordFocusRequester = FocusRequester()
        val repeatNewPasswordFocusRequester = FocusRequester()
        val keyboardController = LocalSoftwareKeyboardController.current

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(AppTheme.dimensions.screenPadding)
                .semantics {},
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Information text and "i" icon, explaining how the password should be built
            Row {
                // weight(1f) gives the info text all the row width that the icon button leaves
                // free. mergeDescendants makes accessibility services read the text as one node.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = true) {},
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Texts.caption2.Text(
                        text = stringResource(R.string.change_password_info_text),
                    )
                }
                Column {
                    IconButton(
                        onClick = onInfoClick,
                    ) {
                        // The icon has no content description, so a screen reader announces the
                        // button without a spoken label.
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                }
            }
            Spacers.verticalSpacer24dp()
            // Information about password constraints
            Texts.body2.Text(
                text = stringResource(R.string.password_recommendation_text),
            )
            // Each of the three fields below sends the whole triple to onInputChanged. The edited
            // password is built from the new text, and the other two are new Password objects made
            // from the values already in state. For example, typing into the new-password field
            // sends (old from state, typed text, repeat from state).
            Spacers.verticalSpacer16dp()
            // Input field for old password
            InputTextField(
                value = state.oldPassword.string,
                label = stringResource(R.string.change_password_enter_old),
                onValueChange = { newValue ->
                    // The old password is converted into a Password instance if it's changed
                    onInputChanged(
                        Password(newValue.toCharArray()),
                        Password(state.newPassword.value),
                        Password(state.newPasswordRepeat.value),
                    )
                },
                imeAction = ImeAction.Next,
                isPassword = true,
                maxChar = state.passwordMaxLength,
                error = state.oldPasswordError.isNotNullOrBlank(),
                noticeText = state.oldPasswordError,
                enabled = state.uiElementsEnabled,
                labelAnimationMode = LabelAnimationMode.IMPLICIT,
                keyboardActions = KeyboardActions(
                    onAny = {
                        newPasswordFocusRequester.requestFocus()
                    },
                ),
            )
            // The forgotten-password button is centred and turned off while uiElementsEnabled is
            // false, the same flag that locks the input fields.
            Spacers.verticalSpacer8dp()
            // "Password forgotten?" button
            Buttons.tertiary.Button(
                text = stringResource(R.string.password_forgotten),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = state.uiElementsEnabled,
                onClick = onPasswordForgottenClick,
            )
            // This field carries the first focus requester, so the old-password field's keyboard
            // action lands here.
            Spacers.verticalSpacer8dp()
            // Input field for new password
            InputTextField(
                modifier = Modifier.focusRequester(newPasswordFocusRequester),
                value = state.newPassword.string,
                label = stringResource(R.string.change_password_enter_new),
                onValueChange = { newValue ->
                    // The new password is converted into a Password instance if it's changed
                    onInputChanged(
                        Password(state.oldPassword.value),
                        Password(newValue.toCharArray()),
                        Password(state.newPasswordRepeat.value),
                    )
                },
                imeAction = ImeAction.Next,
                isPassword = true,
                error = state.newPasswordError.isNotNullOrBlank(),
                noticeText = state.newPasswordError,
                enabled = state.uiElementsEnabled,
                maxChar = state.passwordMaxLength,
                labelAnimationMode = LabelAnimationMode.IMPLICIT,
                keyboardActions = KeyboardActions(
                    onAny = {
                        repeatNewPasswordFocusRequester.requestFocus()
                    },
                ),
            )
            // The repeat field uses ImeAction.Send and only handles onSend. Its keyboard action
            // therefore tries to save instead of moving focus.
            Spacers.verticalSpacer16dp()
            // Input field for new password repeat
            InputTextField(
                modifier = Modifier.focusRequester(repeatNewPasswordFocusRequester),
                value = state.newPasswordRepeat.string,
                label = stringResource(R.string.change_password_enter_new_repeat),
                onValueChange = { newValue ->
                    // The new password repeat is converted into a Password instance if it's changed
                    onInputChanged(
                        Password(state.oldPassword.value),
                        Password(state.newPassword.value),
                        Password(newValue.toCharArray()),
                    )
                },
                imeAction = ImeAction.Send,
                isPassword = true,
                error = state.newPasswordRepeatError.isNotNullOrBlank(),
                noticeText = state.newPasswordRepeatError,
                enabled = state.uiElementsEnabled,
                maxChar = state.passwordMaxLength,
                labelAnimationMode = LabelAnimationMode.IMPLICIT,
                keyboardActions = KeyboardActions(
                    onSend = {
                        if (state.canSubmit()) {
                            // Send only saves when canSubmit() is true, the same check that
                            // enables the save button, so the keyboard cannot save when the button
                            // would not. The keyboard is hidden before the save starts.
                            keyboardController?.hide()
                            // Calls the same callback as the save button, so both paths reach the
                            // view model's onSaveClick.
                            onSaveClick.invoke()
                        }
                    },
                ),
            )
            // The primary button below shows loading whenever uiElementsEnabled is false. This
            // ties the spinner to the moment the inputs are locked, while canSubmit alone decides
            // whether a tap is accepted.
            Spacers.verticalSpacer16dp()
            // Pushes the save button to the bottom
            Spacer(modifier = Modifier.weight(1f))
            // "Change password" button
            Buttons.primary.Button(
                text = stringResource(R.string.change_password_save),
                isLoading = !state.uiElementsEnabled,
                enabled = state.canSubmit(),
                onClick = onSaveClick,
            )
        }
    }

    /**
     * Public entry point that takes only state and callbacks, so it can be used without a view
     * model. onInputChanged defaults to a no-op, so callers that leave it out get fields that
     * never report edits.
     */
    @Composable
    fun Layout(
        state: ChangePasswordState,
        snackbarState: SnackbarEvent,
        onSaveClick: () -> Unit,
        onPasswordForgottenClick: () -> Unit,
        onInfoClick: () -> Unit,
        onInputChanged: (Password, Password, Password) -> Unit = { _, _, _ -> },
    ) {
        // Turns the current snackbar event into the host state that BaseScaffold displays. A new
        // SnackbarEvent from the view model therefore reaches the screen through this value.
        val snackbarHostState = rememberSnackbarHostState(snackbar = snackbarState)
        AppTheme {
            // The scaffold passes its inner padding to Body, which applies it before the theme's
            // screen padding.
            BaseScaffold(
                snackbarHostState = snackbarHostState,
                content = { paddingValues ->
                    Body(
                        state = state,
                        paddingValues = paddingValues,
                        onSaveClick = onSaveClick,
                        onPasswordForgottenClick = onPasswordForgottenClick,
                        onInfoClick = onInfoClick,
                        onInputChanged = onInputChanged,
                    )
                },
            )
        }
    }

    /**
     * Voyager screen entry point. Everything here runs again whenever Content recomposes,
     * including the view model lookup and the initialize call.
     */
    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The activity serves as the ViewModelStoreOwner. Any screen in the same activity that
        // asks Koin for ChangePasswordViewModel with this owner therefore gets the same instance.
        val activity = context.requireActivity()
        // The view model is scoped to the store owner derived from the context
        val viewModel = koinViewModel<ChangePasswordViewModel>(viewModelStoreOwner = activity)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel = viewModel)
        // initialize is called directly during composition rather than inside an effect, so it
        // runs on every composition of Content.
        viewModel.initialize()
        // Until the LiveData has a value, observeAsState yields null, and the form is drawn from a
        // default ChangePasswordState.
        val state: ChangePasswordState = viewModel.state.observeAsState().value ?: ChangePasswordState()
        // DismissEvent is the starting value before the view model emits any snackbar event, so no
        // snackbar shows on first display.
        val snackbarEvent by viewModel.snackbarEvents.observeAsState(SnackbarEvent.DismissEvent)
        // Connects the four callbacks to view-model methods. Password-forgotten maps to
        // showUsernameMessage, so that button only triggers whatever message the view model
        // produces.
        Layout(
            state = state,
            snackbarState = snackbarEvent,
            onSaveClick = viewModel::onSaveClick,
            onPasswordForgottenClick = viewModel::showUsernameMessage,
            onInfoClick = viewModel::onInfoClick,
            onInputChanged = viewModel::onPasswordsChanged,
        )
    }
}
