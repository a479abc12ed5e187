/*
 * Releases a resource; NO_OP is a shared release that does nothing.
 */
package io.gallero.sdk.camera

fun interface Releasable {
    fun release()

    companion object {
        @JvmField
        val NO_OP: Releasable = Releasable {
            //noop
        }
    }
}
