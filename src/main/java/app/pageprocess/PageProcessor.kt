/*
 * Edits a stored page's images on disk. The page-editing methods check that a source image file
 * exists, load it through PageManager, and run crop, filter, tune or rotate operations through
 * BitmapProcessor. They then save each result with a preview, recycle the bitmaps and return a
 * copy of the Page with an updated polygon, filter or tunes. ORIGINAL is the source for cropping
 * and detection, UNFILTERED_DOCUMENT is the source for re-filtering, and DOCUMENT holds the
 * filtered result. So cropAndRotate or autoCrop has to write UNFILTERED_DOCUMENT before
 * applyFilterAndTunes or generateFilteredPreview can succeed.
 */
package app.pageprocess

import android.graphics.Bitmap
import android.graphics.PointF
import app.imaging.BitmapProcessor
import app.imaging.FilterType
import imaging.BitmapUtils
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.exceptions.files.FileAccessException
import io.gallero.sdk.exceptions.imageprocessing.BitmapAccessException
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.process.CropOperation
import io.gallero.sdk.process.FilterOperation
import io.gallero.sdk.process.Operation
import io.gallero.sdk.process.RotateOperation
import io.gallero.sdk.process.TuneOperation
import io.gallero.sdk.util.DefaultPolygonProvider
import java.io.File

/**
 * pageFileStorage does every read and write of page images, and contourDetector is used only by
 * autoCrop.
 */
