/*
 * Connects barcode detection results to picture capture on a camera view: it registers a frame
 * processor and three camera callbacks, and when detections arrive it posts a takePicture request
 * to the main thread. A detection counts only while the camera is resumed and when more than
 * delayMs has passed since the last counted one. The first counted detection after creation or a
 * pause only records its time; later ones request a picture. The scheduled flag keeps a single
 * focus task pending, and it is cleared by a captured picture, onPause, onStop, or a task that
 * finds the controller disabled or the gate open.
 */
package barcode

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.CameraLifecycle
import io.gallero.sdk.camera.CaptureCallback
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.camera.IGalleroCameraView
import logging.LoggerFactory
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

class BarcodeCameraController(
  val cameraView: IGalleroCameraView,
  frameHandler: FrameProcessor,
) {

  /**
   * Only this constructor attaches a BarcodeResultHandler, so only controllers built this way
   * react to detections; the primary constructor just registers the processor and callbacks.
   */
  constructor(
    cameraView: IGalleroCameraView,
    barcodeDetectorFrameHandler: BarcodeDetectorFrameHandler
  ) : this(cameraView, barcodeDetectorFrameHandler as FrameProcessor) {
    barcodeDetectorFrameHandler.addHandler(BarcodeResultHandler())
  }

  private val logger = LoggerFactory.getLogger()
  private val cameraRunning = AtomicBoolean(false)
  private val handler = Handler(Looper.getMainLooper())
  private val autoFocus = false
  /**
   * Set while a focus task is pending or a picture is in flight, so repeated detections do not
   * queue more takePicture calls.
   */
  private val scheduled = AtomicBoolean(false)
  /**
   * elapsedRealtime of the last counted detection; 0 means none since creation or the last
   * onPause.
   */
  private var lastDetectionTime = 0L
  /**
   * Minimum gap between counted detections; it starts at INITIAL_DELAY_MS and is replaced by
   * setSensitivity.
   */
  private val delayMs = AtomicLong(INITIAL_DELAY_MS)
  var isEnabled = true
  private var gate: ScanGate? = null

  init {
    cameraView.addFrameProcessor(frameHandler)
    cameraView.addPictureCallback(PictureCallback())
    cameraView.addTakePictureCallback(CameraLifecycleListener())
    cameraView.addCameraStateCallback(CameraStateListener())
  }

  /**
   * Reached only through requestFocus, so it runs on the main looper, and focusTask runs one
   * further post later.
   */
  private fun scheduleFocus() {
    if (scheduled.get().not()) {
      scheduled.set(true)
      handler.post(focusTask)
    }
  }

  /**
   * The flag is cleared here when disabled or when the gate is open. Otherwise it stays set until
   * PictureCallback, onPause or the take-picture callback's onStop clears it.
   */
  private val focusTask = Runnable {
    if (isEnabled.not()) { // If the controller is disabled, we skip the focus operation
      scheduled.set(false)
      return@Runnable
    }
    // A null gate counts as closed, so the picture is taken; an open gate clears the flag without
    // a picture.
    if (gate?.isOpen() != true) {
      cameraView.takePicture(autoFocus, true)
    } else {
      scheduled.set(false)
    }
  }

  /**
   * Higher sensitivity means a shorter delay: 0.75 gives (1 - 0.75) * 3000 = 750 ms, 0 gives 3000
   * ms, and 1.5 is clamped to 1, which gives 0 ms.
   */
  fun setSensitivity(sensitivity: Float) {
    logger.flush()
    val newVal = sensitivity.coerceIn(0f, 1f)
    val newMs = ((1 - newVal) * MAX_DELAY_MS).toLong()
    delayMs.set(newMs)
  }

  fun setGate(gate: ScanGate?) {
    logger.flush()
    this.gate = gate
  }

  interface ScanGate {
    fun isOpen(): Boolean
  }

  /**
   * Handles barcode scanning results from the camera frames.
   * This class processes the results of barcode scanning and manages focus scheduling.
   */
  @Suppress("detekt.empty-block")
  inner class BarcodeResultHandler : BarcodeDetectorFrameHandler.ResultHandler {
    override fun handle(
      result: CameraResult<out BarcodeScanningResult?, out LicenseException?>
    ): Boolean {
      logger.flush()
      // Failure results, such as a missing license, are ignored here.
      if (result is CameraResult.CameraResultSuccess) {
        val scanResult = result.value
        // With delayMs 1000 and a last detection at 5000 ms, a detection at 5800 ms is dropped and
        // lastDetectionTime stays 5000; one at 6100 ms counts.
        if (
          cameraRunning.get() &&
          scanResult != null &&
          scanResult.barcodeItems.isNotEmpty() &&
          (SystemClock.elapsedRealtime() - lastDetectionTime) > delayMs.get()
        ) {
          if (lastDetectionTime != 0L) {
            requestFocus()
          }
          lastDetectionTime = SystemClock.elapsedRealtime()
        }
      }
      // Returning false leaves this result unhandled as far as notifyHandlers is concerned.
      return false
    }

    private fun requestFocus() {
      handler.post { scheduleFocus() }
    }
  }

  inner class PictureCallback : CaptureCallback() {
    override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
      // Clears every pending post on this handler, including queued scheduleFocus or focusTask
      // runnables, then frees the flag so the next counted detection can schedule again.
      handler.removeCallbacksAndMessages(null)
      scheduled.set(false)
    }
  }

  inner class CameraStateListener : CameraLifecycle {
    override fun onResume() {
      cameraRunning.set(true)
    }

    /**
     * Resetting lastDetectionTime makes the first detection after resume only record its time.
     */
    override fun onPause() {
      scheduled.set(false)
      cameraRunning.set(false)
      lastDetectionTime = 0L
    }
  }

  inner class CameraLifecycleListener : io.gallero.sdk.camera.CameraStateListener {
    override fun onStart() {}

    override fun onStop() {
      // Same clearing as after a captured picture, so no stale task fires after the camera stops.
      handler.removeCallbacksAndMessages(null)
      scheduled.set(false)
    }
  }

  companion object {
    const val INITIAL_DELAY_MS = 1000L
    const val MAX_DELAY_MS = 3000L

    @JvmStatic
    fun createWithDetector(
      cameraView: IGalleroCameraView,
      barcodeDetector: BarcodeDetector
    ): BarcodeCameraController {
      // Reuses a BarcodeDetectorFrameHandler already registered on the view; otherwise it builds
      // one around barcodeDetector.
      val frameHandler =
        cameraView.findFrameProcessor(
          BarcodeDetectorFrameHandler::class.java,
        ) ?: BarcodeDetectorFrameHandler(barcodeDetector)
      // init also passes the same handler to cameraView.addFrameProcessor, so it is called twice.
      cameraView.addFrameProcessor(frameHandler)
      return create(cameraView, frameHandler)
    }

    @JvmStatic
    fun create(
      cameraView: IGalleroCameraView,
      barcodeDetectorFrameHandler: BarcodeDetectorFrameHandler
    ) = BarcodeCameraController(cameraView, barcodeDetectorFrameHandler)
  }
}
