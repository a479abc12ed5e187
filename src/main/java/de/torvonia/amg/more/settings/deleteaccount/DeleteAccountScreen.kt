/*
 * Renders the account-deletion form: explanatory text, an FAQ button, two email fields, a
 * confirmation checkbox and a submit button, with an offline banner and an optional dialog drawn
 * over it. ContentForViewModel observes the view model's state and dialog LiveData and passes
 * them, together with references to view-model methods, into Content. Content holds no state of
 * its own and draws everything from DeleteAccountState. User input goes out through the callbacks,
 * and each new state published on stateLiveData recomposes the screen.
 */
package de.torvonia.amg.more.settings.deleteaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.more.R
import de.torvonia.amg.more.settings.deleteaccount.viewmodel.DeleteAccountState
import de.torvonia.amg.more.settings.deleteaccount.viewmodel.DeleteAccountViewModel
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.buttons.LabelCheckBox
import de.torvonia.common.ui.compose.components.inputs.InputTextField
import de.torvonia.common.ui.compose.components.inputs.LabelAnimationMode
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent

object DeleteAccountScreen {

    @Composable
    fun ContentForViewModel(
        viewModel: DeleteAccountViewModel,
        onFaqClicked: () -> Unit,
    ) {
        // Seeding observeAsState with a default DeleteAccountState keeps state non-null, so the
        // form renders before the LiveData has emitted anything.
        val state by viewModel.stateLiveData.observeAsState(DeleteAccountState())
        // dialogState is observed without an initial value, so it is null until it emits, and
        // until then Content draws no dialog.
        Content(
            state = state,
            content = viewModel.dialogState.observeAsState().value,
            onFaqClicked = onFaqClicked,
            onEmailChanged = viewModel::onEmailChanged,
            onEmailRepeatChanged = viewModel::onEmailRepeatChanged,
            onConfirmChanged = viewModel::setConfirmChecked,
            onSubmitClicked = viewModel::onSubmitClicked,
        )
    }

    /**
     * Every callback defaults to a no-op and content defaults to null, so the screen can be
     * rendered from a bare state without a view model.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content(
        state: DeleteAccountState,
        content: ComposableContent? = null,
        onFaqClicked: () -> Unit = {},
        onEmailChanged: (String) -> Unit = {},
        onEmailRepeatChanged: (String) -> Unit = {},
        onConfirmChanged: (Boolean) -> Unit = {},
        onSubmitClicked: () -> Unit = {},
    ) {
        val scrollState = rememberScrollState()
        // This requester is attached to the repeat-email field below; the first field's keyboard
        // action calls requestFocus on it to move the cursor there.
        val focusRequester = FocusRequester()
        // The controller can be null, which is why both uses below call hide through the safe-call
        // operator.
        val keyboardController = LocalSoftwareKeyboardController.current
        // This logs the full state on every recomposition of Content.
        AppLogger.d(state.toString())

        AppTheme {
            // The Box stacks its children in order, so the offline banner and the dialog drawn
            // later sit on top of the scrolling form.
            Box(modifier = Modifier) {
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(AppTheme.spacings.xxMedium),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Texts.info.TextResource(id = R.string.delete_account_text)

                    // While a deletion is in progress, the FAQ button is disabled along with the
                    // email fields.
                    Buttons.default.Button(
                        text = stringResource(id = R.string.delete_account_faq_button),
                        enabled = !state.showProgress,
                        onClick = onFaqClicked,
                    )
                    Spacers.verticalSpacer24dp()
                    Texts.info.TextResource(id = R.string.delete_account_section)
                    Spacers.verticalSpacer24dp()
                    // The error flag and the notice text both come from showEmailError, so the red
                    // state and its message always appear together; the Next action jumps to the
                    // repeat field.
                    InputTextField(
                        value = state.email,
                        label = stringResource(id = R.string.delete_account_email_hint),
                        labelAnimationMode = LabelAnimationMode.IMPLICIT,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Email,
                        keyboardActions = KeyboardActions { focusRequester.requestFocus() },
                        enabled = !state.showProgress,
                        error = state.showEmailError,
                        noticeText = if (state.showEmailError) {
                            stringResource(id = R.string.delete_account_email_error)
                        } else null,
                        onValueChange = onEmailChanged,
                    )
                    Spacers.horizontalSpacer8dp()
                    // The IME action is Next, but the keyboard action here hides the keyboard
                    // instead of moving focus, because no further field follows.
                    InputTextField(
                        value = state.emailRepeat,
                        modifier = Modifier.focusRequester(focusRequester),
                        label = stringResource(id = R.string.delete_account_email_repeat_hint),
                        labelAnimationMode = LabelAnimationMode.IMPLICIT,
                        imeAction = ImeAction.Next,
                        keyboardType = KeyboardType.Email,
                        keyboardActions = KeyboardActions { keyboardController?.hide() },
                        enabled = !state.showProgress,
                        error = state.showEmailRepeatError,
                        noticeText = if (state.showEmailRepeatError) {
                            stringResource(id = R.string.delete_account_email_repeat_error)
                        } else null,
                        onValueChange = onEmailRepeatChanged,
                    )
                    Spacers.verticalSpacer24dp()
                    LabelCheckBox(
                        text = stringResource(id = R.string.delete_account_checkbox),
                        modifier = Modifier.fillMaxWidth(),
                        checked = state.confirmChecked,
                        onCheckedChange = onConfirmChanged,
                    )
                    Spacers.horizontalSpacer8dp()
                    // Whether submit is enabled comes entirely from state.isSubmitEnabled, and
                    // deleteStep is shown as the button's error notice. The keyboard is hidden
                    // before onSubmitClicked runs.
                    Buttons.primary.Button(
                        text = stringResource(id = R.string.delete_account_button),
                        modifier = Modifier.fillMaxWidth(),
                        errorNotice = state.deleteStep,
                        isLoading = state.showProgress,
                        enabled = state.isSubmitEnabled,
                        onClick = {
                            keyboardController?.hide()
                            onSubmitClicked()
                        },
                    )
                }
                // The banner is declared after the Column, so when the device is offline it draws
                // over the top edge of the form instead of pushing the form down.
                if (!state.isOnline) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.palette.colorputrid)
                            .padding(AppTheme.spacings.low)
                    ) {
                        Texts.info.Text(
                            text = stringResource(id = R.string.network_no_connection_error),
                            color = AppTheme.colors.palette.whiteColor,
                        )
                    }
                }
                // The dialog is rendered last so it sits above both the form and the banner; a
                // null value draws nothing.
                content?.render()
            }
        }
    }

}