open class PageProcessor(
        val pageFileStorage: PageManager,
        private val contourDetector: ContourDetector,
        private val imageProcessor: BitmapProcessor) {

    /**
     * Crops on the page and make next steps: sets up result (cropped polygon), rotates the pictures to the provided degree step
     *
     * @param times - number of quarter turns to rotate the page by
     * */
    @Throws(FileAccessException::class, BitmapAccessException::class)
    fun cropAndRotate(page: Page,
                      times: Int,
                      polygon: List<PointF>
    ): Page {
        val pageId = page.pageId
        val originalImageType = PageManager.PageImageType.ORIGINAL
        // The URI's path is checked as a local file, so a missing original stops here with
        // FileAccessException before any decoding.
        if (!File(pageFileStorage.getPageImageUri(pageId, originalImageType).path).exists()) {
            throw FileAccessException("Original image does not exists for this page.")
        }

        // The same angle drives the bitmap rotations and the polygon rotation at the end, which
        // keeps the stored images and the polygon aligned.
        val rotation = rotationAngle(times)

        val originalBitmap = pageFileStorage.getImage(pageId, originalImageType)

        // If getImage returns null, this block is skipped and the throw after it runs.
        originalBitmap?.let {

            // Cropping comes before rotating, so the polygon is read in the unrotated original's
            // coordinates.
            val documentBitmap = imageProcessor.processBitmapWithOperations(originalBitmap, listOf(
                    CropOperation(polygon),
                    RotateOperation(rotation)
            ))

            documentBitmap ?: throw BitmapAccessException("Unable to crop and rotate")

            // here we scale the document image down to page size limit
            val documentBitmapScaled = scaleToSizeLimit(documentBitmap, page.documentImageSizeLimit)
            // Saving the plain crop as UNFILTERED_DOCUMENT lets later filter changes start from it
            // instead of from the original.
            pageFileStorage.saveImageAndPreview(documentBitmapScaled, pageId, PageManager.PageImageType.UNFILTERED_DOCUMENT)
            documentBitmapScaled.recycle()

            // and apply filters to the cropped original image, then scale it down
            val filteredBitmap = cropApplyFiltersTunesFromPage(imageProcessor, originalBitmap, polygon, page, rotation)
            filteredBitmap ?: throw BitmapAccessException("Unable to filter")

            val filteredBitmapScaled = scaleToSizeLimit(filteredBitmap, page.documentImageSizeLimit)
            pageFileStorage.saveImageAndPreview(filteredBitmapScaled, pageId, PageManager.PageImageType.DOCUMENT)

            filteredBitmapScaled.recycle()

            // The original itself is overwritten with its rotated version, which is why the
            // returned polygon is rotated as well.
            rotateAndStore(originalBitmap, rotation, pageId, originalImageType, imageProcessor)

            originalBitmap.recycle()

            pageFileStorage.deletePageFiles(pageId)

            // For example, times = 1 gives rotation 270 and the polygon is rotated by 270. An
            // empty polygon is returned unchanged.
            return page.copy(polygon = if (polygon.isNotEmpty()) DefaultPolygonProvider.rotatePolygon(polygon, rotation) else polygon)
        }

        throw BitmapAccessException("Unable to crop and rotate")
    }

    /**
     * Rotates [page] by [times] quarter turns
     */
    @Throws(FileAccessException::class, BitmapAccessException::class)
    fun rotatePage(page: Page, times: Int): Page {
        val pageId = page.pageId
        // Check if there is an original image for this page
        val originalImageType = PageManager.PageImageType.ORIGINAL
        if (!File(pageFileStorage.getPageImageUri(pageId, originalImageType).path).exists()) {
            throw FileAccessException("Original image does not exists for this page.")
        }
        // Unlike cropAndRotate, a null original is skipped without an exception. DOCUMENT and
        // UNFILTERED_DOCUMENT are rotated only when their files exist, each on its own, so no
        // filter is applied again.
        val rotation = rotationAngle(times)
        val originalBitmap = pageFileStorage.getImage(pageId, originalImageType)
        originalBitmap?.let {
            rotateAndStore(originalBitmap, rotation, pageId, originalImageType, imageProcessor)
            originalBitmap.recycle()
        }

        // Check if there is an cropped document image for this page
        val documentImageType = PageManager.PageImageType.DOCUMENT
        if (File(pageFileStorage.getPageImageUri(pageId, documentImageType).path).exists()) {
            val documentBitmap = pageFileStorage.getImage(pageId, documentImageType)
            documentBitmap?.let {
                rotateAndStore(documentBitmap, rotation, pageId, documentImageType, imageProcessor)
                documentBitmap.recycle()
            }
        }

        // Check if there is an cropped and unfiltered document image for this page
        val unfilteredDocumentImageType = PageManager.PageImageType.UNFILTERED_DOCUMENT
        if (File(pageFileStorage.getPageImageUri(pageId, unfilteredDocumentImageType).path).exists()) {
            val unfilteredDocumentBitmap = pageFileStorage.getImage(pageId, unfilteredDocumentImageType)
            unfilteredDocumentBitmap?.let {
                rotateAndStore(unfilteredDocumentBitmap, rotation, pageId, unfilteredDocumentImageType, imageProcessor)
                unfilteredDocumentBitmap.recycle()
            }
        }

        pageFileStorage.deletePageFiles(pageId)

        // The page's stored polygon is rotated so it keeps matching the rotated ORIGINAL.
        return page.copy(
                polygon = if (page.polygon.isNotEmpty()) DefaultPolygonProvider.rotatePolygon(page.polygon, rotation) else page.polygon
        )
    }

    /**
     * Applies the filter [filter] to the [page].
     */
    @Throws(FileAccessException::class, BitmapAccessException::class)
    fun applyFilter(page: Page, filter: FilterType): Page {
        // Keeps the page's current tunes and filterOrder and changes only the filter.
        return applyFilterAndTunes(page, filter, page.tunes, page.filterOrder)
    }

    /**
     * Applies the filter [filter] with tunes [tunes] to the [page] (the order of operations could be changed by using [filterOrder]).
     */
    @Throws(FileAccessException::class, BitmapAccessException::class)
    fun applyFilterAndTunes(page: Page, filter: FilterType, tunes: List<TuneOperation>, filterOrder: Int): Page {
        val pageId = page.pageId
        // Check if there is an unfiltered document image for this page
        val unfilteredDocumentImageType = PageManager.PageImageType.UNFILTERED_DOCUMENT
        if (!File(pageFileStorage.getPageImageUri(pageId, unfilteredDocumentImageType).path).exists()) {
            throw FileAccessException("Unfiltered document image does not exists for this page.")
        }
        val originalBitmap = pageFileStorage.getImage(pageId, unfilteredDocumentImageType)

        originalBitmap?.let {
            // Starting from UNFILTERED_DOCUMENT means filters do not stack on the previous
            // DOCUMENT result.
            val documentBitmap = imageProcessor.processBitmapWithOperations(originalBitmap, getOperationsForFilterAndTunes(filterOrder, filter, tunes))
            documentBitmap?.let {
                pageFileStorage.saveImageAndPreview(documentBitmap, page.pageId, PageManager.PageImageType.DOCUMENT)
                documentBitmap.recycle()

                // Only filter, tunes and filterOrder change; the polygon and the other images stay
                // as they were.
                return page.copy(
                    filter = filter,
                    tunes = tunes,
                    filterOrder = filterOrder
                )
            }
        }
        // Reached when either the loaded bitmap or the processed bitmap is null.
        throw BitmapAccessException("Unable to apply filter and tunes")
    }

    /**
     * Crops the document automatically.
     */
    @Throws(FileAccessException::class, BitmapAccessException::class)
    fun autoCrop(page: Page): Page {
        val originalImageType = PageManager.PageImageType.ORIGINAL
        if (!File(pageFileStorage.getPageImageUri(page.pageId, originalImageType).path).exists()) {
            throw FileAccessException("Original image does not exists for this page.")
        }
        val originalBitmap = pageFileStorage.getImage(page.pageId, originalImageType)

        originalBitmap?.let {

            // A null detection result skips everything and the page is returned unchanged, with no
            // exception.
            val detectionResult = contourDetector.detectBitmap(originalBitmap)

            detectionResult?.let {

                // Applies the page's existing filter and tunes with no rotation, because degrees
                // defaults to 0.
                val documentBitmap: Bitmap? = cropApplyFiltersTunesFromPage(imageProcessor, originalBitmap, detectionResult.polygonF, page)

                // Int.MAX_VALUE in either dimension means no size limit, the same rule
                // scaleToSizeLimit uses.
                val docBitmapReSized: Bitmap? = if (page.documentImageSizeLimit.height != Int.MAX_VALUE && page.documentImageSizeLimit.width != Int.MAX_VALUE && documentBitmap != null) {
                    BitmapUtils.scaleToFit(documentBitmap, page.documentImageSizeLimit.width, page.documentImageSizeLimit.height)
                } else {
                    documentBitmap
                }

                docBitmapReSized ?: throw BitmapAccessException("Unable to scale image")

                // With FilterType.NONE the scaled filtered image already equals the plain crop, so
                // it is reused. Otherwise the original is cropped again without filters and
                // without scaling.
                val unfilteredDocumentBitmap: Bitmap? = if (page.filter !== FilterType.NONE) {
                    imageProcessor.processBitmapWithOperations(originalBitmap, listOf(CropOperation(detectionResult.polygonF)))
                } else {
                    docBitmapReSized
                }

                unfilteredDocumentBitmap ?: throw BitmapAccessException("Unable to crop image")

                pageFileStorage.saveImageAndPreview(docBitmapReSized, page.pageId, PageManager.PageImageType.DOCUMENT)
                pageFileStorage.saveImageAndPreview(unfilteredDocumentBitmap, page.pageId, PageManager.PageImageType.UNFILTERED_DOCUMENT)

                pageFileStorage.deletePageFiles(page.pageId)

                originalBitmap.recycle()
                docBitmapReSized.recycle()
                unfilteredDocumentBitmap.recycle()
                documentBitmap?.recycle()


                // The detection status is stored alongside the detected polygon.
                return page.copy(polygon = detectionResult.polygonF, detectionStatus = detectionResult.status)
            }

        }
        return page
    }

    @Throws(FileAccessException::class, BitmapAccessException::class)
    fun generateFilteredPreview(page: Page, filter: FilterType): Bitmap {
        // Previews the given filter with the page's current tunes and filterOrder.
        return generateFilteredPreview(page, filter, page.tunes, page.filterOrder)
    }

    @Throws(FileAccessException::class, BitmapAccessException::class)
    fun generateFilteredPreview(page: Page, filter: FilterType, tunes: List<TuneOperation>, filterOrder: Int): Bitmap {
        val pageId = page.pageId
        // Check if there is an unfiltered document image for this page
        val unfilteredDocumentImageType = PageManager.PageImageType.UNFILTERED_DOCUMENT
        if (!File(pageFileStorage.getPageImageUri(pageId, unfilteredDocumentImageType).path).exists()) {
            throw FileAccessException("Unfiltered document image does not exists for this page.")
        }
        val originalBitmap = pageFileStorage.getImage(page.pageId, unfilteredDocumentImageType)

        originalBitmap?.let {
            // Uses the given filter and tunes without changing the Page or its DOCUMENT image.
            val documentPreviewBitmap = imageProcessor.processBitmapWithOperations(originalBitmap, getOperationsForFilterAndTunes(filterOrder, filter, tunes))
            documentPreviewBitmap?.let {
                // The value returned is the one saveFilteredImage gives back. The also block
                // recycles both bitmaps only after that save has finished.
                return pageFileStorage.saveFilteredImage(documentPreviewBitmap, page.pageId, filter).also {
                    originalBitmap.recycle()
                    documentPreviewBitmap.recycle()
                }
            }
        }
        throw BitmapAccessException("Unable to generate filtered preview")
    }

    /**
     * Converts a number of quarter turns into a rotation angle in degrees.
     */
    fun rotationAngle(times: Int): Int {
        // Positive times give negative degrees, which are folded into range. For example, times =
        // 1 gives -90 and then 270, and times = -1 gives 90. times = 4 gives -360, and 360 - 0
        // yields 360 rather than 0.
        val degrees = times * -1 * 90
        return if (degrees < 0) 360 - Math.abs(degrees) % 360 else degrees % 360
    }

    /**
     * Scales [bitmap] down to [imageSizeLimit] unless the limit is unbounded.
     */
    fun scaleToSizeLimit(bitmap: Bitmap, imageSizeLimit: Page.Size): Bitmap {
        // A width or height of Int.MAX_VALUE counts as unbounded, and the bitmap is returned as
        // is. Otherwise BitmapUtils.scaleToFit fits it inside width by height.
        return if (imageSizeLimit.height != Int.MAX_VALUE && imageSizeLimit.width != Int.MAX_VALUE) {
            BitmapUtils.scaleToFit(bitmap, imageSizeLimit.width, imageSizeLimit.height)
        } else {
            bitmap
        }
    }

    /**
     * Crops [originalBitmap] by [polygon], applies the page's filter and tunes and optionally rotates it by [degrees].
     */
    fun cropApplyFiltersTunesFromPage(processor: BitmapProcessor, originalBitmap: Bitmap, polygon: List<PointF>, page: Page, degrees: Int = 0): Bitmap? {
        // The order is crop, then tunes and filter, then rotate. Rotating last keeps the crop
        // polygon in unrotated coordinates.
        val operations = mutableListOf<Operation>(CropOperation(polygon))
        operations.addAll(getOperationsForFilterAndTunes(page.filterOrder, page.filter, page.tunes))
        // With degrees 0 no RotateOperation is added at all.
        if (degrees != 0) {
            operations.add(RotateOperation(degrees))
        }
        return processor.processBitmapWithOperations(originalBitmap, operations)
    }

    /**
     * Builds the operations list: the first [filterOrder] tunes, then the filter, then the remaining tunes.
     */
    fun getOperationsForFilterAndTunes(filterOrder: Int = 0, filter: FilterType = FilterType.NONE, tunes: List<TuneOperation> = emptyList()): List<Operation> {
        val operations = ArrayList<Operation>()
        // For example, tunes [a, b, c] with filterOrder 1 give [a, filter, b, c], and filterOrder
        // 0 puts the filter first. filterOrder must lie in 0..tunes.size, since take and takeLast
        // throw IllegalArgumentException for negative counts.
        operations.addAll(tunes.take(filterOrder))
        operations.add(FilterOperation(filter))
        operations.addAll(tunes.takeLast(tunes.size - filterOrder))
        return operations
    }

    @Throws(BitmapAccessException::class)
    fun rotateAndStore(bitmap: Bitmap, rotation: Int, pageId: String, imageType: PageManager.PageImageType, processor: BitmapProcessor) {
        // A null result becomes BitmapAccessException. The input bitmap is not recycled here, so
        // each caller recycles it.
        val rotatedBitmap = processor.processBitmapWithOperations(bitmap, listOf(RotateOperation(rotation)))
                ?: throw BitmapAccessException("Unable to rotate")
        // The rotated image replaces the stored image of the same type.
        pageFileStorage.saveImageAndPreview(rotatedBitmap, pageId, imageType)
        rotatedBitmap.recycle()
    }

}
