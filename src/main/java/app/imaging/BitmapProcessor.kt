/*
 * Runs filter pipelines on Bitmap, JPEG or NV21 input through one lazily created ImageProcessor
 * and returns the result as a Bitmap. Every public process method funnels into runWithProcessor.
 * Under a shared lock it creates the processor if needed, rejects SENSITIVE_BINARIZATION unless
 * the type is ML_BASED, serialises the operations to JSON and decides whether to force CPU. For
 * ML_BASED, models are initialised from the BlobManager directory during construction. close
 * clears the cached processor under the same lock, so a later call builds a fresh one.
 */
package app.imaging

import android.graphics.Bitmap
import android.graphics.PointF
import java.io.Closeable
import logging.LoggerFactory
import blobs.BlobManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.gallero.sdk.core.processor.ImageProcessor
import io.gallero.sdk.core.processor.ImageProcessorConfiguration
import io.gallero.sdk.exceptions.imageprocessing.ImageProcessorInitialisationException
import io.gallero.sdk.process.FilterOperation
import io.gallero.sdk.process.ImageFilterTuneType
import io.gallero.sdk.process.Operation
import io.gallero.sdk.process.OperationType
import io.gallero.sdk.process.adapter.ImageFilterTuneTypeAdapter
import io.gallero.sdk.process.adapter.ImageFilterTypeAdapter
import io.gallero.sdk.process.adapter.PointFAdapter

