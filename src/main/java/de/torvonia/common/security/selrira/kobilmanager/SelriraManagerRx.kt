package de.torvonia.common.security.selrira.kobilmanager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject

/**
 * Allow to wait for a specific SELRIRA Event.
 * Alert errors are emitted as errors.
 */
fun Subject<SelriraEvent>.awaitEvent(event: SelriraEvent.EventType): Single<SelriraEvent> {
    // firstOrError, without default, throw if no elements are received before onComplete
    return this.flatMap { result -> result.toResultSingle() }
        .filter { selriraResult -> selriraResult.matchesEvent(event) }
        .firstOrError()
}

/**
 * Alert errors become stream errors, so awaitEvent fails even while waiting for an unrelated event
 * type.
 */
private fun SelriraEvent.toResultSingle(): Observable<SelriraEvent> {
    return when (this) {
        is AlertState -> Observable.error(toHttpErrorEvent())
        else -> Observable.just(this)
    }
}

private fun SelriraEvent.matchesEvent(event: SelriraEvent.EventType): Boolean {
    return this.event == event
}
