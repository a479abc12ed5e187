/*
 * Maybe operators that run side effects or turn emptiness into a Single result.
 */
package de.torvonia.common.core.ext

import de.torvonia.common.core.Option
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Runs the Completable, then re-signals the original error; if the Completable itself fails, its
 * error replaces the original.
 */
fun <T> Maybe<T>.switchOnError(source: (Throwable) -> Completable): Maybe<T> {
    return onErrorResumeNext { throwable: Throwable ->
        source(throwable).andThen(Maybe.error<T>(throwable))
    }
}

/**
 * An empty upstream completes without calling source; a failing Completable drops the item and
 * propagates its own error.
 */
fun <T> Maybe<T>.flatMapCompletableKeep(source: (T) -> Completable): Maybe<T> {
    return flatMap { item: T ->
        source(item)
                .andThen(Maybe.just(item))
    }
}

fun <T> Maybe<T>.isNotEmpty(): Single<Boolean> {
    return isEmpty
            .map { isEmpty: Boolean -> !isEmpty }
}

fun <T> Maybe<T>.toOptional(): Single<Option<T>> {
    // An empty Maybe maps to Option.None.
    return map<Option<T>> { value: T -> Option.Some(value) }
            .toSingle(Option.None)
}
