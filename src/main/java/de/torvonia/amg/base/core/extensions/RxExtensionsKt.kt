/*
 * RxJava 2 operators for side effects on errors and for mapping that drops nulls.
 */
package de.torvonia.amg.base.core.extensions

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The Completable runs first and the original error is then re-emitted; if the Completable fails,
 * its own error wins.
 */
fun <T : Any> Single<T>.onErrorFlatMapCompletable(source: (Throwable) -> Completable): Single<T> {
    return onErrorResumeNext { throwable: Throwable ->
        source(throwable).andThen(Single.error(throwable))
    }
}

fun <T : Any, S : Any> Observable<T>.flatMapNonNull(transform: (T) -> S?): Observable<S> {
    return flatMap {
        val result: S? = transform(it)
        result?.let { value -> Observable.just(value) } ?: Observable.empty<S>()
    }
}
