package networkstate

import io.reactivex.Observable

/**
 * Emits the device's online state, true while a network is available.
 */
interface NetworkStateProvider {
    fun getNetworkStateObservable(): Observable<Boolean>
}
