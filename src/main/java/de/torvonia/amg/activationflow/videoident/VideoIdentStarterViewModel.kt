/*
 * Drives the video-ident start screen by keeping online and progress flags in LiveData state and
 * sending one-off calls to views through a broadcaster. Network updates, started from
 * onInitialized, feed both the state and setOnline. fetchWebIdUrl loads a web-ident link and,
 * based on the link and status, either locks the app and opens the link, reports an error, or
 * shows a status message. The letter path goes from a confirmation dialog to requestLetter and
 * then to a result screen. Unlocking locks the app before finishing the flow.
 */
package de.torvonia.amg.activationflow.videoident

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.activationflow.ActivationFlowResources.DrawableIds
import de.torvonia.amg.activationflow.ActivationFlowResources.StringIds
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.fragment.ResultScreenFragment
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.consumePostValue
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.selfservice.videoident.RegistrationIdentificationMethodRepository
import de.torvonia.amg.repositories.selfservice.videoident.RegistrationWebIdUrlRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import dagger.hilt.android.scopes.ViewModelScoped
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@ViewModelScoped
class VideoIdentStarterViewModel @Inject constructor(
    private val activationFlowManager: ActivationFlowManager,
    private val registrationIdentificationMethodRepository: RegistrationIdentificationMethodRepository,
    private val registrationWebIdUrlRepository: RegistrationWebIdUrlRepository
) : BaseViewModel() {

    /**
     * One state instance backs both getters, so tests writing through mutableState change what
     * observers of state see.
     */
    private val stateData = MutableLiveData(VideoIdentStarterData())
    @VisibleForTesting
    val mutableState: MutableLiveData<VideoIdentStarterData> get() = stateData
    val state: LiveData<VideoIdentStarterData> get() = stateData

    companion object {

        /**
         * Result screen shown after a letter request succeeds; it is shared by every instance,
         * with progress fixed at 100.
         */
        private val viewConfig = ResultScreenFragment.ViewConfig(
            toolbarText = StringIds.video_ident_starter_title,
            progress = 100,
            headline = StringIds.video_ident_letter_request_success_header,
            image = DrawableIds.img_activation_code_mail,
            information = StringIds.video_ident_letter_request_success_info,
            submitButtonText = StringIds.close
        )
    }

    // region Public API

    val broadcaster = ViewBroadcaster<VideoIdentStarterView>()

    @VisibleForTesting
    fun observeNetworkState() {
        // Each network update is written to the state and also pushed to views, keeping the
        // observed state and setOnline in step.
        networkStatus.observeNetworkStatus { isOnline ->
            stateData.consumePostValue {
                this.isOnline = isOnline
            }
            broadcaster.dispatch {
                setOnline(isOnline)
            }
        }
    }

    // endregion

    // region Functionality
    private fun isGkvOg43Status(link: String?, status: StatusMessage?): Boolean {
        // True only when the link is null or blank and the status carries exactly id "/GKV/OG43"
        // and number "071".
        return link.isNullOrBlank() && status != null && status.id == "/GKV/OG43" && status.number == "071"
    }

    private fun isLinkWithoutStatus(link: String?, status: StatusMessage?): Boolean {
        // A null status counts as having no status, because both safe calls yield null; so a
        // non-blank link with a null status passes.
        return !link.isNullOrBlank() && (status?.id.isNullOrEmpty() && status?.number.isNullOrEmpty())
    }

    private fun lockAppThen(destination: () -> Unit) {
        userAuthService.lockApp()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .onErrorComplete()
            .subscribe {
                destination()
            }.addTo(disposables)
    }

    fun unlockFlow() {
        lockAppThen {
            // Runs only after the lock call completes or fails.
            activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.UNLOCK)
        }
    }

    fun onUnlock() {
        unlockFlow()
    }

    fun requestLetter() {
        // The loaded value is ignored; only success matters, and it shows the shared result
        // screen.
        registrationIdentificationMethodRepository.findByOgsActiveMethod("BRIEF")
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .monitorProgressSingle(StringIds.send_progress)
            .subscribeBy(
                onError = errorHandler::handleThrowable,
                onSuccess = {
                    broadcaster.dispatch { showResult(viewConfig) }
                }
            ).addTo(disposables)
    }

    fun fetchWebIdUrl() {
        // Progress is set before the request starts; doFinally clears it after success, error or
        // disposal.
        stateData.consumePostValue { showProgress = true }
        registrationWebIdUrlRepository.findWebIdUrl()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally { stateData.consumePostValue { showProgress = false } }
            .subscribeBy(
                onError = errorHandler::handleThrowable,
                onSuccess = {
                    when {
                        // Branches are checked in order. For example, link "" with a null status
                        // fails the first check (blank link) and the second (null status), so the
                        // else branch shows an empty message.
                        isLinkWithoutStatus(it.getUrl(), it.getStatus()) ->
                            lockAppThen { domainService.openUrl(it.getUrl()) }

                        isGkvOg43Status(it.getUrl(), it.getStatus()) ->
                            broadcaster.dispatch { showError(it.getStatus()?.message.orEmpty()) }
                        else ->
                            showMessage(Message.Text(it.getStatus()?.message.orEmpty()), DialogConstants.REQUEST_CODE_VIDEO_IDENT_STATUS)
                    }
                }
            ).addTo(disposables)
    }

    fun showRequestLetterDialog() {
        // The dialog is held in loadingState; Cancel clears it to null, while the primary button
        // starts requestLetter.
        loadingState.value = CustomDialog(
            title = Message.Id(StringIds.video_ident_starter_request_letter_dialog_header),
            message = Message.Id(StringIds.video_ident_starter_request_letter_dialog_description),
            primaryButton = Message.Id(StringIds.video_ident_starter_request_letter_dialog_positive_button),
            onPrimaryButtonClick = {
                requestLetter()
            },
            secondaryButton = Message.Id(StringIds.cancel),
            onSecondaryButtonClick = {
                loadingState.value = null
            },
            onClose = {},
        )
    }
    // endregion

    // region Init
    override fun onInitialized() {
        // Network observation begins here, so online updates start once the view model is
        // initialized.
        observeNetworkState()
    }
    // endregion
}
