/*
 * Keeps the editing state for a page's crop polygon, runs polygon detection on that page and crops
 * and rotates it on request. Points, image, line sets, rotation and two boolean flags are each
 * held in a mutable state flow and handed out directly through the contract's observe methods, so
 * callers can both read and write them. Detection runs on creation and again on restoreDefaults,
 * and each non-null result overwrites the points, image and line flows. extractCrop reads the
 * current points and rotation when it is called, so setPolygon and rotate must come first.
 * Confirm, dismiss and save events go out through the delegated event bus.
 */
package io.gallero.sdk.ui.view.edit

import android.graphics.Bitmap
import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.model.Rotation
import io.gallero.sdk.core.contourdetector.Line2D
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.interactor.CropAndRotateUseCase
import io.gallero.sdk.ui.view.interactor.DetectPolygonOnPageUseCase
import io.gallero.sdk.util.DefaultPolygonProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.LoggerFactory
import dispatchers.DispatchersProvider

class EditPolygonViewModel @Inject constructor(
        private val page: Page,
        private val cropAndRotateUseCase: CropAndRotateUseCase,
        private val detectPolygonOnPageUseCase: DetectPolygonOnPageUseCase,
        private val dispatchersProvider: DispatchersProvider
) : ViewModel(), CroppingContract.CroppingPresenter, EventBus by EventBusImpl() {

    private val polygonFlow = MutableStateFlow<List<PointF>>(emptyList())
    /**
     * A state flow needs an initial value, so the image starts as a 1x1 ARGB_8888 bitmap until
     * detection emits a real one.
     */
    private val bitmapFlow = MutableStateFlow(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    private val linesFlow = MutableStateFlow<List<Line2D>>(emptyList())
    private val secondaryLinesFlow = MutableStateFlow<List<Line2D>>(emptyList())
    private val progressVisibleFlow = MutableStateFlow(false)
    private val savingFlow = MutableStateFlow(false)
    private val rotationFlow = MutableStateFlow(Rotation.ROTATION_0)

    /**
     * Cleared after the first non-null detection result, so only that first result can show the
     * page's saved polygon.
     */
    private var isFirstDetection = true

    init {
        detectOnPage()
    }

    private fun detectOnPage() {
        viewModelScope.launch {
            detectPolygonOnPageUseCase.detectPolygonOnPage(page)
                    .flowOn(dispatchersProvider.io)
                    .onEach { detectOnPage ->
                        detectOnPage ?: return@onEach
                        // on first time we need to use page's polygon for display instead of detected
                        val polygonPoints = if (page.polygon.isNotEmpty() && isFirstDetection) page.polygon else detectOnPage.polygon
                        // Example: a page that has a saved polygon shows it first, and a later
                        // restoreDefaults run shows the detected polygon instead.
                        isFirstDetection = false

                        observePoints().value = polygonPoints
                        // True only when the shown points equal the default polygon, so a saved or
                        // detected polygon sets it to false.
                        observeEnabled().value = polygonPoints == DefaultPolygonProvider.defaultPolygon()
                        observeImage().value = detectOnPage.bitmap
                        // A null line set leaves the lines from an earlier result in place.
                        detectOnPage.horizontal?.let { observeLines().value = it }
                        detectOnPage.vertical?.let { observeDetectedLines().value = it }
                    }
                    .catch { LoggerFactory.getLogger().logException(it) }
                    .launchIn(this)
        }
    }

    override fun setPolygon(polygon: List<PointF>) {
        observePoints().value = polygon
    }

    override fun setAutoDetect(enabled: Boolean) {
        observeEnabled().value = enabled
    }

    override fun reset() {
        observePoints().value = DefaultPolygonProvider.defaultPolygon()
    }

    override fun observeLines(): MutableStateFlow<List<Line2D>> = linesFlow

    override fun observeImage(): MutableStateFlow<Bitmap> = bitmapFlow

    override fun observeEnabled(): MutableStateFlow<Boolean> = progressVisibleFlow

    override fun rotate() {
        // Rotation is held in rotationFlow, which observeDetectionResult returns; each call steps
        // it once with Rotation.nextRotation.
        observeDetectionResult().value =
                Rotation.nextRotation(observeDetectionResult().value)
    }

    override fun observePoints(): MutableStateFlow<List<PointF>> = polygonFlow

    override fun observeDetectionResult(): MutableStateFlow<Rotation> = rotationFlow

    override fun release() {
        viewModelScope.launch { emit(SealedEvent.Confirmed) }
    }

    override fun finishEditing() {
        viewModelScope.launch {
            emit(SealedEvent.Dismissed)
        }
    }

    override fun extractCrop() {
        viewModelScope.launch {
            // onStart and onCompletion come before flowOn, so they run on the io dispatcher, and
            // onCompletion clears the busy flag even when cropping throws. catch only logs, so a
            // failure emits no Save event.
            cropAndRotateUseCase.cropAndRotate(
                    observePoints().value,
                    observeDetectionResult().value,
                    page
            )
                    .onStart { observeBusy().value = true }
                    .onCompletion { observeBusy().value = false }
                    .flowOn(dispatchersProvider.io)
                    .onEach { page -> emit(EditAction.Save(page)) }
                    .catch { LoggerFactory.getLogger().logException(it) }
                    .launchIn(this)
        }
    }

    override fun observeDetectedLines(): MutableStateFlow<List<Line2D>> = secondaryLinesFlow

    override fun observeBusy(): MutableStateFlow<Boolean> = savingFlow

    /**
     * Once a first result has arrived, this run shows the detected polygon, not the page's saved
     * one.
     */
    override fun restoreDefaults() {
        detectOnPage()
    }
}
