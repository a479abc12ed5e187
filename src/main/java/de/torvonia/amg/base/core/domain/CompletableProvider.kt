/*
 * Exposes one RxJava Completable for callers to subscribe to.
 */
package de.torvonia.amg.base.core.domain

import io.reactivex.Completable

interface CompletableProvider {
    val completable: Completable
}