//
// Wrapper around the Gallero SDK [ImageProcessor]. It is used to process various image formats (including Bitmap)
// and get the result as a [Bitmap] with the given filters applied.
//
class BitmapProcessor(
    val type: ProcessorType,
    blobManager: BlobManager
) : Closeable {

    private val lock = Object()

    /**
     * Runs at construction before gson is set, because init blocks and property initialisers
     * execute in declaration order; BASE skips model setup entirely.
     */
    init {
        if (this.type == ProcessorType.ML_BASED) {
            val dirPath = blobManager.imageProcessorModels.absolutePath
            ImageProcessorConfiguration.initModels(dirPath)
        }
    }

    /**
     * The adapters control how PointF, tune types and filter types inside operations are written
     * into the pipeline JSON handed to the processor.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(PointF::class.java, PointFAdapter())
        .registerTypeAdapter(ImageFilterTuneType::class.java, ImageFilterTuneTypeAdapter())
        .registerTypeAdapter(FilterType::class.java, ImageFilterTypeAdapter())
        .create()

    /**
     * Created on first use in runWithProcessor and reset to null by close; it is read and written
     * only while holding lock.
     */
    private var processor: ImageProcessor? = null

    @Deprecated("Deprecated in favor of explicitly named method",
        replaceWith = ReplaceWith("processBitmap(image, operations, forceCpu)")
    )
    fun processBitmap2(image: Bitmap, operations: List<Operation>, forceCpu: Boolean = false): Bitmap? =
        processBitmapWithOperations(image, operations, forceCpu)

    /**
     * Single-operation variants wrap the operation in a one-element list and delegate to the
     * matching list form.
     */
    fun processBitmapWithOperation(image: Bitmap, operation: Operation, forceCpu: Boolean = false): Bitmap? =
        processBitmapWithOperations(image, listOf(operation), forceCpu)

    fun processBitmapWithOperations(image: Bitmap, operations: List<Operation>, forceCpu: Boolean = false): Bitmap? = runWithProcessor(operations, forceCpu) { imageProcessor, pipelineJson, forceCpuInner ->
        imageProcessor.processBitmap(image, pipelineJson, forceCpuInner)
    }

    fun processJpegWithOperation(jpeg: ByteArray, operation: Operation, forceCpu: Boolean = false): Bitmap? =
        processJpegWithOperations(jpeg, listOf(operation), forceCpu)

    fun processJpegWithOperations(jpeg: ByteArray, operations: List<Operation>, forceCpu: Boolean = false): Bitmap? = runWithProcessor(operations, forceCpu) { imageProcessor, pipelineJson, forceCpuInner ->
        imageProcessor.processJpegImage(jpeg, pipelineJson, forceCpuInner)
    }

    fun processNv21WithOperation(
        nv21: ByteArray,
        width: Int,
        height: Int,
        operation: Operation,
        forceCpu: Boolean = false
    ): Bitmap? = processNv21WithOperations(nv21, width, height, listOf(operation), forceCpu)

    fun processNv21WithOperations(
        nv21: ByteArray,
        width: Int,
        height: Int,
        operations: List<Operation>,
        forceCpu: Boolean = false
    ): Bitmap? = runWithProcessor(operations, forceCpu) { imageProcessor, pipelineJson, forceCpuInner ->
        imageProcessor.processNv21Image(nv21, width, height, pipelineJson, forceCpuInner)
    }

    /**
     * Holding lock for the whole call serialises processing and close on this instance, so
     * concurrent callers wait instead of sharing the processor mid-run.
     */
    private fun runWithProcessor(
        operations: List<Operation>,
        forceCpu: Boolean,
        block: (ImageProcessor, String, Boolean) -> Bitmap?
    ) = synchronized(lock) {
        // Reuses the cached processor or creates and stores one, so only the first call after
        // construction or close pays for creation.
        val processorInstance = this.processor ?: ImageProcessor().also { this.processor = it }

        // This check runs after the processor is obtained, so a rejected call still leaves one
        // cached; on BASE, any SENSITIVE_BINARIZATION filter throws here instead of reaching the
        // SDK.
        if (containsSensitiveBinarization(operations)) {
            val message = "${FilterType.SENSITIVE_BINARIZATION.name} filter available only with ML_BASED image processor. Set the GalleroSDK GalleroSDKInitializer.imageProcessorType to ML_BASED to enable it"
            LoggerFactory.getLogger().logDebug("ImageProcessor", message)
            throw ImageProcessorInitialisationException(message)
        }

        val pipelineJson = gson.toJson(operations)
        // A true forceCpu from the caller always wins; otherwise CPU is forced only when
        // needsForceCpu holds for the whole list.
        val actualForceCpu = forceCpu || needsForceCpu(operations)
        block(processorInstance, pipelineJson, actualForceCpu)
    }

    /**
     * all() on an empty list is true, so an empty pipeline forces CPU. Example: [CROP, RESIZE]
     * gives true; [CROP, a FilterOperation with a non-NONE filter] gives false because one entry
     * fails.
     */
    private fun needsForceCpu(operations: List<Operation>): Boolean =
        operations.all { op ->
            op.operationType in setOf(OperationType.CROP, OperationType.ROTATE, OperationType.RESIZE) ||
                (op is FilterOperation && op.filterType == FilterType.NONE)
        }

    /**
     * Always false for ML_BASED; for BASE, true as soon as any FilterOperation uses
     * SENSITIVE_BINARIZATION.
     */
    private fun containsSensitiveBinarization(operations: List<Operation>): Boolean {
        if (this.type == ProcessorType.ML_BASED) {
            return false
        }
        return operations.any { op ->
            op is FilterOperation && op.filterType == FilterType.SENSITIVE_BINARIZATION
        }
    }

    abstract class FilterConstants {
        companion object {
            const val VALUE_0 = 0
            const val VALUE_1 = 1
            const val VALUE_2 = 2
            const val VALUE_3 = 3
            const val VALUE_4 = 4
            const val VALUE_5 = 5
            const val VALUE_6 = 6
            const val VALUE_7 = 7
            const val VALUE_8 = 8
            const val VALUE_9 = 9
            const val VALUE_10 = 10
            const val VALUE_11 = 11
            const val VALUE_12 = 12
            const val VALUE_13 = 13
            const val VALUE_14 = 14
            const val VALUE_15 = 15
            const val VALUE_16 = 16
            const val VALUE_17 = 17
        }
    }

    /**
     * ML_BASED initialises models at construction and permits SENSITIVE_BINARIZATION; BASE does
     * neither.
     */
    enum class ProcessorType {
        BASE, ML_BASED
    }

    /**
     * Only drops the cached reference under lock; this object stays usable and the next process
     * call creates a new ImageProcessor.
     */
    override fun close() {
        synchronized(lock) {
            this.processor = null
        }
    }
}
