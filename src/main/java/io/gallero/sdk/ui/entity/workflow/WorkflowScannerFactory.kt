/*
 * Turns workflow steps into frame and image processors for a camera scanning workflow.
 * createScanner picks a processor by the step's runtime type. Built-in steps get inner-class
 * processors that share engines, created lazily from one GalleroSDK instance; any other step gets
 * a processor class built through reflection from a registered mapping. Each processor handles
 * live preview frames, either by page contour detection that reports a refined status or by direct
 * recognition that yields null until something is found, and handles captured images. The one
 * shared contour detector is given its aspect ratios and area of interest before every detection,
 * so each frame is a configure-then-detect sequence on shared state.
 */
package io.gallero.sdk.ui.entity.workflow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import app.imaging.BitmapProcessor
import app.welvono.MedicalCertificateScanner
import app.mrz.engine.MrzEngine
import app.payform.scanner.PayFormScanner

import barcode.BarcodeDetector

import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionResult
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import io.gallero.sdk.core.payformscanner.model.PayFormRecognitionResult
import io.gallero.sdk.exceptions.rtuui.workflow.WorkflowsConfigurationException
import io.gallero.sdk.process.CropOperation
import io.gallero.sdk.util.DefaultPolygonProvider

/**
 * acceptedAngleScore and acceptedSizeScore are optional; when one is null its update call on the
 * contour detector is skipped.
 */
