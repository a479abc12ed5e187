/*
 * Shows the security question passed in the arguments and forwards answer edits, postbox checkbox
 * changes and submits to the presenter, which calls back to set the button label, accessibility
 * text and answer errors. Across recreation, onSaveInstanceState stores the postbox layout
 * visibility and the answer error. onViewCreated restores the visibility at once but keeps the
 * error in pendingError, and onResume then shows it. The fragment must be built with newInstance,
 * because onViewCreated throws without the user data argument.
 */
package de.torvonia.amg.feature.passwordforgotten.report

import de.torvonia.amg.base.core.fragment.defaultProgress
import ui.message.ErrorNotice
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import dagger.hilt.android.AndroidEntryPoint
import app.passwordforgotten.binding.SecurityQuestionBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class SecurityQuestionFragment :
    SecurityQuestionFragmentHiltBase(), PasswordForgottenReportPresenter.View {

    private val binding by viewBinding(SecurityQuestionBinding::bind)
    /**
     * Holds the answer error restored in onViewCreated until onResume shows it again.
     */
    private var pendingError: CharSequence? = null

    @Inject
    lateinit var presenter: PasswordForgottenReportPresenter

    override fun onResume() {
        super.onResume()
        // Shows the answer error kept from the saved state again
        pendingError?.let {
            showMessage(Message.Text(it))
        }
        // Clearing it means a restored error is shown only on the first resume, not on later ones.
        pendingError = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved when the view is gone; the visibility is stored as its int constant.
        view?.findViewById<LinearLayout>(R.id.delivery_postbox_layout)?.let { deliveryPostboxLayout ->
            outState.putInt(
                CHECKBOX_VISIBILITY_KEY_NAME,
                deliveryPostboxLayout.visibility
            )
        }
        // The error may be null; getCharSequence then returns null on restore and pendingError
        // stays unset.
        view?.findViewById<InputBoxEditText>(R.id.answer)?.let { answer ->
            outState.putCharSequence(
                ANSWER_ERROR_KEY_NAME,
                answer.inputLayout.error
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun showGenericDialog() = super<SecurityQuestionFragmentHiltBase>.showGenericDialog()

    override fun refreshView() {
        binding.answer.setRequiredLevel(InputBoxEditText.RequiredLevel.IMPLICIT)
    }

    override fun showDeliveryPostbox() {
        binding.deliveryPostboxLayout.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException when the argument is missing.
        val userData = arguments?.getParcelable<PasswordForgottenUserData>(
            USER_DATA_ARG_KEY
        )
            ?: error("User data not provided")

        binding.questionValue.text = userData.securityQuestion
        // If the key is absent, getInt yields 0, which equals View.VISIBLE.
        savedInstanceState?.getInt(CHECKBOX_VISIBILITY_KEY_NAME)?.let { it ->
            binding.deliveryPostboxLayout.setVisibility(it)
        }
        savedInstanceState?.getCharSequence(ANSWER_ERROR_KEY_NAME)?.let {
            pendingError = it
        }
        // Called after the views are filled, so presenter callbacks find them ready.
        presenter.updateUserData(userData)
    }

    override fun showPostboxDeliveryChecked(checked: Boolean) {
        // Checked shows do_continue, unchecked shows check.
        binding.submitButton.text = if (checked) {
            getString(R.string.do_continue)
        } else {
            getString(R.string.check)
        }
    }

    override fun showInputState(reason: ErrorNotice) {
        // Reads the checkbox directly and picks the same label as showPostboxDeliveryChecked, so
        // the accessibility description matches the visible text.
        val btnText = if (binding.deliveryPostbox.isChecked) {
            R.string.do_continue
        } else {
            R.string.check
        }
        with(AccessibilityUtils) { binding.submitButton.setButtonDescription(reason, btnText) }
    }

    override fun showMessage(message: Message) {
        // Every message, including the error restored in onResume, appears as the answer field's
        // error.
        binding.answer.setError(message)
    }

    /**
     * The getter builds a new screen on each access; the presenter is wrapped lazily, and
     * confirming the question dialog finishes the screen.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_security_question,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.password_forgotten),
            progress = defaultProgress,
            toolbarState = ToolbarState.ToolbarSimple(),
            dialogState = DialogState.DialogConfirmQuestion(onConfirmed = {
                presenter.finishScreen()
            })
        )

    /**
     * button is unused; the signature matches the checked-change listener so it can be passed as a
     * method reference.
     */
    private fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.onPostboxDeliveryChanged(isChecked)
    }

    override fun onViewReady() {
        with(binding) {
            submitButton.setDebouncedClickListener {
                // Removes a stale error before the new request is sent.
                binding.answer.clearError()
                presenter.sendRequest()
            }
            answer.editText.setTextChangedListener {
                // Typing hides the current error and sends the latest answer text.
                answer.inputLayout.isErrorEnabled = false
                presenter.onAnswerChanged(answer.string)
            }
            // The debounced text path sends only while the submit button is enabled, with the same
            // clear-then-send steps as a click.
            answer.setDebouncedTextListener(extraCondition = {
                submitButton.isEnabled
            }, executionStub = {
                binding.answer.clearError()
                presenter.sendRequest()
            })
            deliveryPostbox.setOnCheckedChangeListener(::onCheckedChanged)
        }
    }

    companion object {
        /**
         * Keys for the argument bundle and the saved state; changing one breaks restoring state
         * saved under the old key.
         */
        private const val USER_DATA_ARG_KEY = "ARG_USER_DATA"
        private const val CHECKBOX_VISIBILITY_KEY_NAME = "CHECKBOX_VISIBILITY_KEY"
        private const val ANSWER_ERROR_KEY_NAME = "ANSWER_LAYOUT_ERROR_KEY"

        fun newInstance(userData: PasswordForgottenUserData): SecurityQuestionFragment =
            SecurityQuestionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER_DATA_ARG_KEY, userData)
                }
            }
    }
}
