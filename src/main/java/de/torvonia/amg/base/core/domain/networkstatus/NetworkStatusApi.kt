/*
 * Declares the network-status contract: a current-value StateFlow, deprecated RxJava views of it,
 * and helpers that wait for or require connectivity.
 */
package de.torvonia.amg.base.core.domain.networkstatus

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.flow.StateFlow

interface NetworkStatusApi {
    var subject: ObservableEmitter<Any>?

    val isOnline: Boolean
    val isOffline: Boolean

    fun observeNetworkState(): StateFlow<Boolean>

    @Deprecated("Use observeNetworkState instead")
    fun observeNetworkStatusRx(): Observable<Boolean>

    fun onOnline(): Completable

    suspend fun <T> onOnline(delay: Long = 2500L, action: suspend () -> T): T

    @Deprecated("Use other overload")
    fun awaitOnline(): Completable

    /**
     * A single shared instance, so every failure carries the same stack trace.
     */
    object NetworkException : RuntimeException("Network lost while executing request.")
}
