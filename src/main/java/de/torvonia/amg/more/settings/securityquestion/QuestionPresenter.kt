/*
 * Loads security questions on the io scheduler, puts a fixed entry for writing one's own question
 * in front of them, and passes the list and a preselected entry to the view on the main scheduler.
 * Progress is shown before the load and hidden on both success and error. The subscription is
 * added to compositeDisposable, which comes from SecurityQuestionPresenter along with
 * bundleCustomizer, schedulerProvider and messages.
 */
package de.torvonia.amg.more.settings.securityquestion

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.more.R
import de.torvonia.common.core.android.ResourceProvider
import io.reactivex.rxkotlin.addTo

class QuestionPresenter(resourceProvider: ResourceProvider) : SecurityQuestionPresenter<QuestionPresenter.QuestionView>() {

    companion object {
        @VisibleForTesting
        val LOADING_STATE = Progress(33)
    }

    @VisibleForTesting
    var questions: MutableList<Question>? = null
    /**
     * Built once from a string resource, so the same instance heads every loaded list and is the
     * fallback selection.
     */
    private val ownQuestion = Question(resourceProvider.getString(R.string.more_security_question_own))

    /**
     * Loads the questions from the repository and shows loading indicator
     */
    fun loadQuestions(previousQuestion: Question?) {
        view?.onEvent(FragmentEvent.ShowProgressIndicator(LOADING_STATE))
        view?.showProgress(R.string.loading_data)
        bundleCustomizer.loadSecurityQuestions()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({
                view?.hideProgress()

                // The own-question entry always sits at index 0, ahead of the loaded questions in
                // the order they arrive.
                val allQuestions = mutableListOf(ownQuestion)
                allQuestions.addAll(it.map { question -> Question(question) })
                this.questions = allQuestions
                // Entries are matched by value, not identity. With loaded A and B and a previous
                // question whose value equals B's, the list is own, A, B and B is selected. A
                // previous value with no match selects ownQuestion.
                val selectedQuestion = allQuestions.firstOrNull { question -> question.value == previousQuestion?.value } ?: ownQuestion

                questions?.let {
                    view?.showQuestions(it, selectedQuestion)
                } ?: run {
                    messages.value = null
                }
            }, {
                // The error action hides the progress and clears messages. Returning true reports
                // the action as handled.
                handleErrorGlobal(it, shouldShowDialog = {
                    view?.hideProgress()
                    messages.value = null
                    true
                })
            }).addTo(compositeDisposable)
    }

    /**
     * Closes the screen and sets the loading state
     */
    fun reload() {
        // The screen is closed first, then the loading flag is set, which in the fragment disables
        // the submit action.
        view?.closeScreen()
        view?.showLoading(true)
    }

    interface QuestionView : SecurityQuestionPresenter.SecurityQuestionView {
        fun showQuestions(questions: MutableList<Question>, question: Question?)
        fun showLoading(loading: Boolean)
        fun closeScreen()
    }
}
