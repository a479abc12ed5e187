/*
 * Runs the security-question step of an activation flow, where the user picks a question from a
 * selection dialog or writes their own and then types an answer. Any text change in the three
 * fields copies their values into the presenter and calls onInputChanged. The send button and the
 * keyboard action both call saveAnswer. The presenter answers through the view methods here, for
 * example setSubmitEnabled, showRemainingCharacters, finishSaving and showNextScreen. The chosen
 * question, the self-defined text and the answer are written to the instance state bundle and
 * restored before super.onViewStateRestored runs.
 */
package de.torvonia.amg.activationflow.securityquestion

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.ActivationFlowResources
import app.activation.binding.RegistrationSecurityQuestionBinding
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.makeSuccessSnackbar
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setEditorActionListener
import de.torvonia.amg.base.core.extensions.setTextChangedListeners
import de.torvonia.amg.base.core.extensions.setTintedDrawable
import de.torvonia.amg.base.core.extensions.setTouchActionAll
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import timber.log.Timber
import ui.message.ErrorNotice
import de.torvonia.amg.activationflow.R

@AndroidEntryPoint
internal class SecurityQuestionFragment : HiltSecurityQuestionFragment(), SecurityQuestionPresenter.SecurityQuestionView,
        SingleSelectionDialog.SelectionCallback {
    private val binding by viewBinding { RegistrationSecurityQuestionBinding.bind(it) }
    @Inject lateinit var presenter: SecurityQuestionPresenter

    /**
     * Only SecurityQuestion values are applied; any other Parcelable is logged and ignored, and
     * the index is never used.
     */
    override fun onValueSelected(selectedValue: Parcelable, index: Int) = when(selectedValue) {
        is SecurityQuestion -> selectQuestion(selectedValue)
        else -> Timber.e("Unsupported selected value type: $selectedValue")
    }

    /**
     * Both labels use the same format string, so counts of 12 and 30 produce two labels that
     * differ only in the number.
     */
    override fun showRemainingCharacters(questionRemaining: Int, responseRemaining: Int) {
        binding.questionRemainingCharacters.text =
                getString(ActivationFlowResources.StringIds.remaining_characters, questionRemaining)
        binding.responseRemainingCharacters.text =
                getString(ActivationFlowResources.StringIds.remaining_characters, responseRemaining)
    }

    override fun getUiState(): FragmentView =
        screen

    /**
     * Only FINISH_RESULT_CODE finishes the host activity; other codes are ignored, and if the
     * fragment is detached the null activity means nothing happens.
     */
    override fun onUnhandledItem(code: Int) {
        if (code == FINISH_RESULT_CODE) {
            activity?.finish()
        }
    }

    /**
     * Because this is a getter, every access (getUiState included) builds a new MvpFragmentScreen;
     * the presenter is wrapped in lazy, and confirming the dialog calls presenter.activateFlow.
     */
    override val screen get() = MvpFragmentScreen(
            layoutId = ActivationFlowResources.LayoutIds.fragment_registration_security_question,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(ActivationFlowResources.StringIds.security_question_header),
            progress = 4.createRange(4),
                dialogState = DialogState.DialogConfirmQuestion(onConfirmed =  { presenter.activateFlow() })
    )

    /**
     * Passes the same code that onUnhandledItem checks for.
     */
    override fun showNextScreen() {
        super.onPositive(FINISH_RESULT_CODE)
    }

    /**
     * Hiding the field also clears it, so a stale self-defined question is not sent by saveAnswer
     * or written to the saved state.
     */
    override fun setDefineYourOwnVisible(visible: Boolean) {
        binding.selfDefinedQuestionLayout.isVisible = visible
        if (!visible) {
            binding.securityQuestionSelfDefined.setText("")
        }
    }

    /**
     * Disables submit and every input so the saved values cannot be edited or sent again while the
     * success snackbar shows; if view is null, no snackbar is shown and onCancel is not reached
     * this way.
     */
    override fun finishSaving() {
        setSubmitEnabled(false)

        binding.securityQuestion.isEnabled = false
        binding.securityQuestionResponse.isEnabled = false
        binding.selfDefinedQuestionLayout.isEnabled = false
        view?.makeSuccessSnackbar(
            message = Message.Id(ActivationFlowResources.StringIds.security_question_success_message)
        )?.addCallback(object : Snackbar.Callback() {
            // When the snackbar goes away, onCancel runs unless the fragment is being removed.
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (!isRemoving) {
                    presenter.onCancel()
                }
            }
        })?.show()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.sendButton.isEnabled = enabled
    }

    /**
     * The presenter is told first, then the chosen question's text is shown in the field.
     */
    override fun selectQuestion(securityQuestion: SecurityQuestion) {
        presenter.onQuestionSelected(securityQuestion)
        binding.securityQuestion.text = securityQuestion.question
    }

    /**
     * The question is stored only when the presenter has one; both strings are always stored,
     * empty or not.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        presenter.selectedQuestion?.let {
            outState.putParcelable(SELECTED_QUESTION_KEY, it)
        }
        outState.putString(SELFDEFINED_QUESTION_KEY,
                binding.securityQuestionSelfDefined.text.toString())
        outState.putString(SELECTED_QUESTION_ANSWER_KEY,
                binding.securityQuestionResponse.text.toString())
        super.onSaveInstanceState(outState)
    }

    override fun showFieldValidation(reason: ErrorNotice) {
        // The validation reason goes into the send button's accessibility description, together
        // with the use_app_now_btn label.
        with(AccessibilityUtils) { binding.sendButton.setButtonDescription(reason, ActivationFlowResources.StringIds.use_app_now_btn) }
    }

    override fun close() = removeFragment()

    /**
     * The user's pick returns through onValueSelected.
     */
    override fun showQuestionList(questions: List<SecurityQuestion>) {
        SingleSelectionDialog.launch(
                requireActivity(),
                Message.Id(ActivationFlowResources.StringIds.security_question_selection_text),
                questions
        )
    }

    /**
     * Starts the presenter, then builds the headline's spoken description from title, headline and
     * description joined with ". ".
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        presenter.onStartPresenting()
        binding.securityQuestionHeadline.contentDescription = getString(ActivationFlowResources.StringIds.security_question_title)
                .concat(". ")
                .concat(getString(ActivationFlowResources.StringIds.headline))
                .concat(". ")
                .concat(getString(ActivationFlowResources.StringIds.security_question_description))
        binding.securityQuestionImage.setTintedDrawable(
                drawableId = ActivationFlowResources.DrawableIds.img_security_question)
    }

    /**
     * The saved question goes back through onValueSelected with index 0, so the presenter's
     * selection and the field text are both restored.
     */
    override fun onViewStateRestored(bundle: Bundle?) {
        bundle?.let {
            it.getParcelable<SecurityQuestion>(SELECTED_QUESTION_KEY)?.let { question ->
                onValueSelected(question, 0)
            }
            it.getString(SELFDEFINED_QUESTION_KEY)?.let { question ->
                binding.securityQuestionSelfDefined.setText(question)
            }
            it.getString(SELECTED_QUESTION_ANSWER_KEY)?.let { response ->
                binding.securityQuestionResponse.setText(response)
            }
        }
        super.onViewStateRestored(bundle)
    }

    /**
     * Listeners are attached here rather than in onViewCreated.
     */
    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            securityQuestion.setDebouncedClickListener { presenter.showQuestions() }
            with(AccessibilityUtils) { securityQuestion.setToggleDescription(getString(R.string.dropdown), false) }
            // Sends the question field text, the self-defined text and the answer exactly as
            // currently shown; the presenter decides which question applies.
            sendButton.setDebouncedClickListener {
                presenter.saveAnswer(
                        securityQuestion.text.toString(),
                        binding.securityQuestionSelfDefined.text.toString(),
                        binding.securityQuestionResponse.text.toString())
            }
            val editorListener: (CharSequence) -> Unit = {
                presenter.saveAnswer(
                        securityQuestion.text.toString(),
                        binding.securityQuestionSelfDefined.text.toString(),
                        binding.securityQuestionResponse.text.toString())
            }
            // The IME_ACTION_NEXT action on the answer field uses the same saveAnswer call and
            // receives a lambda that reads the send button's current enabled state.
            securityQuestionResponse.setEditorActionListener({ binding.sendButton.isEnabled },
                    EditorInfo.IME_ACTION_NEXT, editorListener)
            // A change in any of the three fields pushes all three current values into the
            // presenter before onInputChanged, so its fields never lag behind the screen.
            listOf(securityQuestion, securityQuestionSelfDefined, securityQuestionResponse)
                    .setTextChangedListeners {
                        presenter.question = securityQuestion.text.toString()
                        presenter.answer = binding.securityQuestionResponse.text.toString()
                        presenter.selfDefinedQuestion = binding.securityQuestionSelfDefined.text.toString()
                        presenter.onInputChanged(
                                binding.securityQuestionSelfDefined.text.toString(),
                                binding.securityQuestionResponse.text.toString())
                    }
                    .setTouchActionAll {
                        showMessage(Message.Id(ActivationFlowResources.StringIds.tap_jacking_detected))
                    }
        }
    }

    companion object {
        /**
         * Result code shared by showNextScreen and onUnhandledItem.
         */
        private const val FINISH_RESULT_CODE = 949684156
        /**
         * Bundle keys used by onSaveInstanceState and onViewStateRestored.
         */
        private const val SELECTED_QUESTION_KEY = "SELECTED_SECURITY_QUESTION"
        private const val SELFDEFINED_QUESTION_KEY = "SELFDEFINED_SECURITY_QUESTION"
        private const val SELECTED_QUESTION_ANSWER_KEY = "SELECTED_SECURITY_QUESTION_ANSWER"

        /**
         * Takes no arguments; the screen's state comes from the presenter and saved state, not
         * from fragment arguments.
         */
        fun newInstance() = SecurityQuestionFragment()
    }
}
