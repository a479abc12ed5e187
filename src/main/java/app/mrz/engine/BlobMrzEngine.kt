/*
 * Runs MRZ recognition through the native MRZRecognizer, which is built once from two blobs
 * supplied by BlobManager: the OCR blobs directory and the cascade file. The image methods pass
 * their arguments straight to the matching scan call. recognizeText instead parses an MRZ string
 * and rewrites every confidence to 1.0.
 */
package app.mrz.engine

import android.graphics.Bitmap
import android.graphics.Rect
import blobs.BlobManager
import io.gallero.mrzscanner.MRZRecognizer
import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.mrzscanner.model.MRZTextRecognitionResult
import io.gallero.sdk.exceptions.mrz.MrzBlobRuntimeException
import io.gallero.sdk.exceptions.mrz.MrzCascadeBlobRuntimeException
import java.io.IOException

class BlobMrzEngine(blobManager: BlobManager) : MrzEngine {

    private val recognizer: MRZRecognizer

    /**
     * The OCR directory is resolved first, so when both blobs are missing the
     * MrzBlobRuntimeException is the one thrown. Either IOException aborts construction before a
     * recognizer exists.
     */
    init {
        val paths = Array(2) { "" }
        paths[0] = try {
            blobManager.ocrBlobsDirectory.path
        } catch (e: IOException) {
            throw MrzBlobRuntimeException("MRZ blob is not available.")
        }
        paths[1] = try {
            blobManager.mrzCascade.path
        } catch (e: IOException) {
            throw MrzCascadeBlobRuntimeException("MRZ cascade file blob is not available.")
        }
        // Argument order matters: the OCR directory comes first and the cascade file second.
        recognizer = MRZRecognizer(paths[0], paths[1])
    }

    // A string parsed from text gets full confidence on every field and line.
    override fun recognizeText(mrzString: String): MRZRecognitionResult? =
        recognizer.parseString(mrzString)
            ?.run {
                // A null parse result skips this block and comes back as null. Otherwise each
                // field keeps all its values except confidence, and each line is rebuilt from its
                // recognized string alone.
                copy(
                    fields = fields.map { f -> f.copy(averageRecognitionConfidence = 1.0) },
                    recognizedMRZLines = recognizedMRZLines.map { MRZTextRecognitionResult(it.recognizedString, 1.0) }
                )
            }

    override fun recognizeImage(image: ByteArray?, width: Int, height: Int, orientation: Int) =
        recognizer.scanJPEG(image, width, height, orientation)

    override fun recognizeNv21(nv21: ByteArray?, width: Int, height: Int, orientation: Int) =
        recognizer.scanNV21(nv21, width, height, orientation)

    /**
     * finderRect and detectMRZ are forwarded unchanged; MrzScannerFrameHandler calls this method
     * with detectMRZ false.
     */
    override fun recognizeNv21InRect(
        nv21: ByteArray?,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        detectMRZ: Boolean
    ) =
        recognizer.scanNV21InArea(nv21, width, height, orientation, finderRect, detectMRZ)

    override fun recognizeBitmap(bitmap: Bitmap?, orientation: Int) =
        recognizer.scanBitmap(bitmap, orientation)

    override fun recognizeBgr(bgr: ByteArray?, width: Int, height: Int, orientation: Int) =
        recognizer.scanBGR(bgr, width, height, orientation)

    override fun recognizeImageInRect(
        image: ByteArray?, width: Int, height: Int, orientation: Int, finderRect: Rect, detectMRZ: Boolean
    ) =
        recognizer.scanJPEGInArea(image, width, height, orientation, finderRect, detectMRZ)
}
