/*
 * Backs the authentication error screen: the mode passed to the constructor decides whether login
 * items are shown and what the primary action does, and onInitialized adds the insurance company
 * name to the state. UI state lives in one MutableLiveData, exposed read-only as uiState.
 * Navigation goes either through navigationEvents to the view or through the inherited
 * domainService. In UNLOCK mode the primary action places a confirmation dialog in loadingState.
 * Confirming it runs a logout on the io scheduler, then hides loading and navigates to search on
 * the main scheduler.
 */
package de.torvonia.amg.login.authenticationerror

import androidx.compose.runtime.Stable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.util.monitorCompletable
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.login.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * Drives the authentication error screen.
 */
@Stable
class AuthenticationErrorViewModel(
    private val mode: AuthenticationErrorMode,
    private val bundleManager: InsuranceBundleManager,
) : BaseViewModel() {

    /**
     * Events dispatched here reach the AuthenticationErrorNavigator that the view supplies;
     * onDismiss and onCloseRequested both call close().
     */
    val navigationEvents = ViewBroadcaster<AuthenticationErrorNavigator>()

    /**
     * showLoginItems is fixed when the view model is created, because mode never changes afterwards.
     */
    private val mutableUiState = MutableLiveData(
        AuthenticationErrorState(
            showLoginItems = mode == AuthenticationErrorMode.LOGIN,
        )
    )

    val uiState: LiveData<AuthenticationErrorState> = mutableUiState

    /**
     * Falls back to a default state if the LiveData holds null, so the copy in onInitialized
     * always has a base to start from.
     */
    private fun currentUiState(): AuthenticationErrorState = mutableUiState.value ?: AuthenticationErrorState()

    fun onContinue() {
        domainService.navigateToSupport()
    }

    fun onOpenSupport() {
        domainService.navigateToHome()
    }

    fun onDismiss() {
        navigationEvents.dispatch { close() }
    }

    fun onOpenWebsite() {
        domainService.openUrl("https://www.insurer.example/kp/uni/portal/")
    }

    fun onOpenHelp() {
        navigationEvents.dispatch { openHelpAndFaq() }
    }

    fun openInsuranceCompanyWebsite() {
        domainService.openUrl(bundleManager.getInsuranceConfig()?.urlLandingPage)
    }

    fun onPrimaryAction() {
        // LOGIN goes straight to search, while UNLOCK first asks the user whether to log out.
        when (mode) {
            AuthenticationErrorMode.LOGIN -> domainService.navigateToSearch()
            AuthenticationErrorMode.UNLOCK -> showForgottenPasswordDialog()
        }
    }

    fun onCloseRequested() {
        navigationEvents.dispatch { close() }
    }

    override fun onInitialized() {
        val name = bundleManager.getInsuranceCompany()?.name
        if (name != null) {
            mutableUiState.value = currentUiState().copy(selectedInsuranceName = name)
        } else {
            Timber.e("Missing insurance name.")
        }
    }

    private fun showForgottenPasswordDialog() {
        // Yes starts the logout, while No and closing the dialog both set loadingState back to
        // null.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.forgotten_password_header),
            message = Message.Id(R.string.unlock_error_forgotten_alert),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = { runLogout() },
            secondaryButton = Message.Id(R.string.no),
            onSecondaryButtonClick = { loadingState.value = null },
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Progress is shown while logging out, errors go to errorHandler with no navigation, and the
     * subscription is added to disposables.
     */
    private fun runLogout() {
        userAuthService.logoutUser()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .monitorCompletable(progressDialogs, R.string.logout_progress)
            .doOnComplete { navigateAfterLogout() }
            .subscribeBy(onError = errorHandler::handleThrowable)
            .addTo(disposables)
    }

    private fun navigateAfterLogout() {
        hideLoading()
        domainService.navigateToSearch()
    }
}
