/*
 * A screen shows a security question and its answer and lets the user change both, while
 * SecurityQuestionPreviewPresenter makes the decisions and this fragment acts as its view. The
 * presenter pushes text, remaining-character counts, visibility and enabled states into the bound
 * views. The fragment sends user input back to the presenter: answer and custom-question edits,
 * the submit button, the keyboard send action, list clicks and retry-dialog results. Across
 * recreation, onSaveInstanceState packs the presenter's saved values, the shown question and
 * answer, and the edit flag into a parcelable. onViewCreated then writes them back into the
 * presenter in a fixed order.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.setEditorActionListener
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.extensions.setTextWatchers
import de.torvonia.amg.base.core.extensions.setCompoundDrawables
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.MenuState
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.more.R
import more.SecurityQuestionPreviewBinding
import de.torvonia.common.core.android.Message
import org.koin.android.ext.android.get

class SecurityQuestionPreviewFragment :
    SecurityQuestionBaseFragment(),
    SecurityQuestionPreviewPresenter.SecurityQuestionView,
    QuestionListAdapter.OnQuestionClickListener,
    RepeatDialogFragment.Listener {

    companion object {
        /**
         * Key for the parcelable state; onViewCreated also checks whether it is present to tell
         * the presenter that this is a restore.
         */
        private const val SAVED_STATE_KEY = "SAVED_INSTANCE_STATE"

        fun newInstance() = SecurityQuestionPreviewFragment()
    }

    /**
     * The presenter is created together with the fragment, and its two dependencies are resolved
     * from Koin through get().
     */
    private val presenter = SecurityQuestionPreviewPresenter(
        get(),
        get(),
    )

    private val binding by viewBinding(SecurityQuestionPreviewBinding::bind)

    /**
     * Always returns true as the toolbar click result. If isInitialized is set (it is saved as the
     * edit-mode flag), the click only resets the edit; otherwise it leaves the screen.
     */
    private fun toggleEditMode() = true.also {
        if (presenter.isInitialized) {
            presenter.resetEdit()
        } else {
            presenter.navigateBack()
        }
    }

    override fun showQuestion(selectedQuestion: Question) {
        binding.questionValue.text = selectedQuestion.value
    }

    override fun setAnswerText(answer: String) {
        binding.answerValue.setText(answer)
        // The description reads the field text after setText, so it speaks the new answer after
        // the label, for example "Answer: blue".
        with(AccessibilityUtils) {
            binding.answerValue.setDescription(
                "${getString(R.string.more_security_question_preview_answer_label)}: ${binding.answerValue.text}"
            )
        }
    }

    /**
     * A new screen description is built on every access, including through getUiState().
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_more_security_question_preview,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.more_security_question_title),
            toolbarState = ToolbarState.ToolbarWithClick { toggleEditMode() },
            editButton = MenuState.MenuItem2 {
                (currentPresenter as? SecurityQuestionPresenter<*>)?.onViewAttached()
            },
            dialogState = DialogState.DialogConfirmQuestion(
                onConfirmed = { (currentPresenter as? SecurityQuestionPresenter<*>)?.submitAnswer() },
            ),
        )

    /**
     * Pops the back stack of this fragment's host.
     */
    override fun navigateBack() {
        popBackStack()
    }

    override fun selectQuestion(question: Question?) {
        navigator.openQuestion(question)
    }

    override fun showConfirmation(question: String, answer: String) {
        navigator.openSecurityAnswer(question, answer)
    }

    override fun setRemainingQuestionChars(chars: Int) {
        binding.ownQuestionRemainingCharacterCounter.text =
            getString(R.string.remaining_characters, chars)
    }

    override fun setRemainingAnswerChars(chars: Int) {
        binding.answerRemainingCharacterCounter.text =
            getString(R.string.remaining_characters, chars)
    }

    override fun onViewReady() {
        // Submit can be triggered two ways, by this debounced click and by the keyboard send
        // action set below; both call presenter.submit().
        binding.submitButton.setDebouncedClickListener { presenter.submit() }
        binding.answerValue.setTextChangedListener {
            presenter.onAnswerChanged(it.toString())
        }

        // Only afterTextChanged is given here, so the presenter gets the whole custom question
        // after each edit.
        binding.ownQuestionValue.setTextWatchers(
            afterTextChanged = { presenter.onCustomQuestionChanged(it.toString()) }
        )
        binding.answerValue.setEditorActionListener(imeActionId = EditorInfo.IME_ACTION_SEND) {
            presenter.submit()
        }
    }

    override fun clearCustomQuestion() {
        binding.questionValue.text = getString(R.string.more_security_question_own)
        binding.ownQuestionValue.setText("")
    }

    override fun setAnswerEnabled(enabled: Boolean) {
        // takeIf returns null when enabled is false, so the trailing arrow is removed when the
        // question cannot be picked.
        binding.questionValue.setCompoundDrawables(
            null,
            null,
            R.drawable.ic_outlined_arrow_right.takeIf { enabled },
            null,
            tintColorId = R.color.element_color_interactive_elements
        )
        if (enabled) {
            binding.questionValue.setDebouncedClickListener {
                presenter.showSelectedQuestion()
            }
        } else {
            // When disabled, an empty listener replaces the old one so that no question picker can
            // open, and isEnabled is also cleared below.
            binding.questionValue.setDebouncedClickListener { }
        }
        binding.questionValue.isEnabled = enabled
    }

    override fun setSaveEnabled(visible: Boolean) {
        // Shows or hides the answer's remaining-character counter; GONE also frees its layout
        // space.
        binding.answerRemainingCharacterCounter.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEditEnabled(visible: Boolean) {
        // Shows or hides the submit button.
        binding.submitButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCustomInputVisible(show: Boolean) {
        binding.ownQuestionLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.answerValue.isEnabled = enabled
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    override fun showRetryError(requestCode: Int) {
        // The request code goes to the dialog and comes back as action in onRepeat or onCancel.
        RepeatDialogFragment.show(activity, Message.Id(R.string.internal_error_with_repeat), this, requestCode)
    }

    override fun setCustomQuestionText(question: String) {
        binding.ownQuestionValue.setText(question)
    }

    override fun showContent() {
        binding.questionPreviewHeader.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // An empty question text is saved as null, and any other text is wrapped in a Question.
        val newAnswer = when {
            binding.questionValue.text?.isEmpty() == true -> null
            else -> Question(binding.questionValue.text.toString())
        }
        val answer = when {
            binding.answerValue.text?.isEmpty() == true -> null
            else -> binding.answerValue.text.toString()
        }
        val state = PreviewSavedInstanceState(
            oldQuestion = presenter.savedQuestion,
            oldAnswer = presenter.savedAnswer,
            selectedQuestion = newAnswer,
            newAnswer = answer,
            isEditModeEnabled = presenter.isInitialized
        )
        // The state is put into the bundle before super stores the base fragment's own state.
        outState.putParcelable(SAVED_STATE_KEY, state)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Whether the bundle holds the key is reported before any restored field is applied, and
        // false is passed when there is no bundle.
        presenter.onResumed(savedInstanceState?.containsKey(SAVED_STATE_KEY) ?: false)
        savedInstanceState?.getParcelable<PreviewSavedInstanceState>(SAVED_STATE_KEY)?.also {
            // The edit flag and saved values must be set before the branch below, because that
            // branch reads isInitialized.
            presenter.isInitialized = it.isEditModeEnabled
            presenter.savedQuestion = it.oldQuestion
            presenter.savedAnswer = it.oldAnswer.orEmpty()

            when {
                presenter.isInitialized -> presenter.onViewAttached()
                else -> presenter.resetEdit()
            }

            it.selectedQuestion?.also { question ->
                presenter.currentQuestion = question
                // presenter.answer still holds its value from before restoring, because the saved
                // answer is only assigned on the next statement.
                presenter.onQuestionSelected(question, presenter.answer)
            }
            // A null saved answer becomes an empty string.
            presenter.answer = it.newAnswer.orEmpty()
            // The description is rebuilt from whatever text the answer field holds after these
            // presenter calls.
            with(AccessibilityUtils) {
                binding.answerValue.setDescription(
                    "${getString(R.string.more_security_question_preview_answer_label)}: ${binding.answerValue.text}"
                )
            }
        }
    }

    override fun onQuestionClick(question: Question) {
        // A pick from the list passes no answer, unlike a restore, which passes the current one.
        presenter.onQuestionSelected(question, null)
    }

    override fun onRepeat(action: Int) {
        // Only the security-question reload code starts a reload; any other code is ignored.
        if (action == DialogIds.CODE_SECURITY_QUESTION_RELOAD) {
            presenter.reloadAction()
        }
    }

    override fun onCancel(action: Int) {
        // Any cancel is forwarded whatever its action code.
        presenter.dismissAction()
    }
}
