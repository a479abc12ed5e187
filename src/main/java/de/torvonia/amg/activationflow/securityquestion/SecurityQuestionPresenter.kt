/*
 * Runs the security-question step of an activation flow. It loads question texts, puts a
 * define-your-own entry in front of them, records the view's choice, checks the inputs against
 * network state and submits the chosen question with its answer. onStartPresenting must run first
 * to fill the list; before that, showQuestions only logs a warning. The view writes typed text
 * into the public question, answer and selfDefinedQuestion fields, which validateInput reads.
 * Loading and saving run on the io scheduler, report back on main and are held by
 * compositeDisposable.
 */
package de.torvonia.amg.activationflow.securityquestion

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.activationflow.ActivationFlowResources
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.SecurityQuestionRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ResourceProvider
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import ui.message.ErrorNotice
import org.koin.java.KoinJavaComponent

class SecurityQuestionPresenter @Inject constructor(
    private val bundleManager: InsuranceBundleManager,
    private val activationFlowManager: ActivationFlowManager,
    resourceProvider: ResourceProvider
) : BaseNetworkPresenter<SecurityQuestionPresenter.SecurityQuestionView>()
{
    init {
        // Stores the constructor argument in the inherited property, which onStartPresenting later
        // reads to build the define-your-own entry.
        this.resourceProvider = resourceProvider
    }

    companion object
    {
        // Used only to work out remaining characters and never to trim input, so longer text
        // yields negative counts: 260 characters shows -5.
        private const val MAX_TEXT_LENGTH = 255
    }

    interface SecurityQuestionView : MvpViewContract, FragmentEventListener
    {
        fun showRemainingCharacters(remainingQuestion: Int, remainingAnswer: Int)
        fun showNextScreen()
        fun setDefineYourOwnVisible(visible: Boolean)
        fun finishSaving()
        fun selectQuestion(question: SecurityQuestion)
        fun close()
        fun setSubmitEnabled(enabled: Boolean)
        fun showFieldValidation(errorNotice: ErrorNotice)
        fun showQuestionList(questions: List<SecurityQuestion>)
    }

    var selectedQuestion: SecurityQuestion? = null
    var question: String = ""
    var answer: String = ""
    var selfDefinedQuestion: String = ""

    private var questions: List<SecurityQuestion>? = null

    /**
     * Koin resolves this lazily on first access, in saveAnswer, unlike the injected constructor
     * dependencies.
     */
    private val securityQuestionRepository: SecurityQuestionRepository by KoinJavaComponent.getKoin().inject()

    fun activateFlow()
    {
        sessionRepository.setLoading(true)
    }

    fun showQuestions()
    {
        view?.dismissAlerts()

        questions?.let {
            view?.showQuestionList(it)
        } ?: AppLogger.w("No questions available")
    }

    fun onQuestionSelected(securityQuestion: SecurityQuestion)
    {
        selectedQuestion = securityQuestion
        view?.setDefineYourOwnVisible(securityQuestion.defineYourOwn)
    }

    fun onStartPresenting()
    {
        view?.showProgress(ActivationFlowResources.StringIds.security_question_prepare)
        bundleManager.loadSecurityQuestions()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({
                view?.hideProgress()

                // The define-your-own entry always comes first, so the list is never empty after
                // loading.
                val preparedQuestions = mutableListOf(
                    SecurityQuestion(
                        question = resourceProvider.getString(ActivationFlowResources.StringIds.own_security_question),
                        defineYourOwn = true
                    )
                )
                preparedQuestions += it.map {
                    SecurityQuestion(question = it)
                }
                questions = preparedQuestions

                // Because of that first entry, a size of one means the bundle returned no
                // questions, and the view then auto-selects the define-your-own entry.
                if (questions.isNullOrEmpty().not() && questions?.size == 1)
                {
                    view?.selectQuestion(requireNotNull(questions?.first()))
                }
            }, {
                // If loading fails, the progress indicator is hidden and the view moves on to the
                // next screen.
                handleErrorGlobal(it, shouldShowDialog = {
                    view?.hideProgress()
                    view?.showNextScreen()
                    true
                })
            }).addTo(compositeDisposable)
        observeNetworkStatusLegacy()
    }

    fun onCancel()
    {
        // Cancelling still advances the activation flow before the view closes.
        activationFlowManager.advanceStep()
        view?.close()
    }

    fun onInputChanged(selfDefinedQuestion: String, securityQuestionResponse: String)
    {
        // Validation reads the stored fields, and the parameters only drive the counters: a
        // 10-character answer shows 245 remaining.
        validateInput()
        view?.showRemainingCharacters(
            MAX_TEXT_LENGTH - selfDefinedQuestion.length,
            MAX_TEXT_LENGTH - securityQuestionResponse.length)
    }

    fun saveAnswer(securityQuestion: String, selfDefinedQuestion: String, answer: String)
    {
        view?.dismissAlerts()
        // BackEvent is sent before the request, and CancelEvent follows on both success and error.
        view?.onEvent(FragmentEvent.BackEvent)

        view?.showProgress(ActivationFlowResources.StringIds.security_questions_save_progress)

        securityQuestionRepository.updateSecurityQuestion(
            securityQuestion = securityQuestion.takeUnless { selectedQuestion?.defineYourOwn == true } ?: selfDefinedQuestion,
            securityQuestionAnswer = answer)
            .ignoreElement()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(onError = {
                view?.hideProgress()
                view?.onEvent(FragmentEvent.CancelEvent)
                handleErrorGlobal(it)
            }, onComplete = {
                view?.onEvent(FragmentEvent.CancelEvent)
                view?.hideProgress()
                view?.finishSaving()
            }).addTo(compositeDisposable)
    }

    override fun onNetworkAvailabilityChanged(isOnline: Boolean)
    {
        validateInput()
    }

    @VisibleForTesting
    fun validateInput()
    {
        val questionForValidation = selectedQuestion
        // The required text field depends on the selection: with no selection, the question field
        // is checked.
        val isFieldsValid = if (questionForValidation?.defineYourOwn == true)
        {
            selfDefinedQuestion.isNotEmpty() && answer.isNotEmpty()
        }
        else
        {
            question.isNotEmpty() && answer.isNotEmpty()
        }

        // Submit is enabled only when the device is online and both required fields are non-empty.
        view?.setSubmitEnabled(networkStatusProvider.isOnline && isFieldsValid)

        // The first failing check picks the notice, in this order: offline, empty question, empty
        // answer. When all of these pass, UnknownError is still passed to the view.
        val errorNotice =
            if (networkStatusProvider.isOnline.not())
            {
                ErrorNotice.OfflineError
            }
            else if (question.isEmpty())
            {
                ErrorNotice.CustomError(Message.Id(ActivationFlowResources.StringIds.accessibility_missing_question))
            }
            else if (answer.isEmpty())
            {
                ErrorNotice.CustomError(Message.Id(ActivationFlowResources.StringIds.accessibility_missing_answer))
            }
            else
            {
                ErrorNotice.UnknownError
            }
        view?.showFieldValidation(errorNotice)
    }
}
