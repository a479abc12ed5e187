/*
 * Decodes preview frames with a BarcodeDetector, optionally filters the decoded items, and passes
 * the wrapped result to each registered ResultHandler. process is synchronized, so one instance
 * handles one frame at a time, and the handler set has its own lock for add and remove calls from
 * other threads. Before decoding, a frame is skipped when the handler is disabled or
 * throttle.isExpired() reports true. A frame is also skipped when the license lacks the barcode
 * feature, in which case handlers receive a failure. The throttle is started whenever a frame
 * keeps at least one item.
 */
package barcode

import app.di.application.SapManagerHolder
import io.gallero.sap.SapManager
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.camera.IGalleroCameraView
import logging.LoggerFactory

open class BarcodeDetectorFrameHandler(
  val barcodeDetector: BarcodeDetector
) : FrameProcessor {

  companion object {
    /**
     * Initial interval in milliseconds for the throttle; setCacheWindow replaces it.
     */
    private const val DEFAULT_CACHE_WINDOW_MS = 10000

    /**
     * The returned handler is registered on the view again, whether it was found or newly built.
     */
    @JvmStatic
    fun create(
      cameraView: IGalleroCameraView,
      barcodeDetector: BarcodeDetector
    ): BarcodeDetectorFrameHandler {
      val frameHandlerById =
        cameraView.findFrameProcessor(
          BarcodeDetectorFrameHandler::class.java,
        )
      val frameHandler =
        if (frameHandlerById != null) {
          frameHandlerById
        } else {
          BarcodeDetectorFrameHandler(barcodeDetector)
        }
      cameraView.addFrameProcessor(frameHandler)
      return frameHandler
    }
  }

  /**
   * Handlers are notified in insertion order, and adding the same handler twice keeps one entry.
   */
  private val handlers = LinkedHashSet<ResultHandler>()
  val sapManager: SapManager = SapManagerHolder.requireSapManager()
  private val logger = LoggerFactory.getLogger()
  var isEnabled = true
  private val throttle = IntervalTimer(DEFAULT_CACHE_WINDOW_MS.toLong())
  var filter: BarcodeFilter? = null

  override
    @Synchronized
    fun process(
    previewFrame: FrameProcessor.Frame
  ): Boolean {
    logger.flush()
    // Returning false reports the frame as not handled.
    if (!isEnabled || throttle.isExpired()) return false
    if (!sapManager.checkFeature(io.gallero.sap.SdkFeature.Barcode)) {
      // license does not contain barcode feature
      val wrapperError: CameraResult<BarcodeScanningResult?, LicenseException?> =
        CameraResult.CameraResultFailure(
          LicenseException(sapManager.licenseInfo.licenseStatusMessage),
        )
      notifyHandlers(wrapperError)
      // false is returned even if a handler reports the license failure as handled.
      return false
    }
    // The filter's acceptWith sees the items already kept from this frame, so duplicates in one frame are dropped.
    val barcodeScannerResult = filterItems(decodeFrame(previewFrame))
    // A null result, an empty one, or one whose items were all rejected by the filter does not
    // start the throttle, but handlers still receive the success.
    if (barcodeScannerResult?.barcodeItems?.isNotEmpty() == true) {
      throttle.start()
    }
    val wrapperSuccess: CameraResult<BarcodeScanningResult?, LicenseException?> =
      CameraResult.CameraResultSuccess(
        barcodeScannerResult,
      )
    // true if at least one handler returned true.
    return notifyHandlers(wrapperSuccess)
  }

  /**
   * Null or empty input gives null, no filter returns the input unchanged, and otherwise a new
   * result keeps the same timestamp and preview frame. For example, items A, B and a copy of A
   * under DefaultBarcodeFilter give A and B.
   */
  private fun filterItems(result: BarcodeScanningResult?): BarcodeScanningResult? =
    if (result == null || result.barcodeItems.isEmpty()) {
      null
    } else {
      filter?.let {
        val newItems = mutableListOf<BarcodeItem>()
        result.barcodeItems.filterTo(newItems) { item -> it.acceptWith(item, newItems) }
        BarcodeScanningResult(newItems, result.timestamp, result.previewFrame)
      } ?: result
    }

  /**
   * When finderRect is null the whole frame is searched; otherwise finderRect is passed to the rect variant.
   */
  private fun decodeFrame(previewFrame: FrameProcessor.Frame): BarcodeScanningResult? =
    if (previewFrame.finderRect == null) {
      barcodeDetector.detectNv21(
        previewFrame.frame,
        previewFrame.width,
        previewFrame.height,
        previewFrame.frameOrientation,
      )
    } else {
      barcodeDetector.detectNv21InRect(
        previewFrame.frame,
        previewFrame.width,
        previewFrame.height,
        previewFrame.frameOrientation,
        previewFrame.finderRect,
      )
    }

  private fun notifyHandlers(
    result: CameraResult<BarcodeScanningResult?, LicenseException?>
  ): Boolean {
    var handled = false
    synchronized(handlers) {
      for (handler in handlers) {
        // The non-short-circuit or calls every handler even after one returns true.
        handled = handled or handler.handle(result)
      }
    }
    return handled
  }

  /** Adds the given {@link ResultHandler} to the queue. */
  fun addHandler(handler: ResultHandler) {
    synchronized(handlers) { handlers.add(handler) }
  }

  /** Removes the given {@link ResultHandler} from the queue. */
  fun removeHandler(handler: ResultHandler) {
    synchronized(handlers) { handlers.remove(handler) }
  }

  fun setCacheWindow(windowMs: Long) {
    throttle.setInterval(windowMs)
    // The throttle is reset after the interval changes, so the new window applies from a fresh
    // start.
    throttle.reset()
  }

  /** Receives the barcode scanning result or license error of each processed frame. */
  interface ResultHandler : io.gallero.sdk.camera.ResultHandler<BarcodeScanningResult?, LicenseException?>

  abstract class AbstractResultHandler : ResultHandler
}
