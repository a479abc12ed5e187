/*
 * Defines the snap entry point and two optional hooks. A progress listener receives countdown
 * events, and a gate can veto a snap.
 */
package io.gallero.sdk.camera.autosnapping

interface SnapTrigger<T : Any> {

    interface ProgressListener {
        fun onDelayChanged(delay: Long)

        fun onReset()

        companion object {
            // The default listener ignores both events.
            val DEFAULT = object : ProgressListener {
                override fun onDelayChanged(delay: Long) = Unit

                override fun onReset() = Unit
            }
        }
    }

    fun interface SnapGate {
        fun shouldSnap(): Boolean

        companion object {
            val DEFAULT: SnapGate = object : SnapGate {
                // The auto snapper only snaps when the gate returns false, so this default never
                // holds a snap back.
                override fun shouldSnap() = false
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun trySnap(parameter: T = Unit as T)
}
