/*
 * Given a list of classes, selects the TypedRequests whose valueType is one of them and runs all
 * their completions together as one Completable. Selection happens inside Single.fromCallable, so
 * the filtering and logging run only on subscription, not when invalidate is called.
 */
package de.torvonia.common.core.android

import de.torvonia.common.core.TypedRequest
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

/**
 * Invalidates the [TypedRequest]s whose value type is one of the requested classes.
 */
class ModelInvalidator(
    modelInvalidators: List<TypedRequest<Any>>) {

    val invalidators: List<TypedRequest<Any>> = modelInvalidators

    private fun collectInvalidators(classes: List<Class<out Any>>, modelInvalidator: ModelInvalidator): List<TypedRequest<Any>> {
        Timber.d("Invalidating classes $classes")
        // Matches by class equality, so a request whose valueType is a subclass of a listed class
        // is not selected.
        return modelInvalidator.invalidators.filter { classes.contains(it.valueType()) }
    }

    fun invalidate(classes: List<Class<out Any>>): Completable =
        Single.fromCallable {
            collectInvalidators(classes, this)
        }
        .flatMapCompletable { invalidators: List<TypedRequest<Any>> ->
            if (invalidators.isEmpty()) {
                Timber.w("No invalidators found in ${this.invalidators} for $classes")
            } else {
                Timber.d("Found invalidators $invalidators")
            }
            invalidators.map {
                it.completion()
            }.let {
                // An empty list gives a Completable that completes at once. Otherwise the result
                // completes after every completion does, and any single error fails it.
                Completable.merge(it)
            }
        }

    fun invalidate (vararg classes: Class<out Any>): Completable =
            invalidate(classes.toList())
    }
