/*
 * Pairs a completion signal with the Class of the requested value type.
 */
package de.torvonia.common.core

import io.reactivex.Completable

interface TypedRequest<T> {
   fun completion(): Completable
   fun valueType(): Class<T>
}
