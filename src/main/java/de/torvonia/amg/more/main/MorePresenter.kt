/*
 * Drives the "more" screen: refresh() pushes the section titles and visibility from the bundle
 * config, the version text and the privacy policy string into the view. The other public methods
 * are user actions: help URL, close, a confirmed logout and a rooting check. Every view call is
 * null-safe, so nothing is shown while no view is attached. Both background streams (logout and
 * rooting check) run on the io scheduler, report on main and are added to compositeDisposable.
 */
package de.torvonia.amg.more.main

import androidx.annotation.VisibleForTesting
import app.config3.AppConfig
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.more.WelreniaBasePresenter
import de.torvonia.amg.more.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.security.rooting.RootingChecker
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class MorePresenter(
    private val appInfo: WelreniaData,
    private val environment: AppConfig,
    private val checkRootingUseCase: RootingChecker
) : WelreniaBasePresenter<MorePresenter.MoreView>() {

    /**
     * Contract the presenter talks to; setAppVersion has defaulted nullable extras so callers can
     * pass just one string.
     */
    interface MoreView : MvpViewContract {
        fun setAppVersion(
            versionText: String,
            versionTextValue: String? = null,
            buildTypeText: String? = null,
            buildTypeTextValue: String? = null
        )

        fun showRootedWarning()
        fun showPrivacyPolicy(url: String?)
        fun showNoConnectionMessage()
        fun showHelpUrl(url: String)
        fun close()
        fun setTermsTitle(title:String)
        fun setImprintTitle(title:String)
        fun setPrivacyTitle(title: String)
        fun setImprintVisible(visible: Boolean)
        fun setPrivacyVisible(visible: Boolean)
        fun setTermsVisible(visible: Boolean)
    }


    private fun updateAppVersion() {
        // Version info
        val versionInfo = appInfo
        // With tracking enabled only versionInfo.source is shown. Otherwise code, version and type
        // are passed, plus a branch line only for development bundles, e.g. value "main" gives
        // "Branch: main" and anything else passes null.
        if (environment.isTrackingEnabled) {
            view?.setAppVersion(versionInfo.source)
        } else {
            view?.setAppVersion(
                versionInfo.code,
                versionInfo.version,
                versionInfo.type,
                if (environment.isDevelopmentBundlesEnabled) {
                    "Branch: ${versionInfo.value}"
                } else {
                    null
                }
            )
        }
    }

    /**
     * The resource string is handed to showPrivacyPolicy as its url argument.
     */
    private fun updatePrivacyPolicy() {
        // Privacy stuff
        view?.showPrivacyPolicy(
            resourceProvider.getString(R.string.more_privacy_policy)
        )
    }

    /**
     * Each block sets the title only from the first list entry when the list is non-empty. It sets
     * visibility whenever its config object exists, so an empty list hides the item. A null config
     * leaves title and visibility as they were.
     */
    private fun updateTermsAndConditions() {
        //Read titles from bundle config and controls visibility
        bundleCustomizer.getRootBundle()?.let {
            // termsAndConditions is nullable on the root bundle, so a null list skips both the
            // title and the visibility call.
            it.termsAndConditions?.let {list ->
                if (list.isNotEmpty()) {
                    view?.setTermsTitle(list.first().name)
                }
                view?.setTermsVisible(list.isNotEmpty())
            }
        }
        bundleCustomizer.getInsuranceConfig()?.let {
            // Unlike the root terms and privacy policy, these entries come from the insurance
            // config, not rootConfig.
            it.termsAndConditions.let {list ->
                if (list.isNotEmpty()) {
                    view?.setPrivacyTitle(list.first().name)
                }
                view?.setPrivacyVisible(list.isNotEmpty())
            }

        }
        bundleCustomizer.getRootBundle()?.let{
            it.privacyPolicyFiles.let {list ->
                if (list.isNotEmpty()) {
                    view?.setImprintTitle(list.first().name)
                }
                view?.setImprintVisible(list.isNotEmpty())
            }
        }
    }

    @VisibleForTesting
    fun checkRooting() {
        // The check runs on the io scheduler and reports on main. Errors are only logged, so no
        // warning is shown, and the subscription is tied to compositeDisposable.
        checkRootingUseCase.isRooted()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = AppLogger::logError,
                onSuccess = { isDeviceRooted ->
                    if (isDeviceRooted) {
                        view?.showRootedWarning()
                    }
                }
            ).addTo(compositeDisposable)
    }

    // region user actions

    fun refresh() {
        // Terms, privacy and imprint entries are updated first, then the version, then the privacy
        // policy string.
        updateTermsAndConditions()
        updateAppVersion()
        updatePrivacyPolicy()
    }

    /**
     * The non-null assertion throws a NullPointerException if the root bundle or its imprint is
     * null.
     */
    fun showHelpUrl() = view?.showHelpUrl(
        bundleCustomizer.getRootBundle()?.imprint!!
    )

    fun closeView() {
        view?.close()
    }

    fun onLogout() {
        // When offline, only the no-connection message is shown and the logout service is never
        // called.
        if (networkStatusProvider.isOnline) {
            view?.showProgress(
                R.string.logout_progress
            )
            userAuthService
                .logoutUser()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribeWith(object : DisposableCompletableObserver() {
                    // Progress is hidden and the login opened before the view closes.
                    override fun onComplete() {
                        view?.hideProgress()
                        errorNavigator.navigateToLogin()
                        view?.close()
                    }

                    // On failure the view stays open; the error goes to the base presenter's
                    // global handler after progress is hidden.
                    override fun onError(e: Throwable) {
                        view?.hideProgress()
                        this@MorePresenter.handleErrorGlobal(e)
                    }
                })
                .addTo(compositeDisposable)
        } else {
            view?.showNoConnectionMessage()
        }
    }

    fun startRootingCheck() {
        checkRooting()
    }

    fun showLogoutConfirmation() {
        // Posts the dialog through messages. The primary button runs onLogout, and onClose resets
        // messages to null so the dialog is not shown again.
        messages.value = CustomDialog(
            title = Message.Id(R.string.logout_confirmation_title),
            message = Message.Id(R.string.logout_confirmation_message),
            primaryButton = Message.Id(R.string.logout_button),
            onPrimaryButtonClick = this::onLogout,
            secondaryButton = Message.Id(R.string.cancel),
            onClose = {
                messages.value = null
            }
        )
    }
    // endregion
}
