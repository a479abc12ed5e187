/*
 * Keeps local copies of bundled asset blobs in step with the assets and hands out their local
 * files. ensureBlobs asks BlobFiles for the asset/local path pairs of a type. For each pair it
 * skips the copy when isBlobCurrent finds a local file of the asset's size; otherwise it creates
 * the parent folder and copies the asset over. The model properties resolve local files through
 * BinariesStorage, and mrzCascade and banksData fail when the file is absent. installedLanguages
 * reads the OCR directory to report which languages are on disk.
 */
package blobs

import android.content.res.AssetManager
import android.net.Uri
import common.model.Blob
import common.model.OcrLanguage
import io.gallero.sdk.exceptions.files.blobManager.BlobsDirectoryException
import io.gallero.sdk.exceptions.files.blobManager.BlobsException
import io.gallero.sdk.persistence.BinariesStorage
import io.gallero.sdk.util.copyToFile
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import java.io.File
import java.util.EnumSet

class BlobManager internal constructor(
    private val blobStoreStrategy: BinariesStorage,
    private val assetManager: AssetManager,
    private val blobFactory: BlobFiles
) {

    private val logger: Logger = LoggerFactory.getLogger()

    /**
     * Resolves the path without checking that the file exists, unlike mrzCascade and banksData.
     */
    val imageProcessorModels
        get() = blobStoreStrategy.getBlobFile(BlobType.IMAGE_PROCESSOR_MODELS)

    @Deprecated(
        message = "barcodeDetectionModel is outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val barcodeDetectionModel
        get() = blobStoreStrategy.getBlobFile(BlobType.BARCODE_DETECTION_MODEL)

    @Deprecated(
        message = "barcodeBinarizationModel is outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val barcodeBinarizationModel
        get() = blobStoreStrategy.getBlobFile(BlobType.BARCODE_BINARIZATION_MODEL)

    @Deprecated(
        message = "documentDetectorModelFile is outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val documentDetectorModel
        get() = blobStoreStrategy.getBlobFile(BlobType.DOC_DETECTOR_MODEL)

    @Deprecated(
        message = "filterPredictionModelFile is outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val filterPredictionModel
        get() = blobStoreStrategy.getBlobFile(BlobType.FILTER_PREDICTION_MODEL)

    @Deprecated(
        message = "check_digit_model files are outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val checkDigitModel
        get() = blobStoreStrategy.getBlobFile(BlobType.CHECK_DIGIT_RECOGNITION_MODEL)

    /**
     * Goes through getBlobFile, so reading it throws BlobsException until the file has been
     * copied, for example by ensureBlobs(BlobType.MRZ_CASCADE).
     */
    val mrzCascade
        get() = getBlobFile(BlobType.MRZ_CASCADE)

    @Deprecated(
        message = "genericTextRecognizerModelsFolderFile is outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val genericTextRecognizerModels
        get() = blobStoreStrategy.getBlobFile(BlobType.GENERIC_TEXT_RECOGNIZER_MODELS)

    @Deprecated(
        message = "idCardScannerModelsFolderFile is outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val idCardScannerModels
        get() = blobStoreStrategy.getBlobFile(BlobType.IDCARD_SCANNER_MODELS)

    /**
     * Same existence check as mrzCascade: it throws BlobsException until the CSV is present
     * locally.
     */
    val banksData
        get() = getBlobFile(BlobType.BANKS_DATA)

    /**
     * Creates the OCR directory on first access and throws BlobsDirectoryException only when it is
     * missing and mkdirs fails.
     */
    val ocrBlobsDirectory: File
        get() {
            val location = blobStoreStrategy.tessdataDirectory
            if (!location.exists() && !location.mkdirs()) {
                throw BlobsDirectoryException("Can't get OCR blobs directory")
            }
            return location
        }

    @Deprecated(
        message = "dc_forms_models files are outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val dcFormModels
        get() = blobStoreStrategy.getBlobFile(BlobType.DC_FORM_MODELS)

    @Deprecated(
        message = "blurEstimatorModel file is outdated and removed from the library assets.",
        level = DeprecationLevel.WARNING
    )
    val blurEstimatorModel
        get() = blobStoreStrategy.getBlobFile(BlobType.BLUR_ESTIMATOR_MODEL)

    /**
     * A blob counts as current when the local file exists and its length equals the asset stream's
     * available() count; contents are not compared. Opening throws if the remote path is not an
     * asset, and the finally block closes the stream on every return path.
     */
    fun isBlobCurrent(blob: Blob): Boolean {
        val file = File(blob.localPath)
        val input = assetManager.open(blob.remotePath)
        try {
            // An asset reporting 2048 available bytes against a local file of 2048 bytes gives
            // true. A missing local file gives false through the short-circuit, without the sizes
            // being compared.
            val sameSize = file.exists() && input.available().toLong() == file.length()
            if (!sameSize) {
                return false
            }
            return true
        } finally {
            input.close()
        }
    }

    /**
     * Shared by mrzCascade and banksData; the message names the type, so a failure shows which
     * blob was missing.
     */
    private fun getBlobFile(blobType: BlobType): File {
        val file = blobStoreStrategy.getBlobFile(blobType)
        if (!file.exists()) {
            throw BlobsException("Can't get file for blob type: $blobType")
        }
        return file
    }

    /**
     * Runs before the copy so that the destination's folder exists when the file is written.
     */
    private fun createParentDirectory(blob: Blob) {
        val directory = File(blob.localPath).parentFile
        if (!directory.exists() && !directory.mkdirs()) {
            throw BlobsDirectoryException("Can't create destination directory")
        }
    }

    /**
     * Uses the URI's path component as the asset name; if parsing yields no path, nothing is
     * copied and no error is raised.
     */
    private fun copyFromUri(blob: Blob, uri: Uri) {
        uri.path?.let { remotePath ->
            val destination = File(blob.localPath)
            val inputStream = assetManager.open(remotePath)
            inputStream.copyToFile(destination)
        }
    }

    /**
     * Stops at the first stale blob, and an empty collection counts as current.
     */
    fun areAllCurrent(blobs: Collection<Blob>): Boolean {
        for (blob in blobs) {
            if (!isBlobCurrent(blob)) {
                return false
            }
        }
        return true
    }

    /**
     * Skips the copy whenever sizes already match, so repeated calls do not rewrite unchanged
     * blobs.
     */
    fun ensureBlob(blob: Blob) {
        if (isBlobCurrent(blob)) {
            return
        }
        createParentDirectory(blob)
        // Parsing as a URI means only the path part of remotePath reaches AssetManager.open.
        val uri = Uri.parse(blob.remotePath)
        copyFromUri(blob, uri)
    }

    /**
     * A folder type copies each asset entry under it, while a single-file type handles its one
     * pair.
     */
    fun ensureBlobs(blobType: BlobType) {
        for (blob in blobFactory.listBlobs(blobType)) {
            ensureBlob(blob)
        }
    }

    val installedLanguages: Set<OcrLanguage>
        get() {
            // An EnumSet collapses duplicates, so two files mapping to the same language add it
            // once.
            val installedLanguages = EnumSet.noneOf(OcrLanguage::class.java)
            // A null listing, as from a missing directory, gives an empty set.
            for (item in blobStoreStrategy.tessdataDirectory.listFiles() ?: emptyArray()) {
                if (item.isDirectory) {
                    continue
                }
                // The language comes from the file extension, so a file x.abc contributes
                // fromOcrLanguageTag("abc") when that is non-null. Unknown extensions are skipped.
                OcrLanguage.fromOcrLanguageTag(item.extension)
                    ?.run(installedLanguages::add)
            }
            return installedLanguages
        }
}
