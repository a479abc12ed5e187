/*
 * Reports whether the device has an active network, both on demand and as a stream. A StateFlow is
 * seeded from the current active network at construction, then updated by the default-network
 * callbacks that the init block registers. The Rx observable and the Flow accessor both read that
 * same StateFlow.
 */
package app.network3

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import de.torvonia.common.core.ProjectCode
import io.reactivex.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asObservable
import timber.log.Timber

class NetworkConnectivityMonitor(application: Application) :
    ConnectivityManager.NetworkCallback(), NetworkStatus {
    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * This must stay below connectivityManager, because initializers run in declaration order and
     * isOnline() reads that field to seed the value. StateFlow drops repeated equal values, so two
     * onAvailable calls in a row emit only once.
     */
    private val networkFlow: MutableStateFlow<Boolean> = MutableStateFlow(isOnline())

    init {
        connectivityManager.registerDefaultNetworkCallback(this)
    }

    override fun isOnline(): Boolean {
        // This queries the system on every call rather than reading networkFlow, so it can differ
        // from the last value streamed.
        val isOnline = connectivityManager.activeNetwork != null
        Timber.tag(TAG).v("isOnline=$isOnline")

        return isOnline
    }

    override fun isOffline(): Boolean = !isOnline()

    @Deprecated("Use observeNetworkState() instead")
    override fun getNetworkStateObservable(): Observable<Boolean> = networkFlow.asObservable().share()
    override fun observeNetworkState2(): Flow<Boolean> {
        return networkFlow
    }

    override fun onLost(network: Network) {
        Timber.tag(TAG).v("NetworkCallback#onLost()")
        networkFlow.value = false
    }

    override fun onAvailable(network: Network) {
        Timber.tag(TAG).v("NetworkCallback#onAvailable()")
        networkFlow.value = true
    }

    companion object {
        private val TAG =
            "[${ProjectCode.ProjectCodeThree.code}] InternetConnection"
    }
}
