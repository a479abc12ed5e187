/*
 * Drives a screen from which the user requests a health card certificate. A single state LiveData
 * holds the raw view state, and uiState maps every change through determineOnStateChange, so the
 * button's enabled flag and its accessibility reason are derived rather than set directly. Network
 * changes update the online flag and the snackbar. The request runs on the IO dispatcher while
 * showProgress is set. Info and error dialogs are published through loadingState, and each
 * dialog's onClose clears it.
 */
package de.torvonia.amg.certificates.egk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.orEmpty
import de.torvonia.amg.certificates.CertificatesMvvmViewModel
import de.torvonia.amg.certificates.R
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.runWithContext
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.DocumentsRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import ui.message.ErrorNotice

class HealthCardReplacementViewModel(
    private val certificatesRepository: CertificatesRepository,
    private val dispatchers: DispatcherProvider
) : CertificatesMvvmViewModel() {

    /**
     * Declared above the init block because Kotlin runs initializers and init blocks in textual
     * order, so state must be set before those init calls copy it.
     */
    private val state = MutableLiveData(HealthCardReplacementViewState())
    val uiState: LiveData<HealthCardReplacementViewState> =
        state.map { viewState -> determineOnStateChange(viewState) }

    init {
        observeOnlineStatus()
        updateInfoCardVisibility()
    }

    private fun updateInfoCardVisibility() {
        // The certificate entry "007" carries the info text shown for this screen
        val description = bundleCustomizer.getInsuranceConfig()?.certificates
            ?.find { it.id == "007" }
            ?.description
        val showCard = description.isNotNullOrBlank()
        // The initial value is non-null, so each ?.copy here keeps it non-null.
        state.value = state.value?.copy(showInfoCard = showCard)
    }

    private fun determineOnStateChange(viewState: HealthCardReplacementViewState): HealthCardReplacementViewState {
        // Online with a request running gives false; only online and idle enables the button.
        return viewState.copy(
            isButtonEnabled = viewState.isOnline && !viewState.showProgress,
            buttonAxContentDescriptionReason = computeButtonAxReason()
        )
    }

    private fun computeButtonAxReason(): ErrorNotice {
        // An offline state gives OfflineError, while online or a missing state gives UnknownError.
        return if (state.value?.isOnline == false) ErrorNotice.OfflineError
        else ErrorNotice.UnknownError
    }

    private fun observeOnlineStatus() {
        networkStatus.observeNetworkStatus { isOnline ->
            state.value = state.value?.copy(isOnline = isOnline)
            setSnackbarVisible(!isOnline)
        }
    }

    private fun showErrorDialog(function: () -> Unit) {
        // Assigning loadingState shows the dialog. The repeat button runs the given function, and
        // closing clears loadingState.
        loadingState.value = CustomDialog(
            message = Message.Id(
                messageId = R.string.internal_error_with_repeat
            ),
            primaryButton = Message.Id(
                messageId = R.string.dialog_repeat
            ),
            onPrimaryButtonClick = function,
            cancelable = true,
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun showInfoDialog(text: String) {

        // Not cancelable, so only its button or onClose dismisses it, and both clear loadingState.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.certificates_egk_header),
            outsideIcon = AppIcons.IllustrativeStyle.DocumentsRequest,
            message = Message.Text(text),
            primaryButton = Message.Id(R.string.understood),
            onPrimaryButtonClick = { loadingState.value = null },
            cancelable = false,
            onClose = { loadingState.value = null }
        )
    }

    fun showCertificateInfo() {
        val description = bundleCustomizer.getInsuranceConfig()?.certificates
            ?.find { it.id == "007" }
            ?.description
        // With no matching entry the chain yields null, and orEmpty is applied before the text
        // reaches the dialog.
        showInfoDialog(description.orEmpty().toString())
    }

    fun onRequestCert() {
        viewModelScope.launch {
            // While the request runs, this disables the button through uiState, so repeated
            // taps cannot start a second request.
            state.value = state.value?.copy(showProgress = true)

            // Awaits the repository's Rx source on the IO dispatcher. The result then branches to
            // onSuccess or onFailure.
            runWithContext(dispatchers.io) { certificatesRepository.requestEgkCertificate().await() }
                .onSuccess {
                    // Progress is cleared in both branches, so the button re-enables while online.
                    state.value = state.value?.copy(showProgress = false)
                    // The request's returned value is shown as the message, titled with the
                    // certificate header.
                    navigator.showMessage(
                        it, coreServices.getString(R.string.certificates_egk_header)
                    )
                }.onFailure {
                    state.value = state.value?.copy(showProgress = false)
                    // Retrying re-enters onRequestCert, which sets progress again and repeats the
                    // whole request.
                    showErrorDialog(function = { onRequestCert() })
                    Timber.e(it, it.message ?: "")
                }
        }
    }
}
