/*
 * Loads the stored security question for display, shows the newly chosen one, and saves the change
 * once the device is online. initialize starts network observation, which enables or disables
 * submitting, then fetches the current question and renders the new pair. submit waits for
 * connectivity, locks the form, calls the repository on the io scheduler and handles the result on
 * main, ending in onSubmitComplete or onSubmitError. Every subscription is added to
 * compositeDisposable.
 */
package de.torvonia.amg.more.settings.securityquestion

import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.more.R
import de.torvonia.amg.repositories.selfservice.SecurityQuestionRepository
import de.torvonia.common.core.android.Message
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class SecurityQuestionSubmitPresenter(
    private val securityQuestionRepository: SecurityQuestionRepository
) : SecurityQuestionPresenter<SecurityQuestionSubmitPresenter.SecurityQuestionSubmitView>() {

    interface SecurityQuestionSubmitView :
        SecurityQuestionPresenter.SecurityQuestionView,
        FragmentEventListener {

        fun setLoading(loading: Boolean)

        fun setSubmitLoading(loading: Boolean)

        fun clearInputFocus()

        fun showQuestionText(text: String)

        fun showAnswerText(text: String)

        fun navigateToSuccess()
    }

    override fun onNetworkAvailabilityChanged(hasNetworkConnection: Boolean) {
        view?.setSubmitEnabled(hasNetworkConnection)
    }

    fun initialize(question: String, answer: String) {
        observeNetworkStatusLegacy()
        loadQuestion()
        showQuestionAndAnswer(question, answer)
    }

    /**
     * The steps run in order: onOnline must complete before the form is locked, and the lock comes
     * before the repository request, so the button is disabled and shows sending progress while
     * the update runs.
     */
    fun submit(question: String, answer: String) {

        onOnline()
            .andThen(Completable.fromAction {
                view?.let {
                    it.setSubmitEnabled(false)
                    it.onEvent(FragmentEvent.BackEvent)
                    it.setSubmitLoading(true)
                }
            })
            .andThen(securityQuestionRepository.updateSecurityQuestion(question, answer))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = ::onSubmitError,
                onSuccess = { onSubmitComplete() }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Releases input focus and switches on the shared loading indicator.
     */
    fun showSubmitForm() {
        view?.clearInputFocus()
        view?.setLoading(true)
    }

    /**
     * The progress shown here is hidden in doFinally on both success and error. The fetched pair
     * is shown on two lines, so a question "Pet?" with answer "Rex" becomes "Pet?\nRex".
     */
    private fun loadQuestion() {
        view?.showProgress(R.string.loading_data)

        securityQuestionRepository.getSecurityQuestion()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally { view?.hideProgress() }
            .subscribeBy(
                onError = { handleErrorGlobal(it) },
                onSuccess = {
                    view?.showQuestionText(
                        StringBuilder().apply {
                            append("${it.question}\n")
                            append(it.answer)
                        }.toString()
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Joins the given pair in the same form as loadQuestion, with the question, a newline and then
     * the answer, into the answer text.
     */
    private fun showQuestionAndAnswer(question: String, answer: String) {
        view?.showAnswerText(
            StringBuilder().apply {
                append("$question\n")
                append(answer)
            }.toString()
        )
    }

    /**
     * Undoes the lock set in submit so the user can try again. For a SecurityQuestionException,
     * its own message is shown and shouldShowDialog returns true. For any other error it returns
     * false, and the error is left to handleErrorGlobal.
     */
    private fun onSubmitError(error: Throwable) {
        view?.apply {
            setSubmitLoading(false)
            setSubmitEnabled(true)
            onEvent(FragmentEvent.CancelEvent)
        }

        handleErrorGlobal(
            error,
            { message, _ -> view?.showMessage(message) },
            shouldShowDialog = {
                if (error is SecurityQuestionRepository.SecurityQuestionException) {
                    view?.showMessage(Message.Text(error.message))
                    true
                } else {
                    false
                }
            }
        )
    }

    /**
     * The button stays disabled after success because the flow moves on to the questions overview.
     */
    private fun onSubmitComplete() {
        view?.let {
            it.setSubmitLoading(false)
            it.setSubmitEnabled(false)
            it.onEvent(FragmentEvent.BackEvent)
        }

        view?.navigateToSuccess()
    }
}
