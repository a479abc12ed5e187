/*
 * Navigates back when a scheduled maintenance window begins while the app is in the foreground. It
 * observes the process lifecycle to track foreground state in started. Each user interaction
 * reschedules a one-shot timer using the service's millisUntilNext. When the timer fires, it
 * checks the conditions again before acting.
 */
package de.torvonia.amg.maintenance

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.UserAuthState
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.UserInteractionListener
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class MaintenanceTimerHandler(
    private val mainNavigatorHandler: Navigator,
    private val schedulerProvider: SchedulerProvider,
    private val userAuthService: AuthSession,
    private val maintenanceHandler: MaintenanceWindowService
): DefaultLifecycleObserver, UserInteractionListener {

    private var started = false
    private var timerDisposable: Disposable? = null

    init {
        // Registers once at construction, so onStart and onStop track whether the whole app
        // process is visible.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Any earlier timer is disposed before a new one starts, so at most one is pending. The early
     * return below leaves an already running timer untouched.
     */
    private fun scheduleTimer() {
        val millisUntilMaintenance = maintenanceHandler.millisUntilNext
        if (millisUntilMaintenance == null ||
            userAuthService.state < UserAuthState.Basic) {
            return
        }

        timerDisposable?.dispose()
        timerDisposable = Observable.timer(millisUntilMaintenance, TimeUnit.MILLISECONDS, schedulerProvider.computation())
            .observeOn(schedulerProvider.main())
            .subscribe {
                // Conditions are checked again when the timer fires, because the user may have
                // logged out, backgrounded the app, or the window may not be active yet.
                if (started &&
                    userAuthService.state >= UserAuthState.Basic &&
                    maintenanceHandler.hasActiveMaintenance()) {
                    mainNavigatorHandler.navigateBack()
                }
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        timerDisposable?.dispose()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
    }

    override fun onUserInteraction() {
        scheduleTimer()
    }
}
