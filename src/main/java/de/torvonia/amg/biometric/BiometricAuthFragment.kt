/*
 * Runs the biometric prompts from a headless fragment. Callers get the single instance per
 * activity through getOrCreate and call showAuthentication, which hands the request to the view
 * model. Once onViewReady has subscribed the fragment to the view model's effects, the view model
 * drives the BiometricView callbacks. Those callbacks start encryption or decryption prompts on
 * the injected presenter and pass the resulting streams back to the view model. The final
 * BiometricResult is published as a fragment result under RESULT_KEY.
 */
package de.torvonia.amg.biometric

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import app.auth.UserAuthState
import de.torvonia.amg.base.core.extensions.addFragment
import de.torvonia.amg.base.core.fragment.HeadlessFragmentConfig
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.common.core.android.model.Password
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Provides access to [BiometricPasswordPrompt].
 */
internal class BiometricAuthFragment : MvvmFragment(), BiometricView {

    /**
     * Fragment configuration, created with its default values on every access
     */
    override fun getUiState(): HeadlessFragmentConfig =
        HeadlessFragmentConfig()

    /**
     * Displays the biometric prompts used for encryption and decryption
     */
    private val authPresenter: BiometricPasswordPrompt by inject()

    /**
     * The ViewModel of this fragment, bound to it and initialized on first access
     */
    // Lazy, so binding and initialize() run once, on the first use from onViewReady,
    // showAuthentication or dismiss, whichever comes first.
    private val authViewModel: BiometricViewModel by fragmentViewModel()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any prompt still open, so it does not outlive the fragment's view.
        authPresenter.cancelPrompt()
    }

    override fun dismiss() {
        authViewModel.resetBiometric()
    }

    /**
     * Every argument is forwarded unchanged to authenticate, and its return value is returned as
     * is.
     */
    fun showAuthentication(
        password: Password? = null,
        authStateFilter: UserAuthState = UserAuthState.Unknown,
        cancelable: Boolean = true,
        @StringRes headerRes: Int = R.string.biometrics_title,
        @StringRes confirmRes: Int = R.string.biometrics_authenticate_confirm,
        @StringRes cancelRes: Int = R.string.cancel,
    ) = authViewModel.authenticate(password, authStateFilter, cancelable, headerRes, confirmRes, cancelRes)

    override fun onBiometricResult(result: BiometricResult) {
        // Listeners must register for RESULT_KEY on the same fragment manager and read the result
        // under RESULT_BUNDLE_KEY. bundleOf throws if BiometricResult is not a type a Bundle can
        // store.
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_BUNDLE_KEY to result))
    }

    override fun showErrorMessage2(errorResId: Int) {
        // The decryption prompt's result is converted to an Observable, because that is the form
        // observeDecryption takes.
        authViewModel.observeDecryption(authPresenter.promptDecryption(this, errorResId).toObservable())
    }

    override fun showBiometricPrompt(
        password: Password,
        cancelable: Boolean,
        headerRes: Int,
        confirmRes: Int,
        cancelRes: Int,
    ) {
        authViewModel.observeEncryption(
            authPresenter.promptEncryption(this, password, cancelable, headerRes, confirmRes, cancelRes)
        )
    }

    override fun onViewReady() {
        // The fragment is both lifecycle owner and observer, so effects arrive only while it is
        // active.
        this.authViewModel.effects.observe(this, this)
    }

    companion object LOCATOR {
        private const val USER_AUTH_FRAGMENT_TAG = "BIOMETRICS_USER_AUTH_FRAGMENT_TAG"
        const val RESULT_KEY = "BiometricFragmentResultKey"
        const val RESULT_BUNDLE_KEY = "BiometricFragmentResultBundleKey"

        fun getOrCreate(activity: FragmentActivity): BiometricAuthFragment {
            val manager = activity.supportFragmentManager
            // The as? cast yields null if the tag belongs to another fragment type, and a new
            // instance is then added.
            var fragment = manager.findFragmentByTag(USER_AUTH_FRAGMENT_TAG) as? BiometricAuthFragment
            if (fragment == null) {
                fragment = BiometricAuthFragment()
                manager.addFragment(
                    null,
                    USER_AUTH_FRAGMENT_TAG,
                    true,
                    fragment,
                )
            }
            return fragment!!
        }

        fun isShown(activity: FragmentActivity): Boolean {
            // Returns true as soon as any fragment holds the tag, whatever its type.
            return activity.supportFragmentManager.findFragmentByTag(USER_AUTH_FRAGMENT_TAG) != null
        }
    }
}
