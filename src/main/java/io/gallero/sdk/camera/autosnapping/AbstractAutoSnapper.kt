/*
 * Runs the automatic capture loop for a camera view. The caller feeds `trySnap`. When the
 * stillness check and then the delay check both pass, it posts one snap task to the main thread.
 * That task takes a picture unless the gate holds it back. The `pending` flag lets only one snap
 * be queued at a time. A finished capture, a camera stop or a pause clears the flag and resets the
 * countdown. Any detected motion cancels a queued snap through the stillness callback.
 */
package io.gallero.sdk.camera.autosnapping

import android.os.Handler
import android.os.Looper
import android.view.View
import io.gallero.sdk.camera.CameraLifecycle
import io.gallero.sdk.camera.CameraStateListener
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.ui.camera.IGalleroCameraView
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractAutoSnapper<T : Any>(private val cameraView: IGalleroCameraView) : SnapTrigger<T> {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from the moment a snap task is posted until a capture, stop, pause, cancel or disabled
     * run clears it.
     */
    private val pending = AtomicBoolean(false)
    private var snapGate: SnapTrigger.SnapGate = SnapTrigger.SnapGate.DEFAULT
    /**
     * Each shake the motion sensor detects calls `cancelSnap`, so movement drops a snap that is
     * already queued.
     */
    private val stillness = StillnessCheck((cameraView as View).context) { cancelSnap() }
    private val timeCheck = DelayedSnapCheck()
    private val conditions = listOf(stillness, timeCheck)
    /**
     * Set by the lifecycle listener on resume and pause, and read by `cancelSnap` so that a cancel
     * does nothing while paused.
     */
    val attached = AtomicBoolean(false)

    private var flashEnabled: Boolean = false
    var enabled: Boolean = true

    var progressListener: SnapTrigger.ProgressListener = SnapTrigger.ProgressListener.DEFAULT
        set(value) {
            // The delay check gets the same listener, so its countdown start and reset events
            // reach the caller.
            timeCheck.progressListener = value
            field = value
        }

    private val lifecycleListener = object : CameraLifecycle {
        override fun onResume() {
            attached.set(true)
            stillness.startListening()
        }

        override fun onPause() {
            attached.set(false)
            pending.set(false)
            stillness.stopListening()
        }
    }

    private val cameraListener = object : CameraStateListener {
        override fun onStart() = Unit

        override fun onStop() {
            // Passing null removes every queued callback on this handler, including a snap task
            // that has not run yet.
            handler.removeCallbacksAndMessages(null)
            pending.set(false)
            resetSnapState()
        }
    }

    private val captureListener = object : CaptureCallback() {
        override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
            handler.removeCallbacksAndMessages(null)
            pending.set(false)
            resetSnapState()
        }
    }

    /**
     * Returns early while a snap is queued, so repeated calls between frames cannot post the task
     * twice.
     */
    override fun trySnap(parameter: T) {
        if (pending.get()) return
        if (checkConditions(parameter)) {
            pending.set(true)
            handler.post(snapTask)
        }
    }

    open fun resetSnapState() = timeCheck.reset()

    fun cancelSnap() {
        // Refocuses and drops the queued task only while attached with a snap pending; otherwise
        // motion is ignored here.
        if (attached.get() && pending.get()) {
            cameraView.continuousFocus()
            handler.removeCallbacksAndMessages(null)
            pending.set(false)
        }
    }

    private fun runSnapCheck() {
        if (enabled) {
            // A gate that reports true holds the snap back
            if (!snapGate.shouldSnap()) {
                cameraView.takePicture(flashEnabled, true)
            }
        } else pending.set(false)
    }

    /**
     * Stillness must pass before the countdown is consulted; movement resets the countdown so it
     * restarts from zero once still again.
     */
    open fun checkConditions(param: T) = if (stillness.checkState()) {
        timeCheck.checkState()
    } else {
        timeCheck.reset()
        false
    }

    abstract fun onSnapReady()

    fun setSnapGate(snapGate: SnapTrigger.SnapGate?) {
        this.snapGate = snapGate ?: SnapTrigger.SnapGate.DEFAULT
    }

    fun setFlashEnabled(flashEnabled: Boolean) {
        this.flashEnabled = flashEnabled
    }

    fun setSensitivity(sensitivity: Float) {
        timeCheck.setSensitivity(sensitivity)
    }

    fun setStillnessEnabled(enabled: Boolean) {
        stillness.enabled = enabled
    }

    companion object {
        @Deprecated("")
        const val LEGACY_ENABLED = false
    }

    private val snapTask = Runnable { runSnapCheck() }

    init {
        // The listeners are registered at construction, so the view drives the pause, stop and
        // capture handling for the snapper's whole lifetime.
        cameraView.addPictureCallback(captureListener)
        cameraView.addCameraStateCallback(lifecycleListener)
        cameraView.addTakePictureCallback(cameraListener)
    }
}
