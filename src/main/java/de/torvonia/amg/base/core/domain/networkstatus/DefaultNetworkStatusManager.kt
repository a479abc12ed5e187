/*
 * Tracks whether the device has a default network by registering itself as a connectivity callback
 * and copying onAvailable and onLost into one StateFlow, which both the coroutine and RxJava APIs
 * read. Registration happens at construction and is undone when the given lifecycle owner is
 * destroyed. isOnline queries the active network directly instead of reading the flow.
 */
package de.torvonia.amg.base.core.domain.networkstatus

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx2.asObservable
import networkstate.NetworkStateProvider

@SuppressLint("NewApi", "MissingPermission")
class DefaultNetworkStatusManager(
    applicationContext: Context,
    private val schedulerProvider: SchedulerProvider,
    lifecycleOwner: LifecycleOwner,
) : NetworkStatusApi, ConnectivityManager.NetworkCallback(), DefaultLifecycleObserver, NetworkStateProvider {
    override var subject: ObservableEmitter<Any>? = null

    private val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Seeded from isOnline, which reads connectivityManager, so this declaration must stay below
     * that property or initialization would hit a null field.
     */
    private val networkFlow = MutableStateFlow(isOnline)

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        // Paired with the unregister in onDestroy; without the lifecycle observer added above, the
        // callback would stay registered.
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    override fun onAvailable(network: Network) {
        networkFlow.value = true
    }

    override fun onLost(network: Network) {
        networkFlow.value = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        connectivityManager.unregisterNetworkCallback(this)
    }

    @Deprecated("Use observeNetworkState() instead")
    override fun getNetworkStateObservable(): Observable<Boolean> {
        // Bridges the StateFlow to RxJava, so a subscriber first receives the current value and
        // then each change.
        return networkFlow.asObservable().subscribeOn(schedulerProvider.io())
    }

    override fun observeNetworkState(): StateFlow<Boolean> {
        return networkFlow
    }

    @Deprecated("Use observeNetworkState instead")
    override fun observeNetworkStatusRx(): Observable<Boolean> {
        return networkFlow.asObservable().subscribeOn(schedulerProvider.io())
    }

    override fun onOnline(): Completable {
        // Checks the active network once, when the method is called rather than on subscription,
        // and does not consult networkFlow.
        return if (isOnline) {
            Completable.complete()
        } else {
            Completable.error(NetworkStatusApi.NetworkException)
        }
    }

    // Suspends until the network is available; if it was offline meanwhile, waits [delay] ms before running [action].
    override suspend fun <T> onOnline(delay: Long, action: suspend () -> T): T {
        // StateFlow delivers its current value first, so if already online first() returns at once
        // with no delay; a false then true sequence sets wasOffline and waits delay ms, 2500 by
        // default, before running action.
        var wasOffline = false
        observeNetworkState()
            .onEach { wasOnline -> if (!wasOnline) wasOffline = true }
            .first { isOnline -> isOnline }

        if (wasOffline) {
            delay(delay)
        }
        return action()
    }

    @Deprecated("Use other overload")
    override fun awaitOnline(): Completable {
        // Completes on the main scheduler at the first true value, including the current one, and
        // never errors while offline.
        return observeNetworkStatusRx()
            .observeOn(schedulerProvider.main())
            .distinctUntilChanged()
            .filter { isOnline -> isOnline }
            .firstElement()
            .ignoreElement()
    }

    /**
     * May briefly disagree with networkFlow, which changes only when a callback fires.
     */
    override val isOnline: Boolean
        get() = connectivityManager.activeNetwork != null

    override val isOffline: Boolean
        get() = !isOnline
}
