/*
 * Hosts one camera implementation, chosen by cameraType, as the first child filling the container.
 * It forwards zoom, focus delay and frame-processor lookups to galleroCameraView. The legacy
 * camera's resume and pause follow customCameraLifecycleOwner through an observer, while CameraX
 * receives the owner directly. The camera-open callback is wrapped so it is posted to the UI
 * thread, with a delay for the legacy camera.
 */
package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.GalleroCameraView

@Suppress("UNUSED", "MemberVisibilityCanBePrivate")
open class GalleroCameraContainerView(context: Context, attrs: AttributeSet) :
    GalleroCameraWrapper(
        context,
        attrs
    ) {

    /**
     * Kept so the observer can be removed from the lifecycle when the camera type changes.
     */
    private var legacyCameraLifecycleWrapper: LegacyCameraLifecycleWrapper? = null

    var cameraType: CameraType? = null
        set(value) {
            // Setting the same value, including null over null, keeps the existing view and
            // observer unchanged.
            if (field == value) {
                field = value
                return
            }

            field = value

            // The old observer and camera views are removed before the new camera is built.
            legacyCameraLifecycleWrapper?.let { customCameraLifecycleOwner.lifecycle.removeObserver(it) }
            legacyCameraLifecycleWrapper = null

            for (v in children) {
                if (v is GalleroCameraXView || v is GalleroCameraView) {
                    removeView(v)
                }
            }

            // A null type leaves the container with no camera view.
            value ?: return

            when (value) {
                CameraType.CAMERA_X -> {
                    GalleroCameraXView(context).apply {
                        setLifecycleOwner(customCameraLifecycleOwner)
                        galleroCameraView = this
                    }
                }
                CameraType.CWAC_CAMERA -> {
                    GalleroCameraView(context).apply {
                        val wrapper = LegacyCameraLifecycleWrapper(
                            this
                        )
                        legacyCameraLifecycleWrapper = wrapper
                        customCameraLifecycleOwner.lifecycle.addObserver(wrapper)
                        galleroCameraView = this
                    }
                }
            }.also {
                // Index 0 places the camera below any other children, and -1 is MATCH_PARENT on
                // both axes; the cast requires both camera types to be FrameLayout subclasses.
                addView(it as FrameLayout, 0, FrameLayout.LayoutParams(-1, -1))
            }
        }

    /**
     * Returns null until a camera type has been set.
     */
    override fun <T : FrameProcessor> findFrameProcessor(clazz: Class<T>): T? {
        return galleroCameraView?.findFrameProcessor(clazz)
    }

    /**
     * Reports 0 when no camera view exists.
     */
    override fun getDelayAfterFocusCompleteMs(): Long = galleroCameraView?.getDelayAfterFocusCompleteMs() ?: 0L

    override fun setDelayAfterFocusCompleteMs(delayMs: Long) {
        galleroCameraView?.setDelayAfterFocusCompleteMs(delayMs)
    }

    /**
     * cameraType is read when the camera reports open, not when the callback is set; a null type
     * at that moment throws IllegalStateException.
     */
    override fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback) {
        super.setCameraOpenCallback(object : CameraOpenCallback {
            override fun onCameraOpened() {
                when (cameraType) {
                    CameraType.CWAC_CAMERA -> {
                        // The legacy camera's open report is delayed by CAMERA_OPEN_DELAY_MS.
                        postDelayed({ cameraOpenCallback.onCameraOpened() }, CAMERA_OPEN_DELAY_MS)
                    }
                    CameraType.CAMERA_X -> {
                        post { cameraOpenCallback.onCameraOpened() }
                    }
                    else -> throw IllegalStateException("Unknown camera type: $cameraType")
                }
            }
        })
    }

    override fun setPhysicalZoom(level: Float) {
        galleroCameraView?.setPhysicalZoom(level)
    }

    /**
     * Maps the lifecycle's ON_START to resume and ON_STOP to pause through annotated methods.
     */
    class LegacyCameraLifecycleWrapper(val cameraView: GalleroCameraView) :
        LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(lifecycleOwner: LifecycleOwner) {
            cameraView.resume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(lifecycleOwner: LifecycleOwner) {
            cameraView.pause()
        }
    }

    enum class CameraType {
        CWAC_CAMERA,
        CAMERA_X
    }

    companion object {
        // delay before reporting an opened legacy camera
        private const val CAMERA_OPEN_DELAY_MS = 300L
    }
}
