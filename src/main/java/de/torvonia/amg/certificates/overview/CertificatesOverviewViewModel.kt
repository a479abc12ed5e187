/*
 * Loads the active features and active certificates once the network is reported as available,
 * then shows the filtered certificate list and routes a selected certificate to its screen.
 * `onInitialized` starts network observation. The first online emission touches the lazy
 * `initialLoadJob`, which fetches both repositories in parallel and then copies the cached
 * certificates into `uiState`. Offline emissions hide the progress indicator and show a loading
 * snackbar. A failed load puts a retry dialog into `loadingState`.
 */
package de.torvonia.amg.certificates.overview

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.certificates.CertificatesMvvmViewModel
import de.torvonia.amg.certificates.R
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.amg.odatamodel.model.ActiveCertificate.CertificateType
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class CertificatesOverviewViewModel : CertificatesMvvmViewModel() {

    val navigationEvents = ViewBroadcaster<CertificatesOverviewCloser>()
    val uiState = AtomicStateHolder(CertificatesOverviewState())
    val snackbarMessage = MutableLiveData<SnackbarEvent>(SnackbarEvent.DismissEvent)

    /**
     * Because the property is lazy, the load starts only on first access, and later online
     * emissions reuse this same Job instead of loading again.
     */
    private val initialLoadJob: Job by lazy {
        loadInitialData()
    }

    /**
     * Drops an entry only when its id maps to `STUDENT_CERT` and the feature number is missing;
     * every other entry is kept in its original order.
     */
    private fun filterVisibleCertificates(
        certificates: List<ActiveCertificate>
    ): List<ActiveCertificate> {
        // Student certificates are only shown while feature "16168" is active
        return certificates.filterNot { certificate ->
            CertificateType.fromCode(certificate.id) ==
                    CertificateType.STUDENT_CERT &&
                    !activeFeaturesRepository.hasCrNumber("16168")
        }
    }

    private fun loadInitialData(): Job = viewModelScope.launchWithProgress(
        ::showProgress
    ) {
        // Both requests run concurrently, and `ignoreElement` discards their values, so the
        // results are read afterwards from the repository cache. If either request fails,
        // `awaitAll` throws and `onFailure` handles it.
        runCatching {
            awaitAll(
                async { activeFeaturesRepository.getActiveFeatures().ignoreElement().await() },
                async { certificateCustomizingRepository.getActiveCertificates().ignoreElement().await() }
            )
        }.onSuccess {
            loadCertificates()
        }.onFailure { exception ->
            showRetryDialog { loadInitialData() }
            AppLogger.e(exception, exception.message.orEmpty())
        }
    }

    private fun showRetryDialog(@StringRes messageRes: Int = R.string.internal_error_with_repeat, onRetry: () -> Unit) {
        // Closing the dialog resets `loadingState` to null, which removes the dialog again.
        loadingState.setValue(
            CustomDialog(
                message = Message.Id(messageRes),
                primaryButton = Message.Id(R.string.dialog_repeat),
                onPrimaryButtonClick = onRetry,
                cancelable = true,
                onClose = { loadingState.setValue(null) }
            )
        )
    }

    // ------------- Loading State --------------

    private fun showProgress(isLoading: Boolean = true) {
        uiState.update { oldState ->
            oldState.copy(
                showProgress = isLoading
            )
        }
    }

    // ------------- DATA LOADING --------------

    private fun loadCertificates() {
        // If the cache holds no value, the state receives an empty list rather than null.
        val certificates = certificateCustomizingRepository.cachedValues.getOrNull()
            ?.let { filterVisibleCertificates(it) }.orEmpty()

        uiState.update { oldState ->
            oldState.copy(
                certificates = certificates
            )
        }
    }

    // ------------- NETWORK -------------

    private fun observeNetworkStatus(): Job = viewModelScope.launch {
        networkStatus.observeNetworkState()
            .collect { data ->
                if (data) {
                    // The first access starts the initial load
                    initialLoadJob
                    snackbarMessage.setValue(SnackbarEvent.DismissEvent)
                } else if (!data) {
                    // Going offline clears any running progress indicator before the loading
                    // snackbar is shown.
                    showProgress(false)
                    snackbarMessage.setValue(SnackbarEvent.LoadingEvent)
                }
            }
    }

    fun onCertificateSelected(certificate: ActiveCertificate): Job = viewModelScope.launch {
        // Only these five types navigate anywhere; any other type is just logged at debug level.
        when (certificate.type) {
            CertificateType.STUDENT_CERT -> navigator.showStudentCertificate()
            CertificateType.STUDENT_ASSISTANCE_CERT -> navigator.showStudentAssistance()
            CertificateType.TAX_OFFICE_CERT -> navigator.showTaxOffice()
            CertificateType.MEMBER_AND_INSURANCE_CERT -> navigator.showMembershipList()
            CertificateType.EGK_REPLACEMENT_CERT -> navigator.showEgkCertificate()
            else -> AppLogger.d("Unsupported certificate ${certificate.description}")
        }
    }

    fun onCloseClicked() {
        navigationEvents.dispatch { close() }
    }

    override fun onInitialized() {
        // Network observation is the only place that starts the initial load.
        observeNetworkStatus()
    }

}
