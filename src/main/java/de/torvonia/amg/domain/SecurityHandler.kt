/*
 * Locks the app on inactivity timeout and reacts to the whole process moving between foreground
 * and background. Construction registers it as a process lifecycle observer and subscribes to
 * timeout events; a timeout calls setLoading(true), which ends the session and, if visible, opens
 * the unlock screen. On start it routes the user by auth state through hideLoading; on stop it
 * requests bundle updates. The tab and event members of its interfaces pass straight to the
 * timeout use case.
 */
package de.torvonia.amg.domain

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.UserAuthState
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.SessionController
import de.torvonia.amg.launchflow.LaunchFlowActivity
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.maintenance.MaintenanceWindowService
import de.torvonia.amg.onboardingflow.OnboardingFlowActivity
import de.torvonia.amg.splash.SplashActivity
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.domain.navigation.NavigationHandler
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent.getKoin
import timber.log.Timber

@Singleton
class SecurityHandler @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val mainNavigator: Navigator,
    private val bundles: BundleUpdateCoordinator,
    private val timeoutHandler: AppInactivityTimeoutUseCase,
    private val appNavigator: NavigationHandler,
) : DefaultLifecycleObserver, SessionController, LoadingNavigator {
    /**
     * Resolved from Koin on first access instead of through the constructor, as are the three
     * lazies below.
     */
    private val sensitiveDataWiper: SensitiveDataWiper by lazy { getKoin().get<SensitiveDataWiper>() }

    private val maintenanceService: MaintenanceWindowService by lazy { getKoin().get<MaintenanceWindowService>() }
    private val userAuthService: AuthSession by lazy { getKoin().get<AuthSession>() }
    private val activityManager: ActivityTracker by lazy { getKoin().get<ActivityTracker>() }

    @SuppressLint("CheckResult")
    fun startTimeoutMonitoring() {
        Timber.w("Initialising timeout handling.")

        // Events are observed on the main scheduler so lockOnTimeout, which may open the unlock
        // screen, runs on the main thread.
        timeoutHandler.events
            .observeOn(schedulerProvider.main())
            .subscribe { lockOnTimeout() }
    }

    @VisibleForTesting
    fun lockOnTimeout() {
        Timber.d("Application will be locked due to timeout.")
        setLoading(true)
    }

    @VisibleForTesting
    var isInForeground = false

    /**
     * Must stay below isInForeground: addObserver can deliver onStart at once, and a later
     * initializer would then reset the flag to false.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        startTimeoutMonitoring()
    }

    override val events: Observable<Any>
        get() = timeoutHandler.events

    override val count: Int
        get() = timeoutHandler.count

    override val selectedIndices: List<Int>
        get() = timeoutHandler.selectedIndices

    override fun reset() {
        this.timeoutHandler.reset()
    }

    override fun selectTab(index: Int) {
        this.timeoutHandler.selectTab(index)
    }

    override fun dismiss() {
        this.timeoutHandler.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        sensitiveDataWiper.observeSessionEnd()
            .subscribe()
    }

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
        // Routing by auth state is skipped while the splash or onboarding screen is current.
        if (!activityManager.isCurrentActivity(SplashActivity::class.java) && !activityManager.isCurrentActivity(
                OnboardingFlowActivity::class.java
            )
        ) {
            hideLoading()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false

        // Backgrounding asks the coordinator to update bundles if it reports them ready.
        bundles.updateBundlesIfReady()
    }

    /**
     * Ends the session on every call, whatever the argument, and cancels the inactivity timer; the
     * unlock screen opens only when loading is true and the app is in the foreground, so a timeout
     * while backgrounded locks without navigating.
     */
    override fun setLoading(loading: Boolean) {
        sensitiveDataWiper.observeSessionEnd()
            .subscribe()

        timeoutHandler.cancelTimer()

        if (isInForeground && loading) {
            mainNavigator.navigateToAppUnlockScreen(true)
        }
    }

    override fun hideLoading() {
        val userAuthState = userAuthService.state

        // Routing happens only when the handler reports it is not navigable; auth states other
        // than the three below fall through and do nothing.
        if (!appNavigator.isNavigable()) {

            when {
                userAuthState == UserAuthState.LoggedOut -> {
                    bundles.updateAllBundles()
                }

                userAuthState == UserAuthState.Guest -> {
                    // A LaunchFlowActivity on top is finished before the unlock screen is opened
                    // with false.
                    if (activityManager.fragmentActivity is LaunchFlowActivity) {
                        activityManager
                            .fragmentActivity
                            ?.finish()
                    }

                    mainNavigator.navigateToAppUnlockScreen(false)
                }

                userAuthState == UserAuthState.Basic -> {
                    // A Basic user is sent back only while a maintenance window is active.
                    if (maintenanceService.hasActiveMaintenance()) {
                        mainNavigator.navigateBack()
                    }
                }
            }
        }
    }

    override fun onUserInteraction() {
        timeoutHandler.onUserInteraction()
    }
}
