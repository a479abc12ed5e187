package de.torvonia.common.core.ext

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Helper method to consume an [Observable] and create a new [Completable] when the stream throws an exception.
 *
 * @param source the function returning a [Completable] on error
 * @return [Observable] that emits the original error after [source] has completed
 */
fun <T> Observable<T>.onErrorFlatMapCompletable(source: ((Throwable) -> Completable)): Observable<T> =
    this.onErrorResumeNext { error: Throwable -> source.invoke(error).andThen(Observable.error(error)) }

/**
 * Helper method to consume an [Observable] and create a new [Completable] from its next value.
 *
 * @param source the function returning a [Completable]
 * @return [Observable] that emits every value only after [source] has completed for it
 */
fun <T> Observable<T>.flatMapCompletable(source: ((T) -> Completable)): Observable<T> =
    this.flatMap { source.invoke(it).andThen(Observable.just(it)) }

/**
 * Helper method to execute a side effect on every [T] emitted by the [Observable] except the first one.
 *
 * @param sideEffect the side effect invoked for emitted items
 * @return [Observable] that invokes [sideEffect] for all items but the first
 */
fun <T> Observable<T>.doOnNextSideEffect(sideEffect: ((T) -> Unit)): Observable<T> = this.publish { upstream ->
    upstream.take(1).mergeWith(upstream.skip(1).doOnNext(sideEffect))
}

/**
 * Emits false as soon as the first item arrives, and true only once the source completes without
 * items. A source that never completes and never emits yields nothing, and errors pass through.
 * The result is a single Boolean, so callers never receive the source's items.
 */
fun <T> Observable<T>.isNotEmpty() = isEmpty.map { value -> !value }

/**
 * Helper method to change errors on processes or action chains
 *
 * @param mapper the function for mapping the original [Throwable] to another [Throwable]
 * @return [Observable] that returns [mapper] transformed [Throwable]
 */
fun <T> Observable<T>.mapError(mapper: (Throwable) -> (Throwable)) =
    this.onErrorResumeNext { error: Throwable -> Observable.error(mapper(error)) }
