package de.torvonia.amg.domain

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.SessionController
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.rx.SchedulerProvider
import app.auth.UserAuthState
import app.preferences.AppPreferences
import app2.PhoneNumbers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * Manages the Reactive Stream for handling user inactivity.
 *
 * The useCase's main responsibilities are:
 * 1. Resetting the timer on user-activity.
 * 2. Allowing to cancel events
 *
 * @property schedulerProvider used to compute commands on the computing thread
 */

class AppInactivityTimeoutUseCase(
    private val schedulerProvider: SchedulerProvider,
    private val commonPreferences: AppPreferences,
    private val userAuthService: AuthSession,
    lifecycleOwner: LifecycleOwner
) : SessionController, DefaultLifecycleObserver {

    @VisibleForTesting
    var lastActivityMillis: Long? =
        null // Timestamp of the last recorded user activity

    /** Field holding the selected interval. We do not keep refetching the config. */
    override var count: Int =
        commonPreferences.appInactivityTimeoutIntervalInMinutes

    override val selectedIndices: List<Int> = PhoneNumbers.QuantityOptions.quantities

    override fun selectTab(index: Int) {
        // Throws IllegalStateException when the value is not one of the offered options.
        check(index in selectedIndices) { "Invalid interval: $index, not in: ${selectedIndices}." }
        commonPreferences.appInactivityTimeoutIntervalInMinutes = index
        count = index
        // Disposing first makes resetTimer build a new debounce using the new interval.
        timeoutDisposable?.dispose()
        resetTimer()
    }

    override fun reset() {
        cancelTimer()
    }

    /**
     * Returns `true` if the difference between the current millisecond-time and the
     * [lastActivityMillis] set timestamp exceeds the configured [count] value.
     *
     * There has been no validation with regards to [count] being a positive int value.
     *
     * @return `true` on timeout, `false` if within.
     */
    private fun isTimedOut() = lastActivityMillis?.let {
        // Null means no activity was recorded, so this is false. For count = 5, the limit is 5 *
        // 60 * 1000 = 300000 ms.
        System.currentTimeMillis() > it + minutesToMillis(count)
    } ?: false

    @VisibleForTesting
    fun startTimer() {
        AppLogger.w(msg = "Initialising timeout handling.")
        // Each interaction restarts the debounce window, so a timeout fires only after count
        // minutes with no interaction.
        timeoutDisposable = userInteractionSubject
            .debounce(count.toLong(), TimeUnit.MINUTES, schedulerProvider.computation()) // Emit if no activity occurs during the configured interval.
            .subscribe { emitTimeoutIfAuthenticated() }
    }

    private fun emitTimeoutIfAuthenticated() {
        // Only sessions at Basic or above get a timeout event.
        if (userAuthService.state >= UserAuthState.Basic) {
            events.onNext(Any())
        }
    }

    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun observeAuthState() {
        // A drop to LoggedOut or lower sets the interval back to 2, stores it and restarts the
        // timer. The subscription is never disposed.
        userAuthService.stateObservable
            .filter { it <= UserAuthState.LoggedOut }
            .subscribeBy(onNext = {
                selectTab(2)
            })
    }

    /**
     * Computed in Int, so counts above 35791 minutes exceed the Int range.
     */
    private fun minutesToMillis(minutes: Int) =
        minutes * SECONDS_PER_MINUTE * MILLIS_PER_SECOND

    private fun resetTimer() {
        lastActivityMillis =
            System.currentTimeMillis()
        // Disposed by cancelTimer, reset or selectTab, so a later interaction builds a new stream
        // using the current count.
        if (timeoutDisposable == null || timeoutDisposable?.isDisposed == true) {
            startTimer() // Start the timer if it's not created yet
        }
        // Emitted after startTimer, so this interaction opens the first debounce window.
        userInteractionSubject.onNext(Any())
    }

    /**
     * Internal [Subject] for user-interaction events. Differs to [timeoutSubject].
     */
    @VisibleForTesting
    val userInteractionSubject: Subject<Any> = PublishSubject.create()

    /**
     * Internal [Subject] for user-interaction timeout.
     */
    private val timeoutSubject = PublishSubject.create<Any>()

    /** The internal [Disposable] holding up the scheduled-timeout task. */
    @VisibleForTesting
    var timeoutDisposable: Disposable? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        observeAuthState()
    }

    override fun dismiss() {
        resetTimer()
    }

    /**
     * Cancels the scheduled timeout by disposing [timeoutDisposable].
     */
    fun cancelTimer() {
        timeoutDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    override val events get() = timeoutSubject

    override fun onDestroy(owner: LifecycleOwner) {
        cancelTimer()
    }

    override fun onStart(owner: LifecycleOwner) {
        // On returning to the foreground, this checks wall-clock time since the last interaction.
        if (isTimedOut()) {
            emitTimeoutIfAuthenticated()
        }
    }

    override fun onUserInteraction() {
        resetTimer()
    }

    companion object {
        private const val SECONDS_PER_MINUTE = 60
        private const val MILLIS_PER_SECOND = 1000
    }
}
