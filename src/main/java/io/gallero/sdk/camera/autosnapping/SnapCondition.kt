/*
 * Defines a boolean snap condition; callers using `Unit` as the type may omit the argument.
 */
package io.gallero.sdk.camera.autosnapping

interface SnapCondition<T : Any> {
    @Suppress("UNCHECKED_CAST")
    fun checkState(param: T = Unit as T): Boolean
}
