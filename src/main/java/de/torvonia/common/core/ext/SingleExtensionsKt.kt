package de.torvonia.common.core.ext

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Runs the [Completable] returned by [source] for the emitted value and then emits that same value.
 *
 * @param source the function returning a [Completable]
 * @return [Single] that completes with the same [T] value but only after [source] has completed
 */
fun <T> Single<T>.flatMapCompletableThenSingle(source: ((T) -> Completable)): Single<T> =
    this.flatMap { cachedValue -> source.invoke(cachedValue).andThen(Single.just(cachedValue)) }

/**
 * @param mapper the mapper function for the requested element
 * @return a possible element of type [T] or an empty [Maybe] if the element was null
 */
fun <T> Single<List<T>>.mapNullableListElement(mapper: ((List<T>) -> T?)) = this.flatMapMaybe {
    // Maybe.just rejects null, so a null from mapper becomes an empty Maybe instead of an error;
    // errors from the Single or from mapper still propagate.
    mapper.invoke(it)?.run { Maybe.just(this) } ?: Maybe.empty()
}
