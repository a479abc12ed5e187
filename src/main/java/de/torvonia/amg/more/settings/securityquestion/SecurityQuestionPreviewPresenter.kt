/*
 * Loads the user's saved security question and answer, lets the user choose a preset or their own
 * question and type an answer, and turns the confirm button on only when canSave sees a real
 * change. onResumed starts network observation and, unless the keyboard is showing, calls
 * loadSavedQuestion. Once onOnline completes, that call fetches from the repository and passes the
 * result to onQuestionSelected. Text callbacks update the remaining-character counters and re-run
 * canSave. submit then hands the chosen question text and answer to the view, and resetEdit
 * restores the saved state and turns editing off.
 */
package de.torvonia.amg.more.settings.securityquestion

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.more.R
import de.torvonia.amg.repositories.selfservice.SecurityQuestionRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ResourceProvider
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class SecurityQuestionPreviewPresenter constructor(
        private val securityQuestionRepository: SecurityQuestionRepository,
        resourceProvider: ResourceProvider
) : SecurityQuestionPresenter<SecurityQuestionPreviewPresenter.SecurityQuestionView>() {

    /**
     * Marker entry for "write your own question", built from a string resource; canSave and submit
     * compare currentQuestion with it using ==, while onQuestionSelected matches on its value
     * text.
     */
    private val ownQuestion = Question(resourceProvider.getString(R.string.more_security_question_own))
    var savedQuestion: Question? = null
    var customQuestion: Question? = null
    var currentQuestion: Question? = null

    var isInitialized = false
    var isQuestionLoaded = false

    var savedAnswer = ""
    var answer = ""

    /**
     * Reruns the whole online-gated fetch; the view-side calls inside it do nothing if the view is
     * not a SecurityQuestionView.
     */
    val reloadAction: () -> Unit = {
        loadSavedQuestion()
    }

    val dismissAction: () -> Unit = {
        (view as? SecurityQuestionView)?.navigateBack()
    }

    /**
     * Every view call is null-safe, so a view of another type still ends with isInitialized set to
     * true.
     */
    override fun onViewAttached() {
        with(view as? SecurityQuestionView) {
            this?.onEvent(FragmentEvent.RefreshEvent)
            this?.onEvent(FragmentEvent.ResetEvent)
            this?.onEvent(FragmentEvent.ShowProgressIndicator(sectionIcon))
            this?.setEditEnabled(true)
            this?.setAnswerEnabled(true)
            this?.setSubmitEnabled(true)
            this?.setSaveEnabled(true)

            // The counter starts from the saved answer, so a saved answer of length 3 shows 255 -
            // 3 = 252.
            this?.setRemainingAnswerChars(MAX_ANSWER_LENGTH - savedAnswer.length)
            this?.setConfirmEnabled(canSave())
            this?.showContent()
        }
        isInitialized = true
    }

    /**
     * Allows saving in three cases: same question with a new non-empty answer; own question with
     * non-empty custom text and a non-empty answer; or a preset question other than the saved one
     * with a non-empty answer. For example, with saved "Pet?"/"Rex", keeping "Pet?" and typing
     * "Max" passes the first case, but typing "Rex" again fails all three.
     */
    fun canSave(): Boolean {
        val isSameQuestion = currentQuestion == savedQuestion
        val isDifferentAnswer = savedAnswer != answer
        val isAnswerNotEmpty = answer.isNotEmpty()
        return (isAnswerNotEmpty && isDifferentAnswer && isSameQuestion ||
                (currentQuestion == ownQuestion && !customQuestion?.value.isNullOrEmpty() && answer.isNotEmpty()) ||
                (currentQuestion != ownQuestion && savedQuestion != currentQuestion && answer.isNotEmpty()))
    }

    @VisibleForTesting
    fun loadSavedQuestion() {
        // The loading message and the fetch both wait until onOnline completes. The work runs on
        // io, results arrive on main, and the subscription is tied to compositeDisposable.
        onOnline()
                .andThen(Completable.fromAction { showLoading() })
                .andThen(securityQuestionRepository.fetchSecurityQuestion())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribeBy(
                        onSuccess = { result ->
                            isQuestionLoaded = true
                            with(view as? SecurityQuestionView) {
                                this?.hideProgress()
                                // savedQuestion is set before onQuestionSelected assigns
                                // currentQuestion, so canSave compares against the freshly loaded
                                // question; a null question or answer becomes an empty string.
                                savedQuestion = Question(result.question ?: "")
                                savedAnswer = result.answer ?: ""
                                // This only fills the view and sets currentQuestion; the answer
                                // field keeps its last value until onAnswerChanged runs.
                                onQuestionSelected(Question(result.question
                                        ?: ""), result.answer)
                            }
                        },
                        onError = { error ->
                            (view as? SecurityQuestionView)?.hideProgress()
                            handleErrorGlobal(error, shouldShowDialog = {
                                // true when the error message has been shown to the user
                                if (error is SecurityQuestionRepository.SecurityQuestionException) {
                                    (view as? SecurityQuestionView)?.showMessage(Message.Text(error.message))
                                    true
                                } else {
                                    false
                                }
                            }, onRetry = {
                                (view as? SecurityQuestionView)?.showRetryError(requestCode = DialogIds.CODE_SECURITY_QUESTION_RELOAD)
                            })
                        })
                .addTo(compositeDisposable)
    }

    private fun showLoading() {
        (view as? SecurityQuestionView)?.showProgress(R.string.loading_data)
    }

    /**
     * Stores the text before re-checking, because canSave reads the field rather than the
     * argument.
     */
    fun onAnswerChanged(answer: String) {
        this.answer = answer
        with(view as? SecurityQuestionView) {
            this?.setRemainingAnswerChars(MAX_ANSWER_LENGTH - answer.length)
            this?.setConfirmEnabled(canSave())
        }
    }

    /**
     * Sends a retry event when online or when a question was already loaded; a refresh event is
     * sent only while offline with nothing loaded.
     */
    override fun onNetworkAvailabilityChanged(isOnline: Boolean) {
        (view as? FragmentEventListener)?.onEvent(if (isOnline || isQuestionLoaded) {
            FragmentEvent.RetryEvent
        } else {
            FragmentEvent.RefreshEvent
        })
    }

    /**
     * Turns every input off and shows savedAnswer in the answer box, but clears the answer field
     * to empty, so canSave stays false until the user types again.
     */
    fun resetEdit() {
        savedQuestion?.let {
            currentQuestion = it
            (view as? SecurityQuestionView)?.showQuestion(it)
        }
        with(view as? SecurityQuestionView) {
            this?.onEvent(FragmentEvent.DismissEvent)
            this?.onEvent(FragmentEvent.RetryEvent)
            this?.onEvent(FragmentEvent.ConfirmEvent)
            this?.setEditEnabled(false)
            this?.setAnswerEnabled(false)
            this?.setSubmitEnabled(false)
            this?.setSaveEnabled(false)
            this?.setAnswerText(savedAnswer)
            this?.setCustomInputVisible(false)
        }
        customQuestion = null
        answer = ""
        isInitialized = false
    }

    fun navigateBack() {
        (view as? SecurityQuestionView)?.navigateBack()
    }

    /**
     * The custom question counter uses the same 255 limit as the answer counter.
     */
    fun onCustomQuestionChanged(question: String) {
        customQuestion = Question(question)
        with(view as? SecurityQuestionView) {
            this?.setRemainingQuestionChars(MAX_ANSWER_LENGTH - question.length)
            this?.setConfirmEnabled(canSave())
        }
    }

    /**
     * The parameter savedAnswer shadows the field of the same name; for a preset question it fills
     * the answer box, and null gives an empty box.
     */
    fun onQuestionSelected(selected: Question, savedAnswer: String?) {
        with(view as? SecurityQuestionView) {
            // Choosing own question empties both inputs, shows the custom field and resets its
            // counter to the full 255.
            if (selected.value == ownQuestion.value) {
                this?.clearCustomQuestion()
                this?.setAnswerText("")
                this?.setCustomInputVisible(true)
                this?.setRemainingQuestionChars(MAX_ANSWER_LENGTH)
                currentQuestion = ownQuestion
            } else {
                this?.setCustomInputVisible(false)
                this?.setCustomQuestionText("")
                this?.showQuestion(selected)
                this?.setAnswerText(savedAnswer ?: "")
                currentQuestion = selected
            }
        }
    }

    fun showSelectedQuestion() {
        with(view as? SecurityQuestionView) {
            this?.onEvent(FragmentEvent.ShowProgressIndicator())
            this?.selectQuestion(currentQuestion)
        }
    }

    /**
     * A showing keyboard skips the reload, but network observation still starts.
     */
    fun onResumed(onKeyboardShowing: Boolean) {
        observeNetworkStatusLegacy()
        if (onKeyboardShowing) {
            return
        }
        loadSavedQuestion()
    }

    /**
     * Does nothing when canSave is false; for own question it sends the custom text, otherwise the
     * selected question's text, with null becoming an empty string.
     */
    fun submit() {
        if (canSave()) {
            with(view as? SecurityQuestionView) {
                this?.onEvent(FragmentEvent.ShowProgressIndicator())
                val isCustomQuestion = currentQuestion == ownQuestion
                this?.showConfirmation(if (isCustomQuestion) {
                    customQuestion?.value ?: ""
                } else {
                    currentQuestion?.value ?: ""
                }, answer)
            }
        }
    }

    companion object {
        /**
         * Upper limit used for both the answer counter and the custom question counter.
         */
        private const val MAX_ANSWER_LENGTH = 255

        @VisibleForTesting
        val sectionIcon: Progress = Progress(33)
    }

    /**
     * View contract this presenter drives; extending FragmentEventListener gives it the onEvent
     * calls used for refresh, reset, retry and progress events.
     */
    interface SecurityQuestionView : SecurityQuestionPresenter.SecurityQuestionView, FragmentEventListener {
        fun setAnswerEnabled(enabled: Boolean)
        fun setCustomInputVisible(visible: Boolean)
        fun clearCustomQuestion()
        fun setAnswerText(text: String)
        fun setCustomQuestionText(text: String)
        fun selectQuestion(question: Question?)
        fun setRemainingQuestionChars(length: Int)
        fun setRemainingAnswerChars(length: Int)
        fun showQuestion(question: Question)
        fun showContent()
        fun showConfirmation(questionText: String, answerText: String)
        fun setEditEnabled(enabled: Boolean)
        override fun setSubmitEnabled(enabled: Boolean)
        fun setSaveEnabled(enabled: Boolean)
        fun setConfirmEnabled(enabled: Boolean)
        fun showRetryError(requestCode: Int)
    }

}
