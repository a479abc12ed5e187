package app.network3

import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import network.errors.NoInternetConnectionException

/**
 * A simple interface to query the online/offline state of the device.
 */
interface NetworkStatus {
    /**
     * Returns `true` if the device is connected to the Internet.
     *
     * @see isOffline
     */
    fun isOnline(): Boolean

    /**
     * Returns `true` if the device is not connected to the Internet.
     *
     * @see isOnline
     */
    fun isOffline(): Boolean

    /**
     * Returns an [Observable] that emits `true` when the device gets online.
     * @see isOnline
     */
    @Deprecated("Use observeNetworkState() instead")
    fun getNetworkStateObservable(): Observable<Boolean>

    /**
     * The same online/offline state as isOnline(), exposed as an Flow stream.
     */
    fun observeNetworkState2(): Flow<Boolean>

    /**
     * Always throws NoInternetConnectionException. Because it returns Nothing, callers can use it
     * as an expression where a value is expected.
     */
    fun unsupported(): Nothing {
        throw NoInternetConnectionException
    }
}
