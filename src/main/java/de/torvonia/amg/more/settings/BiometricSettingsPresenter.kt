/*
 * Presenter for a biometric settings screen that mirrors biometric availability, the biometric
 * switch state and the screen-capture permission into its view, and handles the user toggling
 * them. initialize subscribes to both state streams on the main scheduler and ties them to
 * compositeDisposable. checkBiometric either shows a deactivation dialog, whose Yes runs
 * enableBiometric to delete the keys, or asks the view to unlock with the stored password, whose
 * outcome returns through onBiometricResult. Dialogs are published through messages.value and
 * cleared again by their onClose.
 */
package de.torvonia.amg.more.settings

import androidx.annotation.StringRes
import app.config3.AppConfig
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricException
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.biometric.Encryption
import de.torvonia.amg.more.WelreniaBasePresenter
import de.torvonia.amg.more.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import app2.MessageProvider
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class BiometricSettingsPresenter(
    private val biometricStateManager: BiometricAvailabilityChecker,
    private val environment: AppConfig
) : WelreniaBasePresenter<BiometricSettingsPresenter.BiometricSettingsView>() {

    interface BiometricSettingsView : MvpViewContract {
        fun setCaptureEnabled(captureEnabled: Boolean)
        fun setBiometricEnabled(biometricEnabled: Boolean)
        fun showErrorRes(@StringRes message: Int)
        fun setFingerprintEnabled(fingerprintEnabled: Boolean?)
        fun setLoading(loading: Boolean)
        fun unlockWith(password: Password, nextBiometricState: Boolean)
        fun setSentryEnabled(sentryEnabled: Boolean)
    }

    /**
     * Availability is pushed once at call time, while the switch state follows the stream and may
     * be null, which setFingerprintEnabled accepts.
     */
    private fun observeBiometricState() {
        view?.setBiometricEnabled(biometricStateManager.isBiometricAvailable())
        biometricStateManager.observeEnabled()
            .observeOn(schedulerProvider.main())
            .subscribeBy(onNext = { view?.setFingerprintEnabled(it) })
            .addTo(compositeDisposable)
    }

    private fun observeCommonPreference() {
        router.observeScreenCapturingPermitted()
                .observeOn(schedulerProvider.main())
                .subscribeBy(onNext = { view?.setCaptureEnabled(it) })
                .addTo(compositeDisposable)
    }

    private fun hideLoading() {
        view?.setLoading(true)
    }

    /**
     * No puts the switch back to true, because the user chose to keep biometrics on.
     */
    private fun promptDeactivateBiometrics() {
        val prompt = CustomDialog(
            message = Message.Id(R.string.biometrics_settings_deactivate_biometrics_prompt),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = { enableBiometric() },
            secondaryButton = Message.Id(R.string.no),
            onSecondaryButtonClick = { view?.setFingerprintEnabled(true) },
            onClose = { messages.value = null }
        )

        messages.value = prompt
    }

    /**
     * Only Accept changes the permission; No puts the switch back to false.
     */
    private fun showCapturingInfo() {
        val prompt = CustomDialog(
            message = Message.Id(R.string.more_screen_capturing_info),
            primaryButton =  Message.Id(R.string.accept),
            onPrimaryButtonClick = { acceptCapturingInfo() },
            secondaryButton = Message.Id(R.string.no),
            onSecondaryButtonClick = { view?.setCaptureEnabled(false) },
            onClose = { messages.value = null }
        )

        messages.value = prompt
    }

    /**
     * Nothing is written and null is returned when the current permission is null; for example
     * true writes false and returns false, and the !! is only reached with a non-null current
     * value.
     */
    private fun toggleCapturing(): Boolean? {
        val currentValue = router.screenCapturingPermitted
        val nextValue = currentValue?.let { !it }
        currentValue?.let { router.screenCapturingPermitted = nextValue!! }
        return nextValue
    }

    /**
     * Does nothing without an attached view. An enabled preference leads to the deactivation
     * prompt before availability is checked; requireNotNull throws IllegalStateException when no
     * password is stored.
     */
    fun checkBiometric() {
        view?.let { view ->
            if (biometricStateManager.isPreferenceEnabled()) {
                promptDeactivateBiometrics()
            } else if (biometricStateManager.isBiometricAvailable()) {
                view.setLoading(false)
                view.unlockWith(requireNotNull(userAuthService.password), true)
            } else {
                view.showErrorRes(R.string.biometrics_has_enrolled_error)
                view.setFingerprintEnabled(false)
            }
        }
    }

    /**
     * Only Encryption results are handled; a UserMessageError restarts checkBiometric from the
     * current preference, and other errors map to a disabled switch, a dialog carrying
     * RESULT_CODE_BIOMETRIC_ERROR, a user-friendly message or the global handler.
     */
    fun onBiometricResult(result: BiometricResult) {
        when (result) {
            is Encryption.Success -> {
                view?.setLoading(true)
            }
            is Encryption.Error -> {
                view?.setLoading(true)
                when (val error = result.error) {
                    is BiometricException.UserMessageError -> {
                        checkBiometric()
                    }
                    is BiometricException.LockedOutException -> {
                        view?.setFingerprintEnabled(false)
                    }
                    is BiometricException.CanceledException -> {
                        view?.showMessage(Message.Id(R.string.biometrics_deactivated_prompt), DialogConstants.RESULT_CODE_BIOMETRIC_ERROR)
                    }
                    is BiometricException.FallbackException -> {
                        view?.showMessage(Message.Id(R.string.biometrics_too_many_tries_on_define_or_change), DialogConstants.RESULT_CODE_BIOMETRIC_ERROR)
                    }
                    is MessageProvider -> {
                        view?.showMessage(error.userFriendlyMessage)
                    }
                    else -> {
                        handleErrorGlobal(error)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Deletes the biometric keys. The loading call runs when the deletion completes or fails.
     */
    fun enableBiometric() {
        view?.setLoading(false)
        biometricStateManager.deleteKeys()
                .doOnComplete { hideLoading() }
                .subscribeBy(onError = {
                    hideLoading()
                    handleErrorGlobal(it)
                })
                .addTo(compositeDisposable)
    }

    /**
     * Each call adds new subscriptions to compositeDisposable, so calling it twice delivers every
     * update twice.
     */
    fun initialize() {
        observeBiometricState()
        observeCommonPreference()
        // Error reporting visibility comes from the "sentry" feature flag in AppConfig.
        view?.setSentryEnabled(environment.isFeatureEnabled("sentry"))
    }

    fun acceptCapturingInfo() {
        toggleCapturing()
    }

    /**
     * Only an explicit false shows the info dialog first; true or null go straight to
     * toggleCapturing, which does nothing for null.
     */
    fun onCaptureToggle() {
        if (router.screenCapturingPermitted == false) {
            showCapturingInfo()
        } else {
            toggleCapturing()
        }
    }
}
