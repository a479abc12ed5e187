/*
 * Plugs a single synthetic back camera into CameraX through the config that install registers. The
 * factory hands out one shared camera object for any id, the surface manager picks stream sizes,
 * and the config factory gives image analysis and capture use cases StandInReader instances, each
 * of which joins the camera's reader list when created and leaves it on close. Attaching use cases
 * opens the camera, which schedules deliver on a daemon thread every 50 ms after a first 50 ms
 * delay; detaching the last use case cancels that. deliver queues an image only while queued plus
 * handed-out images stay under maxImages, and closing an image frees its slot.
 */
package hosting

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ExposureState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.TorchState
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.AttachedSurfaceInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Stand-in for the device camera (a device that the JVM host lacks), at CameraX's implementation
 * boundary, where CameraX's own test camera sits (androidx.camera:camera-testing is not served
 * here). One back camera, "0", that opens when use cases are attached and, while it is open,
 * delivers a still image (a light sheet on a dark desk, YUV_420_888) about 20 times a second to
 * every image analysis attached; a still capture gets no picture. Its controls (focus, zoom,
 * torch) do nothing. Call [install] before the first ProcessCameraProvider.getInstance.
 */
@SuppressLint("RestrictedApi")
object CameraStandIn {
    private const val CAMERA_ID = "0"
    private val sizes = listOf(Size(1280, 720), Size(640, 480))
    private val camera = StandInCamera()

    @JvmStatic
    fun install() {
        // An earlier camera provider (another application's) is let go; the next getInstance waits for that.
        ProcessCameraProvider.shutdown()
        ProcessCameraProvider.configureInstance(config())
    }

    fun config(): CameraXConfig = CameraXConfig.Builder()
        .setCameraFactoryProvider { _, _, _, _, _, _ -> StandInFactory() }
        .setDeviceSurfaceManagerProvider { _, _, _ -> StandInSurfaceManager() }
        .setUseCaseConfigFactoryProvider { StandInConfigFactory() }
        .build()

    private class StandInFactory : CameraFactory {
        override fun getCamera(cameraId: String): CameraInternal = camera
        override fun getAvailableCameraIds(): Set<String> = setOf(CAMERA_ID)
        override fun getCameraCoordinator(): CameraCoordinator = StandInCoordinator()
        override fun getCameraManager(): Any? = null
        override fun getCameraPresenceSource(): Observable<List<CameraIdentifier>> =
            ConstantObservable.withValue(listOf(CameraIdentifier.create(CAMERA_ID)))
        override fun onCameraIdsUpdated(cameraIds: List<String>) {}
    }

    private class StandInCoordinator : CameraCoordinator {
        override fun getConcurrentCameraSelectors(): List<List<CameraSelector>> = emptyList()
        override fun getActiveConcurrentCameraInfos(): List<CameraInfo> = emptyList()
        override fun setActiveConcurrentCameraInfos(cameraInfos: List<CameraInfo>) {}
        override fun getPairedConcurrentCameraId(cameraId: String): String? = null
        override fun getCameraOperatingMode(): Int = CameraCoordinator.CAMERA_OPERATING_MODE_UNSPECIFIED
        override fun setCameraOperatingMode(cameraOperatingMode: Int) {}
        override fun addListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun removeListener(listener: CameraCoordinator.ConcurrentCameraModeListener) {}
        override fun shutdown() {}
        override fun onCamerasUpdated(cameraIds: List<String>) {}
    }

    /** Every stream gets the largest size that the use case accepts. */
    private class StandInSurfaceManager : CameraDeviceSurfaceManager {
        override fun onCamerasUpdated(cameraIds: List<String>) {}

        override fun transformSurfaceConfig(
            cameraMode: Int, cameraId: String, imageFormat: Int, size: Size, streamUseCase: StreamUseCase
        ): SurfaceConfig = SurfaceConfig.create(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.PREVIEW)

        override fun getSuggestedStreamSpecs(
            cameraMode: Int, cameraId: String, existingSurfaces: List<AttachedSurfaceInfo>,
            newUseCaseConfigsSupportedSizeMap: Map<UseCaseConfig<*>, List<Size>>,
            isPreviewStabilizationOn: Boolean, hasVideoCapture: Boolean,
            isFeatureComboInvocation: Boolean, findMaxSupportedFrameRate: Boolean
        ) = SurfaceStreamSpecQueryResult(
            newUseCaseConfigsSupportedSizeMap.mapValues { (_, supported) ->
                StreamSpec.builder(supported.firstOrNull() ?: sizes.first()).build()
            },
            existingSurfaces.associateWith { StreamSpec.builder(it.size).build() },
            30
        )
    }

