/*
 * Hosts the login Compose screen and turns view model requests into navigation. The Koin view
 * model is bound to this fragment as its LoginView and initialized on first use, and its events
 * are observed once the view exists. Biometric answers come back as a fragment result and go to
 * the view model. Final outcomes leave as a LoginOutput, while the error and imprint screens
 * replace the container and are added to the back stack.
 */
package de.torvonia.amg.onboardingflow.steps.login

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import app.auth.UserAuthState
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.setOutputValue
import de.torvonia.amg.biometric.BiometricAuthFragment
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.login.authenticationerror.AuthenticationErrorFragment
import de.torvonia.amg.login.authenticationerror.AuthenticationErrorMode
import de.torvonia.amg.more.legal.LegalFragment
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.model.Password
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class LoginFragment : ComposeFragment(), LoginView {

    // Fragment-scoped Koin view model, attached to this view once it is created
    @OptIn(KoinInternalApi::class)
    private val viewModel: LoginViewModel by lazy {
        val scope = getKoinScope()
        val loginViewModel = resolveViewModel(
            LoginViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null
        )
        bindViewModel(loginViewModel)
        loginViewModel.initialize()
        loginViewModel
    }

    override fun showBiometricAuthentication(
        password: Password,
        authStateFilter: UserAuthState,
        defaultDeregisterEnabled: Boolean
    ) {
        // Taken from the activity rather than from this fragment, so an existing biometric
        // fragment is reused; defaultDeregisterEnabled becomes its cancelable flag.
        val biometricFragment = BiometricAuthFragment.LOCATOR.getOrCreate(requireActivity())
        biometricFragment.showAuthentication(
            password = password,
            authStateFilter = authStateFilter,
            cancelable = defaultDeregisterEnabled,
            headerRes = R.string.biometrics_authenticate_inquiry_title,
            confirmRes = R.string.biometrics_authenticate_inquiry,
            cancelRes = R.string.biometrics_authenticate_inquiry_button
        )
    }

    override fun getUiState(): FragmentView =
        getScreen()

    @Composable
    override fun SetComposeContent() {
        LoginScreen.Content(viewModel)
    }

    override fun getScreen(): ComposeFragmentScreen = ComposeFragmentScreen(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment serves as both the lifecycle owner and the observer of the view model's
        // events.
        viewModel.events.observe(this, this)
        // These keys must match the ones the biometric side uses for its result; a missing entry
        // reaches the view model as null.
        setFragmentResultListener("BiometricFragmentResultKey") { _, bundle ->
            val result = bundle.getParcelable<BiometricResult>("BiometricFragmentResultBundleKey")
            viewModel.onBiometricResult(result)
        }
    }

    override fun onLoginResult(event: LoginEvent) {
        // Publishes the event for the hosting flow rather than navigating from here.
        setOutputValue(LoginOutput(event))
    }

    override fun showLoginError() {
        requireActivity().supportFragmentManager.commitTransaction {
            withSlideAnimation()
            // Added to the back stack so that pressing back returns to the login screen.
            replace(R.id.fragment_container, AuthenticationErrorFragment.newInstance(AuthenticationErrorMode.LOGIN))
            addToBackStack(null)
        }
    }

    override fun showImprint(imprintUrl: String) {
        requireActivity().supportFragmentManager.commitTransaction {
            withSlideAnimation()
            // Same container swap as the error screen, passing the imprint URL to LegalFragment.
            replace(R.id.fragment_container, LegalFragment.newInstance(imprintUrl))
            addToBackStack(null)
        }
    }
}
