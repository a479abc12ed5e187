/*
 * Turns a bitmap or encoded image into a stored page under a fresh random id, inside a directory
 * that createPage creates in the given PageStorage. The original, after optional rotation and
 * scaling, is always written. A preview is written when configured, and with createDocument the
 * contour detector, crop and size limit produce document images and their previews. All files go
 * through saveBitmap, which encodes with the PageStorageSettings format and quality and writes
 * through ImageFileIOProcessor. Bitmaps made inside createPage are recycled, while the caller's
 * srcImage is not; processImageBytes owns and recycles the bitmap it decodes.
 */
package io.gallero.sdk.persistence

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import app.encryptedfiles.ImageFileIOProcessor
import app.imaging.BitmapProcessor
import imaging.BitmapUtils
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import io.gallero.sdk.process.CropOperation
import io.gallero.sdk.util.DefaultPolygonProvider
import logging.LoggerFactory
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import kotlin.math.max

open class PageProcessor(
    private val contourDetector: ContourDetector,
    val pageStorage: PageStorage,
    private val pageStorageSettings: PageStorageSettings,
    private val imageProcessor: BitmapProcessor,
    private val imageFileIOProcessor: ImageFileIOProcessor
) {

    /**
     * Options for createPage; documentImageSizeLimit defaults to Int.MAX_VALUE in both dimensions,
     * which createPage treats as no limit.
     */
    data class Configuration(
        val createPreview: Boolean = true,
        val createDocument: Boolean = false,
        val documentImageSizeLimit: Size = Size(),
        val imageScale: Float = 1.0f,
        val imageOrientation: Int = 0,
        val requiredAspectRatios: List<PageAspectRatio> = mutableListOf<PageAspectRatio>(),
        val rectOfInterest: RectF = RectF(0.0f, 0.0f, 1.0f, 1.0f),
        val pageImageSource: PageImageSource = PageImageSource.UNDEFINED
    ) {
        data class Size(
            val width: Int = Int.MAX_VALUE,
            val height: Int = Int.MAX_VALUE
        ) : Serializable

        companion object {
            /**
             * A getter rather than a stored value, so each access builds a new Configuration and
             * no instance is shared.
             */
            @JvmStatic
            val default: Configuration get() = Configuration()
        }
    }

    val logger = LoggerFactory.getLogger()

    fun processBitmap(srcImage: Bitmap, configuration: Configuration): Page {
        return createPage(srcImage, configuration, pageStorage)
    }

    fun processImageBytes(srcImage: ByteArray, configuration: Configuration): Page {
        val options = BitmapFactory.Options()
        val originalBitmap = BitmapFactory.decodeByteArray(srcImage, 0, srcImage.size, options)
        val page = createPage(originalBitmap, configuration, pageStorage)
        // The decoded bitmap belongs to this method, and createPage never recycles its srcImage
        // argument, so it is released here.
        originalBitmap.recycle()
        return page
    }

    fun createPage(
        srcImage: Bitmap,
        configuration: Configuration,
        destinationPageStorage: PageStorage
    ): Page {
        // sourceImage stays the same object as srcImage unless a transform runs; the later
        // identity checks rely on this so the caller's bitmap is not recycled.
        var sourceImage = srcImage
        val pageId = UUID.randomUUID().toString()
        val pageDir = destinationPageStorage.getPageDirectory(pageId)
        // An existing directory is reused; a failed mkdirs stops page creation with an IOException
        // before anything is written.
        if (!pageDir.exists() && !pageDir.mkdirs()) {
            throw IOException("Couldn't create dir")
        }
        val imageOrientation = configuration.imageOrientation
        // A copy is made only for a positive orientation or a scale other than 1. For example,
        // orientation 90 with scale 0.5 on 4000x3000 rotates to 3000x4000, then scales to
        // 1500x2000.
        if (imageOrientation > 0 || configuration.imageScale != 1.0f) {
            val m = Matrix()
            if (imageOrientation > 0) {
                m.setRotate(
                    imageOrientation.toFloat(),
                    sourceImage.width / 2f,
                    sourceImage.height / 2f
                )
            }
            if (configuration.imageScale != 1.0f) {
                // postScale runs after the rotation, so the scale applies to the rotated image;
                // the false filter flag below means no bilinear filtering.
                m.postScale(configuration.imageScale, configuration.imageScale)
            }
            sourceImage = Bitmap.createBitmap(
                srcImage,
                0,
                0,
                srcImage.width,
                srcImage.height,
                m,
                false
            )
        }
        saveBitmap(destinationPageStorage.getOriginalImage(pageId), sourceImage)

        if (configuration.createPreview) {
            // write preview
            val scale = pageStorageSettings.previewTargetMax.toDouble() /
                    max(sourceImage.height, sourceImage.width)
            val preview = Bitmap.createScaledBitmap(
                sourceImage,
                (sourceImage.width * scale).toInt(),
                (sourceImage.height * scale).toInt(),
                false
            )
            val previewFile = destinationPageStorage.getOriginalImagePreview(pageId)
            saveBitmap(previewFile, preview)
            preview.recycle()
        }
        // These defaults are what the returned Page carries when createDocument is false.
        var detectionStatus = DetectionStatus.ERROR_NOTHING_DETECTED
        var polygon = DefaultPolygonProvider.defaultPolygon()
        if (configuration.createDocument) {
            // write document
            // detect polygon
            contourDetector.updateRequiredAspectRatios(configuration.requiredAspectRatios)
            contourDetector.updateRectOfInterest(configuration.rectOfInterest)
            val detectionResult = contourDetector.detectBitmap(sourceImage)
            detectionStatus = detectionResult?.status ?: DetectionStatus.ERROR_NOTHING_DETECTED

            // Any status other than these three takes the detected polygon. A null result gives
            // ERROR_NOTHING_DETECTED, and a null polygonF gives an empty list, which the crop
            // below treats as the whole image.
            val updatePolygon = detectionStatus != DetectionStatus.ERROR_NOTHING_DETECTED &&
                    detectionStatus != DetectionStatus.ERROR_TOO_DARK &&
                    detectionStatus != DetectionStatus.ERROR_TOO_NOISY

            // otherwise the default polygon is kept
            if (updatePolygon) {
                polygon = detectionResult?.polygonF ?: listOf()
            }

            val cropOperation = CropOperation(polygon)

            // An empty or default polygon means the whole image is used. A null from the processor
            // returns an empty Page, and the original and preview already written are removed.
            val cropped =
                if (polygon.isNotEmpty() && polygon != DefaultPolygonProvider.defaultPolygon()) {
                    imageProcessor.processBitmapWithOperations(
                        image = sourceImage,
                        operations = listOf(cropOperation)
                    )
                        ?: run {
                            // Before the early return only the transformed copy is recycled, never
                            // the caller's bitmap.
                            if (sourceImage !== srcImage) {
                                sourceImage.recycle()
                            }
                            pageDir.deleteRecursively()
                            return Page()
                        }
                } else {
                    sourceImage
                }

            var documentImage = cropped
            // scale document to limit
            if (configuration.documentImageSizeLimit.height != Int.MAX_VALUE &&
                configuration.documentImageSizeLimit.width != Int.MAX_VALUE
            ) {
                documentImage = BitmapUtils.scaleToFit(
                    documentImage,
                    configuration.documentImageSizeLimit.width,
                    configuration.documentImageSizeLimit.height
                )
            }

            // write document image
            saveBitmap(destinationPageStorage.getDocumentImage(pageId), documentImage)
            // The same bitmap is written as both the document and the unfiltered document image,
            // so the two files start out identical.
            saveBitmap(destinationPageStorage.getUnfilteredDocumentImage(pageId), documentImage)

            if (configuration.createPreview) {
                // write document preview image
                val scale2 = pageStorageSettings.previewTargetMax.toDouble() /
                        max(documentImage.height, documentImage.width)
                val previewImage = Bitmap.createScaledBitmap(
                    documentImage,
                    (documentImage.width * scale2).toInt(),
                    (documentImage.height * scale2).toInt(),
                    false
                )
                val documentPreviewFile =
                    destinationPageStorage.getDocumentImagePreview(pageId)
                saveBitmap(documentPreviewFile, previewImage)
                saveBitmap(
                    destinationPageStorage.getUnfilteredDocumentImagePreview(
                        pageId
                    ),
                    previewImage
                )
                previewImage.recycle()
            }
            // Each of these bitmaps may be the same object as another; only identity with srcImage
            // is checked, so the caller's bitmap is left alone.
            if (documentImage !== srcImage) {
                documentImage.recycle()
            }
            if (cropped !== srcImage) {
                cropped.recycle()
            }
        }
        if (sourceImage !== srcImage) {
            sourceImage.recycle()
        }
        // The returned Page records the size limit as configured, including the Int.MAX_VALUE
        // no-limit values.
        return Page(
            pageId,
            polygon,
            detectionStatus,
            documentImageSizeLimit = Page.Size(
                width = configuration.documentImageSizeLimit.width,
                height = configuration.documentImageSizeLimit.height,
            ),
            pageImageSource = configuration.pageImageSource
        )
    }

    /**
     * Writes a preview (bitmap) by scaling down source image
     * @param previewFile destination where to store the preview image
     * @param bitmap The source bitmap of the image
     * @return The final preview image
     */
    fun writePreview(previewFile: File, bitmap: Bitmap): Bitmap {
        // Uses the longest-side scaling that createPage uses. The returned preview is not recycled
        // here, so the caller owns it, and the input bitmap is untouched.
        val scale = pageStorageSettings.previewTargetMax.toDouble() /
                max(bitmap.height, bitmap.width)
        val previewImage = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt(),
            (bitmap.height * scale).toInt(),
            false
        )
        saveBitmap(previewFile, previewImage)
        return previewImage
    }

    /**
     * Writes a preview (bitmap) by decoding & scaling down the source image (byte array)
     * @param previewFile destination where to store the preview image
     * @param image The encoded bytes of the source image
     * @return The final preview image
     */
    fun writePreviewFromBytes(previewFile: File, image: ByteArray): Bitmap {
        // The image is decoded at full size before it is scaled down to the preview size.
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
        val scale = pageStorageSettings.previewTargetMax.toDouble() /
                max(bitmap.height, bitmap.width)
        val previewImage = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt(),
            (bitmap.height * scale).toInt(),
            false
        )
        saveBitmap(previewFile, previewImage)
        return previewImage
    }

    fun clearStorage() {
        try {
            val pagesDir = pageStorage.pagesDirectory
            // A missing pages directory is a no-op. A failed delete is only logged, so callers
            // cannot tell whether anything was removed.
            if (pagesDir.exists() && pagesDir.isDirectory && !pagesDir.deleteRecursively()) {
                throw IOException("Couldn't delete")
            }
        } catch (e: IOException) {
            logger.logException(e)
        }
    }

    fun deletePage(page: Page) {
        try {
            val pageDir = pageStorage.getPageDirectory(page.pageId)
            // Removes one page's directory by its pageId; failures are logged, not rethrown, as in
            // clearStorage.
            if (pageDir.exists() && pageDir.isDirectory && !pageDir.deleteRecursively()) {
                throw IOException("Couldn't delete")
            }
        } catch (e: IOException) {
            logger.logException(e)
        }
    }

    fun saveBitmap(file: File, bitmap: Bitmap) {
        try {
            // Maps the settings format onto the Android compress format; the when covers both
            // ImageFormat values.
            val imageFormat = when (pageStorageSettings.imageFormat) {
                ImageFormat.JPG -> Bitmap.CompressFormat.JPEG
                ImageFormat.PNG -> Bitmap.CompressFormat.PNG
            }
            imageFileIOProcessor.writeBitmap(
                bitmap,
                imageFormat,
                pageStorageSettings.imageQuality,
                file,
            )
        } catch (e: IOException) {
            // Write errors are swallowed after logging, so createPage continues and still returns
            // a Page when a file fails to write.
            logger.logException(e)
        }
    }

    fun saveImageBytes(
        file: File,
        bitmap: ByteArray
    ) {
        val options = BitmapFactory.Options()
        // The bytes are decoded and then re-encoded with the configured format and quality rather
        // than copied as they are.
        val decodedImage = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.size, options)
        saveBitmap(file, decodedImage)
    }

}
