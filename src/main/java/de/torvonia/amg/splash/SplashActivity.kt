/*
 * Shows the splash animation and loading state, then routes the user to onboarding, the main
 * launch flow or an environment picker. The navigation events of the splash view model call back
 * into the SplashView methods here. Answers from the crash-report opt-in dialog go back to the
 * same view model.
 */
package de.torvonia.amg.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.features.analytics.crashreport.CrashReportOptInFragment
import de.torvonia.amg.launchflow.LaunchFlowActivity
import de.torvonia.amg.onboardingflow.OnboardingFlowActivity
import de.torvonia.amg.splash.environment.EnvironmentSelectionScreen
import de.torvonia.amg.splash.environment.EnvironmentViewModel
import de.torvonia.common.core.android.ext.toActivity
import de.torvonia.common.ui.compose.components.animations.SplashAnimation
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
@OptIn(KoinInternalApi::class)
class SplashActivity : SplashBaseActivity(), SplashView, CrashReportOptInFragment.Listener {

    // Resolved through Koin with the launch intent, then bound to this activity
    private val splashViewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModel = resolveViewModel(
            vmClass = SplashViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(intent, isTaskRoot) },
        )
        observeViewModel(viewModel)
        viewModel.initialize()
        viewModel
    }

    /**
     * Created only when the environment selection screen first reads it, so initialize() never
     * runs on the normal splash path.
     */
    private val environmentViewModel: EnvironmentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModel = resolveViewModel(
            vmClass = EnvironmentViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
        )
        observeViewModel(viewModel)
        viewModel.initialize()
        viewModel
    }

    @Composable
    private fun SplashScreen() {
        AppTheme {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                SplashAnimation(
                    visible = splashViewModel.isAnimationPlayingState.value ?: false,
                    onFinished = { splashViewModel.onAnimationFinished() }
                )

                // Before the first loading state arrives the value is null and nothing is drawn
                // under the animation.
                splashViewModel.loadingState.observeAsState().value?.render()
            }
        }
    }

    override fun showEnvironmentSelection() {
        // Replaces the whole splash content, so the animation and loading state are no longer
        // composed.
        setContentDefaults { EnvironmentSelectionScreen.EnvironmentSelectionScreen(environmentViewModel) }
    }

    override fun navigateAfterSplash(onboardingRequired: Boolean) {
        if (onboardingRequired) {
            OnboardingFlowActivity.start(toActivity())
        } else {
            LaunchFlowActivity.start(toActivity())
        }
        // Finishing after the start call keeps the splash screen off the back stack.
        finish()
    }

    override fun dismiss() {
        finish()
    }

    /**
     * Dismissing the opt-in dialog is treated as declining and stops crash reporting.
     */
    override fun onCancel() {
        splashViewModel.stopCrashReporting()
    }

    override fun showCrashReportDialog(enabled: Boolean) {
        CrashReportOptInFragment.show(supportFragmentManager, enabled)
    }

    /**
     * Sends once, then checks for crashes again without turning reporting on.
     */
    override fun onSendOnce() {
        splashViewModel.retryCrashCheck()
    }

    override fun onSendAlways() {
        splashViewModel.startCrashReporting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentDefaults {
            SplashScreen()
        }

        // Passes the activity as both lifecycle owner and observer, so events are delivered only
        // while it is active.
        splashViewModel.navigationEvents.observe(this, this)
    }
}