class WorkflowScannerFactory(
    private val context: Context,
    private val acceptedAngleScore: Double?,
    private val acceptedSizeScore: Double?,
) {

    /**
     * Created on first use; every engine below is obtained from this one instance and is itself
     * lazy, so an engine no step uses is never built.
     */
    private val coreScanner: GalleroSDK by lazy { GalleroSDK(context) }
    /**
     * One detector serves all five inner processors, so the score limits set here apply to every
     * step, and per-frame settings made by one step stay until another step changes them.
     */
    private val contourDetector: ContourDetector by lazy {
        coreScanner.createContourDetector().apply {
            acceptedSizeScore?.let { updateAcceptedSizeScore(it) }
            acceptedAngleScore?.let { updateAcceptedAngleScore(it) }
        }
    }
    /**
     * The recognition engines are lazy too, so a barcode-only workflow never creates the MRZ,
     * certificate or pay form engines.
     */
    private val mrzScanner: MrzEngine by lazy { coreScanner.createMrzScanner() }
    private val barcodeScanner2: BarcodeDetector by lazy { coreScanner.createBarcodeDetector() }
    private val medicalCertificateScanner: MedicalCertificateScanner by lazy { coreScanner.createMedicalCertificateRecognizer() }
    /**
     * Used only by the certificate processor to crop the captured picture before recognition.
     */
    private val imageCropper: BitmapProcessor by lazy { coreScanner.createBitmapProcessor() }

    private val payFormScanner: PayFormScanner by lazy { coreScanner.createPayFormScanner() }

    /**
     * Keyed by the exact runtime class of a step, so a subclass of a registered step class finds
     * no entry.
     */
    private val customScannerClasses =
        HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>>()

    /**
     * Built-in step types are matched first with is checks, so an entry registered for a built-in
     * type, or for a subclass of one, is never consulted.
     */
    @Throws(WorkflowsConfigurationException::class)
    fun createScanner(step: WorkflowStep): WorkflowStepProcessor =
        when (step) {
            is ScanDocumentPageWorkflowStep -> createDocumentPageScanner(step)
            is ScanMachineReadableZoneWorkflowStep -> createMrzScanner(step)
            is ScanBarCodeWorkflowStep -> createBarcodeScanner(step)
            is ScanDisabilityCertificateWorkflowStep -> createDisabilityCertificateScanner(step)
            is ScanPayFormWorkflowStep -> createPayFormScanner(step)
            else -> {
                // An unregistered step leaves the class null, the constructor null too, and ends
                // in the WorkflowsConfigurationException below.
                val workflowScannerClass = customScannerClasses[step::class.java]
                // getConstructor finds only a public constructor taking exactly (Context,
                // WorkflowStep); if none exists it throws NoSuchMethodException instead of the
                // configuration exception.
                val constructor =
                    workflowScannerClass?.getConstructor(Context::class.java, WorkflowStep::class.java)

                constructor?.newInstance(context, step)
                    ?: throw WorkflowsConfigurationException("WorkflowScanner is not specified for WorkflowStep.")
            }
        }

    /**
     * Merges into the existing map, so a later registration for the same step class replaces the
     * earlier one; it must happen before createScanner is called for those steps.
     */
    fun registerCustomScanners(customScanners: HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>>) {
        customScannerClasses.putAll(customScanners)
    }

    /**
     * The five builders only construct inner processors; all engine creation is deferred to the
     * lazy fields.
     */
    private fun createBarcodeScanner(step: ScanBarCodeWorkflowStep) =
        BarcodeWorkflowScanner(step, context)

    private fun createDocumentPageScanner(step: ScanDocumentPageWorkflowStep) =
        DocumentPageWorkflowScanner(step, context)

    private fun createMrzScanner(step: ScanMachineReadableZoneWorkflowStep) =
        MrzWorkflowScanner(step, context)

    private fun createDisabilityCertificateScanner(step: WorkflowStep) =
        DisabilityCertificateWorkflowScanner(step, context)

    private fun createPayFormScanner(step: WorkflowStep) =
        PayFormWorkflowScanner(step, context)


    /**
     * An inner class, so it reaches the factory's shared contour detector and barcode engine
     * directly.
     */
    private inner class BarcodeWorkflowScanner(
        private val barcodeStep: ScanBarCodeWorkflowStep,
        context: Context
    ) : WorkflowStepProcessor(context, barcodeStep) {
        override fun processPreviewFrame(previewFrame: FrameProcessor.Frame): WorkflowStepResult? {
            // When the step wants a captured page, preview frames only guide the capture through
            // page detection, and no barcode is read from the preview.
            return if (barcodeStep.wantsCapturedPage) {
                // For a 90 or 270 degree frame the width and height of each ratio are swapped to
                // match the sensor-oriented frame; a null return skips the update, leaving the
                // detector's earlier ratios in place.
                rotateAspectRatios(
                    previewFrame.frameOrientation,
                    barcodeStep.requiredAspectRatios
                )?.let {
                    contourDetector.updateRequiredAspectRatios(
                        it
                    )
                }

                // Rotated about (0.5, 0.5), so the visible area is handled as fractions of the
                // frame.
                rotateRect(
                    previewFrame.frameOrientation,
                    previewFrame.visibleRect
                )?.let { contourDetector.updateRectOfInterest(it) }
                val contourDetectorResult: DetectionResult? = contourDetector.detectNv21Frame(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height
                )

                val status =
                    contourDetectorResult?.status ?: DetectionStatus.ERROR_NOTHING_DETECTED
                val polygon = contourDetectorResult?.polygonF ?: emptyList()
                // A frame with no detection result gets a score of 0.0 and an empty polygon.
                val score = contourDetectorResult?.detectionScore ?: 0.0
                // The status comes from determineDetectionStatus, which can turn an OK-type status
                // into OK_OFF_CENTER or OK_BUT_TOO_SMALL based on the finder.
                ContourDetectorWorkflowStepResult(
                    barcodeStep,
                    polygon,
                    determineDetectionStatus(barcodeStep.requiredAspectRatios, previewFrame, contourDetectorResult),
                    score
                )
            } else {
                // Set on every frame because the barcode engine is shared, so another barcode step
                // may have left different formats configured.
                barcodeScanner2.updateConfig {
                    it.setBarcodeFormats(barcodeStep.acceptedCodeTypes)
                }

                // The finder area is searched first; a missing finder or nothing found inside it
                // falls back to a full-frame search below.
                var detectedBarCode: BarcodeScanningResult? =
                    previewFrame.finderRect?.let {
                        barcodeScanner2.detectNv21InRect(
                            previewFrame.frame,
                            previewFrame.width,
                            previewFrame.height,
                            previewFrame.frameOrientation,
                            it
                        )

                    }

                if (detectedBarCode == null) {
                    detectedBarCode = barcodeScanner2.detectNv21(
                        previewFrame.frame,
                        previewFrame.width,
                        previewFrame.height,
                        previewFrame.frameOrientation
                    )
                }

                // No barcode means no result for this frame.
                return if (detectedBarCode == null) null else {
                    BarCodeWorkflowStepResult(
                        barcodeStep,
                        null,
                        null,
                        detectedBarCode
                    )
                }
            }
        }

        // Unlike the preview path, this always returns a result, even when nothing was detected.
        override fun processImage(
            image: ByteArray,
            imageOrientation: Int,
            finderRectF: RectF?
        ): WorkflowStepResult {
            // Decoding with inJustDecodeBounds fills only outWidth and outHeight without
            // allocating pixels, giving the JPEG size cheaply.
            val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(image, 0, image.size, opt)
            barcodeScanner2.updateConfig {
                it.setBarcodeFormats(barcodeStep.acceptedCodeTypes)
            }

            // The captured picture is JPEG, not an NV21 frame. The finder rect is given in the
            // upright picture, so it is turned back by the orientation (rotateRect, as the
            // engine turns a frame's area) to cut its part out of the decoded JPEG.
            val barcodes = if (finderRectF == null) {
                barcodeScanner2.detectJpeg(image, imageOrientation)
            } else {
                // Orientation 0 is passed because the rect is already turned back into the stored
                // picture's axes, so no width and height swap is needed; e.g. a 4000x3000 JPEG
                // with rect (0.1, 0.2, 0.9, 0.8) gives Rect(400, 600, 3600, 2400).
                val finderRect = scaleFinderRect(0, opt, rotateRect(-imageOrientation, finderRectF))
                // The full bitmap is decoded only on this path; createBitmap requires the crop to
                // lie inside the decoded bitmap.
                val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
                barcodeScanner2.detectBitmap(
                    Bitmap.createBitmap(bitmap, finderRect.left, finderRect.top, finderRect.width(), finderRect.height()),
                    imageOrientation
                )
            }

            return BarCodeWorkflowStepResult(barcodeStep, null, null, barcodes)
        }


    }

    /**
     * Unlike the other processors, this one always runs page detection on preview frames, with no
     * wantsCapturedPage branch.
     */
    private inner class DocumentPageWorkflowScanner(
        private val documentPageStep: ScanDocumentPageWorkflowStep,
        context: Context
    ) : WorkflowStepProcessor(context, documentPageStep) {
        override fun processPreviewFrame(previewFrame: FrameProcessor.Frame): WorkflowStepResult {
            rotateAspectRatios(
                previewFrame.frameOrientation,
                documentPageStep.requiredAspectRatios
            )?.let {
                contourDetector.updateRequiredAspectRatios(
                    it
                )
            }

            rotateRect(
                previewFrame.frameOrientation,
                previewFrame.visibleRect
            )?.let { contourDetector.updateRectOfInterest(it) }
            val contourDetectorResult: DetectionResult? = contourDetector.detectNv21Frame(
                previewFrame.frame,
                previewFrame.width,
                previewFrame.height
            )

            val status =
                contourDetectorResult?.status ?: DetectionStatus.ERROR_NOTHING_DETECTED
            val polygon = contourDetectorResult?.polygonF ?: emptyList()
            val score = contourDetectorResult?.detectionScore ?: 0.0
            return ContourDetectorWorkflowStepResult(documentPageStep, polygon,
                determineDetectionStatus(documentPageStep.requiredAspectRatios, previewFrame, contourDetectorResult), score
                )

        }

        override fun processImage(
            image: ByteArray,
            imageOrientation: Int,
            finderRectF: RectF?
        ): WorkflowStepResult {
            // A captured page gets a result carrying only the step; no detection is run on the
            // image here.
            return ContourDetectorWorkflowStepResult(documentPageStep)

        }

    }


    /**
     * Same two preview modes as the barcode processor, with MRZ recognition in place of barcode
     * reading.
     */
    private inner class MrzWorkflowScanner(
        private val mrzStep: ScanMachineReadableZoneWorkflowStep,
        context: Context
    ) : WorkflowStepProcessor(context, mrzStep) {

        override fun processPreviewFrame(previewFrame: FrameProcessor.Frame): WorkflowStepResult? {
            return if (mrzStep.wantsCapturedPage) {
                rotateAspectRatios(
                    previewFrame.frameOrientation,
                    mrzStep.requiredAspectRatios
                )?.let {
                    contourDetector.updateRequiredAspectRatios(
                        it
                    )
                }
                rotateRect(
                    previewFrame.frameOrientation,
                    previewFrame.visibleRect
                )?.let { contourDetector.updateRectOfInterest(it) }


                val contourDetectorResult: DetectionResult? = contourDetector.detectNv21Frame(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height
                )

                val status =
                    contourDetectorResult?.status ?: DetectionStatus.ERROR_NOTHING_DETECTED
                val polygon = contourDetectorResult?.polygonF ?: emptyList()
                val score = contourDetectorResult?.detectionScore ?: 0.0
                ContourDetectorWorkflowStepResult(
                    mrzStep,
                    polygon,
                    determineDetectionStatus(mrzStep.requiredAspectRatios, previewFrame, contourDetectorResult),
                    score
                )
            } else {

                // Falls back to the full frame when there is no finder or when the in-rect call
                // returns null; a non-null but unsuccessful in-rect result does not trigger the
                // fallback.
                val mrzResult = previewFrame.finderRect?.let {
                    mrzScanner.recognizeNv21InRect(
                        previewFrame.frame,
                        previewFrame.width,
                        previewFrame.height,
                        previewFrame.frameOrientation,
                        it,
                        true
                    )
                } ?: mrzScanner.recognizeNv21(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation
                )

                // Only a successful recognition becomes a result; anything else is reported as
                // null for this frame.
                return if (mrzResult == null || !mrzResult.recognitionSuccessful) null else MachineReadableZoneWorkflowStepResult(
                    mrzStep,
                    null,
                    null,
                    mrzResult
                )
            }
        }

        override fun processImage(
            image: ByteArray,
            imageOrientation: Int,
            finderRectF: RectF?
        ): WorkflowStepResult {
            // Bounds-only decode for the pixel size the MRZ engine needs alongside the JPEG bytes.
            val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(image, 0, image.size, opt)

            val mrzResults = if (finderRectF == null) {
                mrzScanner.recognizeImage(image, opt.outWidth, opt.outHeight, imageOrientation)
            } else {
                // The real orientation is passed, so for 90 or 270 degrees the fractions are
                // scaled against the upright size with width and height swapped.
                val rect = scaleFinderRect(imageOrientation, opt, finderRectF)
                mrzScanner.recognizeImageInRect(
                    image,
                    opt.outWidth,
                    opt.outHeight,
                    imageOrientation,
                    rect,
                    true
                )
            }

            // Returned even when recognition failed, leaving the caller to check the MRZ result.
            return MachineReadableZoneWorkflowStepResult(mrzStep, null, null, mrzResults)
        }

    }

    /**
     * Typed as a plain WorkflowStep, so it relies only on wantsCapturedPage and
     * requiredAspectRatios from the step.
     */
    private inner class DisabilityCertificateWorkflowScanner(
        private val certificateStep: WorkflowStep,
        context: Context
    ) : WorkflowStepProcessor(context, certificateStep) {
        override fun processPreviewFrame(previewFrame: FrameProcessor.Frame): WorkflowStepResult? {
            return if (certificateStep.wantsCapturedPage) {
                rotateAspectRatios(
                    previewFrame.frameOrientation,
                    certificateStep.requiredAspectRatios
                )?.let {
                    contourDetector.updateRequiredAspectRatios(
                        it
                    )
                }
                rotateRect(previewFrame.frameOrientation, previewFrame.visibleRect)?.let {
                    contourDetector.updateRectOfInterest(it)
                }
                val contourDetectorResult: DetectionResult? = contourDetector.detectNv21Frame(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height
                )

                val status =
                    contourDetectorResult?.status ?: DetectionStatus.ERROR_NOTHING_DETECTED
                val polygon = contourDetectorResult?.polygonF ?: emptyList()
                val score = contourDetectorResult?.detectionScore ?: 0.0
                ContourDetectorWorkflowStepResult(
                    certificateStep,
                    polygon,
                    determineDetectionStatus(certificateStep.requiredAspectRatios, previewFrame, contourDetectorResult),
                    score
                )
            } else {
                // takeIf makes an unsuccessful recognition count the same as none, so such frames
                // return null.
                val medicalCertificateResult = medicalCertificateScanner.recognizeMcNv21(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation
                )?.takeIf { it.recognitionSuccessful }

                return medicalCertificateResult?.let {
                    DisabilityCertificateWorkflowStepResult(certificateStep, null, null, it)
                }
            }
        }

        /**
         * Builds a page polygon from the finder or from contour detection, crops the picture to
         * it, then recognizes the certificate in the crop.
         */
        override fun processImage(
            image: ByteArray,
            imageOrientation: Int,
            finderRectF: RectF?
        ): WorkflowStepResult {
            val polygon = if (finderRectF != null) {
                // Copied because mapRect rewrites its argument in place, which would otherwise
                // alter the caller's finder rect.
                val rect = RectF(finderRectF)

                // Rotates about the rect's own centre, so a 90 degree turn swaps its size but
                // keeps its centre; e.g. (0.2, 0.4, 0.8, 0.6) becomes (0.4, 0.2, 0.6, 0.8).
                Matrix().apply {
                    setRotate(
                        imageOrientation.toFloat(),
                        rect.centerX(),
                        rect.centerY()
                    );
                }.mapRect(rect)

                // Corners run clockwise from top-left, in the same fractional units as the finder
                // rect.
                listOf(
                    PointF(rect.left, rect.top),
                    PointF(rect.right, rect.top),
                    PointF(rect.right, rect.bottom),
                    PointF(rect.left, rect.bottom)
                )
            } else {
                // Without a finder, the page is found in the whole image; only the aspect ratios
                // are updated here, so the rect of interest is whatever the shared detector last
                // held.
                rotateAspectRatios(imageOrientation, certificateStep.requiredAspectRatios)?.let {
                    contourDetector.updateRequiredAspectRatios(it)
                }
                val contourDetectorResult: DetectionResult? = contourDetector.detectImageData(image)
                // No detection gives an empty polygon, which is still passed on to the crop.
                contourDetectorResult?.polygonF ?: emptyList()
            }

            val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
            // The crop uses the polygon as is, so its points must be in the units CropOperation
            // expects, fractions as built above.
            val cropOperation = CropOperation(polygon)
            val cropped: Bitmap? = bitmap.let {
                imageCropper.processBitmapWithOperations(
                    it,
                    listOf(cropOperation),
                    false
                )
            }

            val medicalCertificateResult = cropped?.let {
                medicalCertificateScanner.recognizeMcBitmap(
                    it,
                    imageOrientation,
                    false,
                    true,
                    true
                )
            }

            // The cropped bitmap is recycled once recognition has used it, so it must not be
            // touched after this line.
            cropped?.recycle()

            return DisabilityCertificateWorkflowStepResult(
                certificateStep,
                null,
                null,
                medicalCertificateResult
            )
        }

    }

    /**
     * Same captured-page branch as the other processors; the live branch detects a form first and
     * recognizes it only when that detection is valid.
     */
    private inner class PayFormWorkflowScanner(
        private val payFormStep: WorkflowStep,
        context: Context
    ) : WorkflowStepProcessor(context, payFormStep) {
        override fun processPreviewFrame(previewFrame: FrameProcessor.Frame): WorkflowStepResult? {
            return if (payFormStep.wantsCapturedPage) {
                rotateAspectRatios(
                    previewFrame.frameOrientation,
                    payFormStep.requiredAspectRatios
                )?.let {
                    contourDetector.updateRequiredAspectRatios(
                        it
                    )
                }
                rotateRect(previewFrame.frameOrientation, previewFrame.visibleRect)?.let {
                    contourDetector.updateRectOfInterest(it)
                }
                val contourDetectorResult: DetectionResult? = contourDetector.detectNv21Frame(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height
                )

                val status =
                    contourDetectorResult?.status ?: DetectionStatus.ERROR_NOTHING_DETECTED
                val polygon = contourDetectorResult?.polygonF ?: emptyList()
                val score = contourDetectorResult?.detectionScore ?: 0.0
                ContourDetectorWorkflowStepResult(
                    payFormStep,
                    polygon,
                    determineDetectionStatus(payFormStep.requiredAspectRatios, previewFrame, contourDetectorResult),
                    score
                )
            } else {
                // A preview-level detection that yields the form's validity and outline without
                // full recognition.
                val detectionResult = payFormScanner.recognizePreviewNv21(
                    previewFrame.frame,
                    previewFrame.width,
                    previewFrame.height,
                    previewFrame.frameOrientation
                )

                var payFormRecognitionResult: PayFormRecognitionResult? = null

                val polygon =
                    if (detectionResult != null) {
                        // Full recognition of the same frame runs only for a valid form, so
                        // invalid or missing forms leave the recognition result null.
                        payFormRecognitionResult =
                            detectionResult.form?.takeIf { it.isValid }?.let {
                                payFormScanner.recognizeNv21(
                                    previewFrame.frame,
                                    previewFrame.width,
                                    previewFrame.height,
                                    previewFrame.frameOrientation
                                )
                            }

                        // The outline is kept even when the form is invalid, so a detected but
                        // invalid form still produces a result with a polygon.
                        detectionResult.form?.polygon
                    }
                    else null


                // Null only when there are no recognized fields and no outline; e.g. an invalid
                // form with a polygon yields a result with a null recognition and that polygon.
                return if (payFormRecognitionResult?.payformFields.isNullOrEmpty() &&
                    polygon.isNullOrEmpty()) null
                else
                    PayFormWorkflowStepResult(
                        payFormStep,
                        null,
                        null,
                        payFormRecognitionResult,
                        polygon
                    )
            }
        }

        override fun processImage(
            image: ByteArray,
            imageOrientation: Int,
            finderRectF: RectF?
        ): WorkflowStepResult {
            // Bounds-only decode supplies outWidth and outHeight for the JPEG call without
            // decoding pixels.
            val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(image, 0, image.size, opt)
            // For a captured image the form is recognized from the picture's JPEG bytes.
            val detectionResult = payFormScanner.recognizeJpeg(image, opt.outWidth, opt.outHeight, imageOrientation)


            return PayFormWorkflowStepResult(
                payFormStep,
                null,
                null,
                detectionResult
            )
        }
    }

    /**
     * Scales a fractional finder rect to pixels of the upright picture; for 90 or 270 degrees the
     * stored width and height are swapped, e.g. 4000x3000 at 90 with (0.1, 0.2, 0.9, 0.8) gives
     * Rect(300, 800, 2700, 3200). A null rect fails at the !! with a NullPointerException; -90 %
     * 180 is -90, so negative quarter turns also swap.
     */
    private fun scaleFinderRect(
        imageOrientation: Int,
        opt: BitmapFactory.Options,
        finderRectF: RectF?,
    ) = if (imageOrientation % 180 == 0) {
        Rect(
            (opt.outWidth * finderRectF!!.left).toInt(),
            (opt.outHeight * finderRectF.top).toInt(),
            (opt.outWidth * finderRectF.right).toInt(),
            (opt.outHeight * finderRectF.bottom).toInt()
        )
    } else {
        Rect(
            (opt.outHeight * finderRectF!!.left).toInt(),
            (opt.outWidth * finderRectF.top).toInt(),
            (opt.outHeight * finderRectF.right).toInt(),
            (opt.outWidth * finderRectF.bottom).toInt()
        )
    }

    /**
     * True when any edge of the polygon box sits more than finderInnerThresholdPx inside the
     * finder, e.g. finder left 100, polygon left 180, threshold 50 gives 80 > 50; no finder means
     * false.
     */
    private fun isTooSmall(frameProcessor: FrameProcessor.Frame, polygonRect: Rect): Boolean =
        frameProcessor.finderRect?.let { vr ->
            polygonRect.left - vr.left > frameProcessor.finderInnerThresholdPx
                    || polygonRect.top - vr.top > frameProcessor.finderInnerThresholdPx
                    || vr.bottom - polygonRect.bottom > frameProcessor.finderInnerThresholdPx
                    || vr.right - polygonRect.right > frameProcessor.finderInnerThresholdPx
        } ?: false

    /**
     * The mirror of isTooSmall: true when any edge of the box sticks out past the finder by more
     * than finderOuterThresholdPx; no finder means false.
     */
    private fun isOffCenter(frameProcessor: FrameProcessor.Frame, polygonRect: Rect): Boolean =
        frameProcessor.finderRect?.let { vr ->
            vr.left - polygonRect.left > frameProcessor.finderOuterThresholdPx
                    || vr.top - polygonRect.top > frameProcessor.finderOuterThresholdPx
                    || polygonRect.bottom - vr.bottom > frameProcessor.finderOuterThresholdPx
                    || polygonRect.right - vr.right > frameProcessor.finderOuterThresholdPx
        } ?: false

    /**
     * Starts from the detector's status and, when a non-empty finder exists, may replace an
     * OK-type status with OK_OFF_CENTER or OK_BUT_TOO_SMALL; every other status is returned
     * unchanged.
     */
    private fun determineDetectionStatus(
        requiredAspectRatios: List<PageAspectRatio>?,
        frameProcessor: FrameProcessor.Frame,
        detectionResult: DetectionResult?,
    ): DetectionStatus {
        var status: DetectionStatus = detectionResult?.status ?: DetectionStatus.ERROR_NOTHING_DETECTED
        val polygonF = detectionResult?.polygonF ?: emptyList()

        // off-center check
        if (frameProcessor.finderRect != null && !frameProcessor.finderRect!!.isEmpty) {
            // Only these four statuses are refined, so even OK_BUT_BAD_ASPECT_RATIO or
            // OK_BUT_BAD_ANGLES is overwritten when the page is off centre or too small.
            if (status == DetectionStatus.OK
                || status == DetectionStatus.OK_BUT_BAD_ASPECT_RATIO
                || status == DetectionStatus.OK_BUT_TOO_SMALL
                || status == DetectionStatus.OK_BUT_BAD_ANGLES
            ) {
                // The polygon is turned upright and scaled by the upright frame size, with width
                // and height swapped for 90 or 270, e.g. 1920x1080 becomes 1080 wide and 1920
                // high, so it shares pixel units with the finder rect.
                val rotatedPolygon =
                    DefaultPolygonProvider.rotatePolygon(polygonF, frameProcessor.frameOrientation)
                var frameWidth =
                    if (frameProcessor.frameOrientation % 180 == 0) frameProcessor.width else frameProcessor.height
                var frameHeight =
                    if (frameProcessor.frameOrientation % 180 == 0) frameProcessor.height else frameProcessor.width
                // Points 0 and 2 are taken as opposite corners of the box, so this indexing needs
                // at least three points.
                val polygonRect = Rect(
                    (rotatedPolygon[0].x * frameWidth).toInt(), (rotatedPolygon[0].y * frameHeight).toInt(),
                    (rotatedPolygon[2].x * frameWidth).toInt(), (rotatedPolygon[2].y * frameHeight).toInt()
                )
                if (isOffCenter(frameProcessor, polygonRect)) {
                    status = DetectionStatus.OK_OFF_CENTER
                } else {
                    // too-small check only if the off-center check was passed
                    if (requiredAspectRatios?.isNotEmpty() == true
                        && isTooSmall(frameProcessor, polygonRect)
                    ) {
                        status = DetectionStatus.OK_BUT_TOO_SMALL
                    }
                }
            }
        }

        return status
    }

    /**
     * Rotates a fractional rect about the frame centre (0.5, 0.5) and keeps the bounding box; e.g.
     * 90 degrees turns (0.1, 0.2, 0.5, 0.6) into (0.4, 0.1, 0.8, 0.5). The copy leaves the
     * caller's rect unchanged, and a null input gives null.
     */
    private fun rotateRect(frameOrientation: Int, visibleRect: RectF?): RectF? {
        visibleRect?.let {
            val rect = RectF(it.left, it.top, it.right, it.bottom)
            val rotateMatrix = Matrix()
            rotateMatrix.setRotate(
                frameOrientation.toFloat(),
                0.5f,
                0.5f
            )
            rotateMatrix.mapRect(rect)
            return rect
        }
        return null
    }

    /**
     * Returns a new list with each ratio's two values swapped for 90 or 270 degrees, e.g. 210 by
     * 297 becomes 297 by 210; a null or empty input gives null, so callers skip updating the
     * detector.
     */
    private fun rotateAspectRatios(
        frameOrientation: Int,
        requiredPageAspectRatios: List<PageAspectRatio>?
    ): List<PageAspectRatio>? {
        if (!requiredPageAspectRatios.isNullOrEmpty()) {
            val rotatedAspectRatios = mutableListOf<PageAspectRatio>()
            for (pageAspectRatio in requiredPageAspectRatios) {
                if (frameOrientation % 180 == 0) {
                    rotatedAspectRatios.add(PageAspectRatio(pageAspectRatio.width, pageAspectRatio.height))
                } else {
                    rotatedAspectRatios.add(PageAspectRatio(pageAspectRatio.height, pageAspectRatio.width))
                }
            }
            return rotatedAspectRatios
        }

        return null
    }
}
