/*
 * Collects username, first name, last name and welrenia number, and sends every edit to
 * PasswordForgottenPresenter.updateViewState as a full PasswordForgottenUserData snapshot.
 * Submitting goes through presenter.onSubmitAction, either from the debounced button or from the
 * debounced text listener on the welrenia number. The text listener only submits while the button
 * is enabled. The presenter is started in onViewCreated and then drives the screen through the
 * view callbacks here: the card image dialog, the delayed error snackbar, the button description,
 * the required markers and closing the activity.
 */
package de.torvonia.amg.feature.passwordforgotten.report

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.dialogs.ImageDialogHelper
import de.torvonia.amg.base.core.extensions.allowAllCaps
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.applyTextWatchers
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.feature.passwordforgotten.R
import app.passwordforgotten.binding.FragmentUserDataInputBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.message.ErrorNotice

/**
 * Defines the UI for validating a user with information from the insurance card.
 *
 * @see PasswordForgottenPresenter
 */
@AndroidEntryPoint
class PasswordForgottenUserDataInputFragment : UserDataInputFragmentHiltBase(), PasswordForgottenPresenter.PasswordForgottenView {

    private val binding: FragmentUserDataInputBinding by viewBinding(FragmentUserDataInputBinding::bind)

    @Inject
    lateinit var presenter: PasswordForgottenPresenter

    override fun getUiState(): FragmentView =
        screen

    /**
     * Each read builds a new screen description. The lazy wrapper avoids touching the lateinit
     * presenter until the screen is used. Confirming the dialog calls finishScreen.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_user_data_input,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.password_forgotten),
            progress = Progress(50),
            toolbarState = ToolbarState.ToolbarSimple(),
            dialogState = DialogState.DialogConfirmQuestion(onConfirmed = { presenter.finishScreen() })
        )

    override fun showCardImage() {
        ImageDialogHelper.showImageDialog(this, R.drawable.img_egk_android, Message.Id(R.string.egk_image_conent_description))
    }

    override fun showErrorSnackbarWithDelay(message: Message) {
        // Runs in lifecycleScope, so the 500 ms wait is cancelled if the lifecycle ends first. If
        // the view is already gone when the wait ends, no snackbar is shown.
        lifecycleScope.launch {
            delay(500)
            view?.makeErrorSnackbar(message)?.show()
        }
    }

    /**
     * Only item RESULT_CODE_CLOSE_PASSWORD_FORGOTTEN is handled here, and it closes through the presenter. Every other id is
     * ignored.
     */
    override fun onUnhandledItem(item: Int) {
        when (item) {
            DialogConstants.RESULT_CODE_CLOSE_PASSWORD_FORGOTTEN -> presenter.closeScreen()
            else -> {}
        }
    }

    override fun showConnectionState(reason: ErrorNotice) {
        // The with block brings the setButtonDescription extension of AccessibilityUtils into
        // scope and applies it to the submit button with the given reason.
        with(AccessibilityUtils) { (binding.submitButton).setButtonDescription(reason, R.string.password_forgotten_redefine) }
    }

    override fun close() {
        // Ends the whole hosting activity, not only this fragment. It does nothing when the
        // fragment is detached.
        activity?.finish()
    }

    /**
     * The qualified super call picks the base class implementation explicitly.
     */
    override fun hideKeyboard() = super<UserDataInputFragmentHiltBase>.hideKeyboard()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the view already exists when the presenter starts.
        presenter.start()
    }

    override fun onViewReady() {
        binding.submitButton.setDebouncedClickListener { presenter.onSubmitAction() }

        binding.welreniaNumber.apply {
            editText.allowAllCaps()
            // This caps the welrenia number at 10 characters.
            setMaxLength(MAX_INPUT_LENGTH)
            // Tapping the field's end icon asks the presenter to show the initial form.
            setOnEndIconClickListener {
                presenter.showInitialForm()
            }
        }

        // The extraCondition stops text-triggered submits while the submit button is disabled.
        binding.welreniaNumber.setDebouncedTextListener(
            extraCondition = { binding.submitButton.isEnabled },
            executionStub = { presenter.onSubmitAction() }
        )

        listOf(binding.username, binding.firstName, binding.lastName, binding.welreniaNumber).applyTextWatchers {
            // The welrenia number error is cleared on every edit, even in other fields, so a stale
            // message does not stay visible.
            binding.welreniaNumber.inputLayout.isErrorEnabled = false
            // All four current values are sent on each change, not only the one that was edited.
            presenter.updateViewState(
                PasswordForgottenUserData(
                    binding.username.getString(),
                    binding.firstName.getString(),
                    binding.lastName.getString(),
                    binding.welreniaNumber.getString()
                )
            )
        }
    }

    override fun showContent() {
        binding.apply {
            listOf(username, firstName, lastName, welreniaNumber).forEach {
                // Marks each of the four inputs with the IMPLICIT required level.
                it.setRequiredLevel(InputBoxEditText.RequiredLevel.IMPLICIT)
            }
        }
    }

    companion object {
        private const val MAX_INPUT_LENGTH = 10

        fun create() = PasswordForgottenUserDataInputFragment()
    }
}
