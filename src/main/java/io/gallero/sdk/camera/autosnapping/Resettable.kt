/*
 * Gives conditions a single call that clears their accumulated state.
 */
package io.gallero.sdk.camera.autosnapping

fun interface Resettable {
    fun reset()
}