    /** Option unpackers that the use cases need, and image readers that this camera fills. */
    private class StandInConfigFactory : UseCaseConfigFactory {
        override fun getConfig(captureType: UseCaseConfigFactory.CaptureType, captureMode: Int) =
            OptionsBundle.from(MutableOptionsBundle.create().apply {
                insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
                insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
                val readers = ImageReaderProxyProvider { width, height, format, maxImages, _ ->
                    StandInReader(width, height, format, maxImages)
                }
                when (captureType) {
                    UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS ->
                        insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers)
                    UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE ->
                        insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, readers)
                    else -> {}
                }
            })
    }

    private class StandInCamera : CameraInternal {
        private val state = LiveDataObservable<CameraInternal.State>().apply { postValue(CameraInternal.State.CLOSED) }
        private val attached = CopyOnWriteArrayList<UseCase>()
        private val info = StandInCameraInfo()
        private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera-stand-in").apply { isDaemon = true } }
        private var frames: ScheduledFuture<*>? = null
        val readers = CopyOnWriteArrayList<StandInReader>()

        @Synchronized
        override fun open() {
            if (frames != null) return
            state.postValue(CameraInternal.State.OPEN)
            info.state.postValue(CameraState.create(CameraState.Type.OPEN))
            frames = clock.scheduleWithFixedDelay({ readers.forEach { it.deliver() } }, 50, 50, TimeUnit.MILLISECONDS)
        }

        @Synchronized
        override fun close() {
            frames?.cancel(false)
            frames = null
            state.postValue(CameraInternal.State.CLOSED)
            info.state.postValue(CameraState.create(CameraState.Type.CLOSED))
        }

        override fun release(): ListenableFuture<Void> = Futures.immediateFuture<Void>(null)
        override fun getCameraState(): Observable<CameraInternal.State> = state

        override fun attachUseCases(useCases: Collection<UseCase>) {
            useCases.filter { it !in attached }.forEach { attached += it; it.onCameraControlReady() }
            open()
        }

        override fun detachUseCases(useCases: Collection<UseCase>) {
            attached.removeAll(useCases.toSet())
            if (attached.isEmpty()) close()
        }

        override fun getCameraControlInternal(): CameraControlInternal = CameraControlInternal.DEFAULT_EMPTY_INSTANCE
        override fun getCameraInfoInternal(): CameraInfoInternal = info
        override fun onUseCaseActive(useCase: UseCase) {}
        override fun onUseCaseInactive(useCase: UseCase) {}
        override fun onUseCaseUpdated(useCase: UseCase) {}
        override fun onUseCaseReset(useCase: UseCase) {}
    }

    private class StandInCameraInfo : CameraInfoInternal {
        val state = MutableLiveData(CameraState.create(CameraState.Type.CLOSED))
        private val torch = MutableLiveData(TorchState.OFF)
        private val zoom = MutableLiveData(ImmutableZoomState.create(1f, 1f, 1f, 0f))

        override fun getCameraId() = CAMERA_ID
        override fun getLensFacing() = CameraSelector.LENS_FACING_BACK
        /**
         * CameraX's Camera2 implementation returns a CameraCharacteristics object here; this gives
         * Unit, so a caller that casts the result to CameraCharacteristics fails.
         */
        override fun getCameraCharacteristics(): Any = Unit
        override fun getPhysicalCameraCharacteristics(physicalCameraId: String): Any? = null
        override fun addSessionCaptureCallback(executor: Executor, callback: CameraCaptureCallback) {}
        override fun removeSessionCaptureCallback(callback: CameraCaptureCallback) {}
        override fun getCameraQuirks() = Quirks(emptyList())
        override fun getEncoderProfilesProvider(): EncoderProfilesProvider = EncoderProfilesProvider.EMPTY
        override fun getTimebase() = Timebase.UPTIME
        override fun getSupportedOutputFormats() = setOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, ImageFormat.JPEG)
        override fun getSupportedResolutions(format: Int): List<Size> = sizes
        override fun getSupportedHighResolutions(format: Int): List<Size> = emptyList()
        override fun getSupportedDynamicRanges() = setOf(DynamicRange.SDR)
        override fun isHighSpeedSupported() = false
        override fun getSupportedHighSpeedFrameRateRanges(): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedFrameRateRangesFor(size: Size): Set<Range<Int>> = emptySet()
        override fun getSupportedHighSpeedResolutions(): List<Size> = emptyList()
        override fun getSupportedHighSpeedResolutionsFor(fpsRange: Range<Int>): List<Size> = emptyList()
        override fun getSensorRect() = Rect(0, 0, sizes.first().width, sizes.first().height)
        override fun isPreviewStabilizationSupported() = false
        override fun isVideoStabilizationSupported() = false
        /**
         * The sensor orientation is fixed at 90 degrees rather than read from a device; a display
         * rotation of ROTATION_270 thus gives (90 - 270 + 360) % 360 = 180 below.
         */
        override fun getSensorRotationDegrees() = 90
        override fun getSensorRotationDegrees(relativeRotation: Int): Int {
            val degrees = when (relativeRotation) { Surface.ROTATION_90 -> 90; Surface.ROTATION_180 -> 180; Surface.ROTATION_270 -> 270; else -> 0 }
            return (90 - degrees + 360) % 360
        }
        override fun hasFlashUnit() = true
        override fun getTorchState(): LiveData<Int> = torch
        override fun getZoomState(): LiveData<ZoomState> = zoom
        override fun getExposureState(): ExposureState = object : ExposureState {
            override fun getExposureCompensationIndex() = 0
            override fun getExposureCompensationRange(): Range<Int> = Range(0, 0)
            override fun getExposureCompensationStep(): Rational = Rational.ZERO
            override fun isExposureCompensationSupported() = false
        }
        override fun getCameraState(): LiveData<CameraState> = state
        override fun getImplementationType() = CameraInfo.IMPLEMENTATION_TYPE_FAKE
    }

    /** An image reader that the camera fills; images in YUV_420_888 hold the still. */
    private class StandInReader(
        private val width: Int, private val height: Int, private val format: Int, private val maxImages: Int
    ) : ImageReaderProxy {
        private val queued = ArrayDeque<StandInImage>()
        private var handedOut = 0
        private var listener: ImageReaderProxy.OnImageAvailableListener? = null
        private var executor: Executor? = null
        private var closed = false
        // CameraX hands the reader's surface to the capture session; the frames come from deliver.
        private val surface = Surface(SurfaceTexture(false))

        init { camera.readers += this }

        fun deliver() {
            val (l, e) = synchronized(this) {
                if (closed || format != ImageFormat.YUV_420_888 || queued.size + handedOut >= maxImages) return
                queued.addLast(StandInImage(this, width, height))
                (listener ?: return) to (executor ?: return)
            }
            e.execute { l.onImageAvailable(this) }
        }

        @Synchronized
        fun released() { handedOut-- }

        @Synchronized
        override fun acquireLatestImage(): ImageProxy? {
            val latest = queued.removeLastOrNull() ?: return null
            queued.clear()
            handedOut++
            return latest
        }

        @Synchronized
        override fun acquireNextImage(): ImageProxy? = queued.removeFirstOrNull()?.also { handedOut++ }

        @Synchronized
        override fun close() {
            closed = true
            queued.clear()
            surface.release()
            camera.readers -= this
        }

        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = maxImages
        override fun getSurface(): Surface = surface

        @Synchronized
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener
            this.executor = executor
        }

        @Synchronized
        override fun clearOnImageAvailableListener() {
            listener = null
            executor = null
        }
    }

    /** The still: a light sheet over the middle half of the frame on a dark desk, no colour. */
    private class StandInImage(private val reader: StandInReader, private val width: Int, private val height: Int) : ImageProxy {
        private var crop = Rect(0, 0, width, height)
        private val info: ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, android.graphics.Matrix(), 0)
        private val planes: Array<ImageProxy.PlaneProxy> = run {
            val luma = ByteArray(width * height) { i ->
                val x = i % width
                val y = i / width
                if (x in width / 4 until width * 3 / 4 && y in height / 4 until height * 3 / 4) 0xEB.toByte() else 0x20
            }
            val chroma = ByteArray((width / 2) * (height / 2)) { 0x80.toByte() }
            arrayOf(plane(luma, width), plane(chroma, width / 2), plane(chroma.copyOf(), width / 2))
        }
        private var closed = false

        private fun plane(bytes: ByteArray, stride: Int) = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }

        @Synchronized
        override fun close() {
            if (closed) return
            closed = true
            reader.released()
        }

        override fun getCropRect() = Rect(crop)
        override fun setCropRect(rect: Rect?) { crop = rect?.let { Rect(it) } ?: Rect(0, 0, width, height) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes() = planes
        override fun getImageInfo() = info
        /**
         * This gives null, whereas an ImageProxy from a device camera wraps an
         * android.media.Image, so code that unwraps the Image gets nothing here.
         */
        override fun getImage(): android.media.Image? = null
    }
}
