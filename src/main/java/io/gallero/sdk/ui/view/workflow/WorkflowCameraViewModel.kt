/*
 * Runs a multi-step camera workflow and collects the pages and detection results of its steps.
 * Live frames enter through handleCameraEvent and pass one at a time through an actor. The actor
 * drops frames of other steps and filters by detection status or step validation, then hands
 * frames to captureResultFlow. There the init collector saves a video-frame page if needed, stores
 * the result in stepsCache and may advance to the next step. Shutter captures enter through
 * onImageCaptured, which runs detection and saves the picture before advancing. Both paths share
 * stepsCache, whose currentStep is first set by setWorkflow; the last step ends by finalizing all
 * cached pages, while cancelling can delete them as drafts.
 */
package io.gallero.sdk.ui.view.workflow

import android.graphics.Rect
import android.graphics.RectF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatchersProvider
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.persistence.PageProcessor
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.entity.workflow.ScanBarCodeWorkflowStep
import io.gallero.sdk.ui.entity.workflow.ScanDisabilityCertificateWorkflowStep
import io.gallero.sdk.ui.entity.workflow.ScanDocumentPageWorkflowStep
import io.gallero.sdk.ui.entity.workflow.ScanMachineReadableZoneWorkflowStep
import io.gallero.sdk.ui.entity.workflow.ScanPayFormWorkflowStep
import io.gallero.sdk.ui.entity.workflow.Workflow
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.entity.workflow.WorkflowError
import io.gallero.sdk.ui.entity.workflow.WorkflowStepResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.interactor.CameraFrameSaver
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver
import io.gallero.sdk.ui.view.interactor.WorkflowDetectionUseCase
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler.DetectedFrameData
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LoggerFactory

/**
 * Presenter and event bus for the workflow camera view; bus events are forwarded to an internal
 * EventBusImpl, and all coroutines run in viewModelScope, so they stop when the ViewModel is
 * cleared.
 */
internal class WorkflowCameraViewModel(
    override val workflowScannersFactory: WorkflowScannerFactory,
    internal val saveTakenPictureUseCase: TakenPictureSaver,
    internal val saveCameraFrameUseCase: CameraFrameSaver,
    private val workflowDetectionUseCase: WorkflowDetectionUseCase,
    private val removeDraftPageUseCase: RemoveDraftPageUseCase,
    private val finalizePagesUseCase: FinalizePagesUseCase,
    private val dispatchersProvider: DispatchersProvider
) : ViewModel(),
    IWorkflowCameraView.WorkflowCameraViewPresenter,
    EventBus {

    /**
     * Holds the latest capture-saving coroutine so that a new capture can cancel one still
     * running.
     */
    private var storePageJob: Job? = null
    private val eventManager = EventBusImpl()
    /**
     * Replaced by setWorkflow; its step order decides which step follows the current one and the
     * order of finalized pages.
     */
    internal var workflow = Workflow()
    /**
     * Shared by the frame path and the capture path: per-step results and frame geometry are keyed
     * by the step object, and currentStep selects which entries apply.
     */
    internal val stepsCache: WorkflowStepsCache = WorkflowStepsCache()
    /**
     * Set by setRemovePagesOnCancel, and decides whether cached draft pages are deleted when the
     * user cancels.
     */
    internal var canCancel = true
    /**
     * Scale passed to both the frame saver and the picture saver.
     */
    internal var pageScale = 1.0f

    /**
     * Size limit passed to both savers; starts from the page processor's default configuration.
     */
    internal var documentImageSizeLimit: PageProcessor.Configuration.Size =
        PageProcessor.Configuration.default.documentImageSizeLimit

    internal val logger = LoggerFactory.getLogger()

    override val processingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val busyFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val cancelableFlag: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val loadingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val cameraEnabledFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * With one replayed value and DROP_OLDEST, emit never suspends and a new subscriber gets the
     * current step at once; tryEmit in restartCurrentStep relies on this to succeed.
     */
    override val workflowStepFlow: MutableSharedFlow<WorkflowStep> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val workflowResultEvents: MutableSharedFlow<WorkflowError> = MutableSharedFlow()

    override val errorProcessingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Has no buffer, so an emit suspends until the collector started in init takes the value.
     */
    override val captureResultFlow: MutableSharedFlow<DetectedFrameData> = MutableSharedFlow()

    override val resultEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    /**
     * Handles frames strictly one after another; handleCameraEvent feeds it.
     */
    @OptIn(ObsoleteCoroutinesApi::class)
    private val detectionResultQueue = viewModelScope.actor<DetectedFrameData> {
        // Use the for loop for ordered handling of all incoming frameData
        for (frameData in channel) {
            // Frames must carry a step result; a null one throws here.
            val resultStep = frameData.workflowStepResult!!.step
            // Frames that arrive before setWorkflow has chosen a step are dropped.
            val currentStep = stepsCache.currentStep ?: continue
            // Frames detected for a step that is no longer current, for example after the workflow
            // advanced, are dropped.
            if (currentStep == resultStep) {
                detectStepResult(frameData)
            }
        }
    }

    init {
        // flatMapConcat runs each frame's save flow to completion before taking the next, so cache
        // writes and step changes happen in order; the catch sits on the inner flow, so a failed
        // frame restarts the current step and the outer collection keeps running for later frames.
        captureResultFlow
            .flatMapConcat { frameData ->
                handleDetectedFrameFromFlow(frameData)
                    .catch { error ->
                        restartCurrentStep()
                        logger.logException(error)
                    }
            }
            .launchIn(viewModelScope)

        resultEvents.onEach {
            emit(WorkflowResult.Cancelled)
        }.launchIn(viewModelScope)
    }

    /**
     * Decides whether a queued frame reaches captureResultFlow: document-page steps and steps that
     * want a captured page need an OK detection status, and other steps need their validation to
     * return null.
     */
    private suspend fun detectStepResult(frameData: DetectedFrameData) {

        val workflowStepResult = frameData.workflowStepResult!!
        val step = workflowStepResult.step
        if (step is ScanDocumentPageWorkflowStep) {
            if (frameData.detectionStatus == DetectionStatus.OK) {
                captureResultFlow.emit(frameData)
            }
        } else {
            if (frameData.workflowStepResult!!.step.wantsCapturedPage && frameData.detectionStatus == DetectionStatus.OK) {
                captureResultFlow.emit(frameData)
                return
            }
            // A step that wants a captured page but got a status other than OK fails both checks,
            // so its frame is dropped.
            if (!frameData.workflowStepResult!!.step.wantsCapturedPage) {
                @Suppress("UNCHECKED_CAST")
                val validationResult =
                    (frameData.workflowStepResult!!.step.workflowStepValidation as WorkflowStep.StepValidation<WorkflowStepResult>).validate(
                        frameData.workflowStepResult!!
                    )
                // Any non-null validation result drops the frame, and the step waits for a later
                // one.
                if (validationResult == null) {
                    // this step doesn't create any pages, so we can directly go on to the next step
                    captureResultFlow.emit(frameData)
                }
            }
        }
    }

    /**
     * Saves the video frame as a page first when the step wants one and has none yet,
     * then stores the detection result of the step.
     */
    private fun handleDetectedFrameFromFlow(frameData: DetectedFrameData): Flow<Unit> {
        val step = frameData.workflowStepResult!!.step
        // The cache check means a repeated frame for the same step does not save a second
        // video-frame page.
        if (step.wantsVideoFramePage && stepsCache.stepResults[step]?.videoFramePage == null && !step.wantsCapturedPage) {
            return createPageSaveFlow(frameData)
                .flatMapConcat { page -> createPageSaveFlowFromFrame(step, frameData, page) }
        }
        return createPageSaveFlowFromFrame(step, frameData)
    }

    /**
     * Computes the finder rect of the current step, normalized to the size of its frame.
     * Width and height are swapped when the frame is rotated by 90 or 270 degrees.
     *
     * @return the normalized finder rect, or null if no frame data or finder rect is known
     */
    private fun computeFinderRectOfInterest(): RectF? {
        // Uses the frame geometry stored for the current step by the frame path, so it stays null
        // until a frame of that step has been stored.
        return stepsCache.currentFrameData?.let { cachedFrameData ->
            cachedFrameData.finderRect?.let { finderRect ->
                var frameWidth = cachedFrameData.frameWidth
                var frameHeight = cachedFrameData.frameHeight

                // We need to flip width and height
                if ((cachedFrameData.frameOrientation % 180) != 0) {
                    frameWidth = frameHeight
                        .also { frameHeight = frameWidth } // swap them
                }

                // Example: a 1920x1080 frame at 90 degrees becomes 1080 wide and 1920 high, so a
                // finder rect (108, 192, 972, 1728) maps to (0.1, 0.1, 0.9, 0.9).
                RectF(// normalized to the frame's width/height
                    finderRect.left / frameWidth.toFloat(),
                    finderRect.top / frameHeight.toFloat(),
                    finderRect.right / frameWidth.toFloat(),
                    finderRect.bottom / frameHeight.toFloat()
                )
            }
        }
    }

    /**
     * Detection runs on the captured image only for steps that want a captured page, using the
     * finder rect from the step's last stored frame; other steps reuse the result already cached
     * for the current step, which may be null.
     */
    private fun runStepDetection(image: ByteArray, captureInfo: CaptureInfo): Flow<WorkflowStepResult?> {

        // Throws if no step is current; onImageCaptured only takes this path when a current step
        // exists.
        val currentStep = stepsCache.currentStep!!

        return if (currentStep.wantsCapturedPage) {
            workflowDetectionUseCase.detect(
                stepsCache.currentStep!!,
                image,
                captureInfo,
                computeFinderRectOfInterest()
            )
        } else {
            flowOf(stepsCache.currentStepResult)
        }
    }

    /**
     * Saves the live frame as a page on the background dispatcher, passing the frame's rect of
     * interest, or the whole normalized frame (0,0)-(1,1) when none is set, plus the step's
     * required aspect ratios.
     */
    private fun createPageSaveFlow(frameData: DetectedFrameData): Flow<Page> {
        return saveCameraFrameUseCase.saveCameraFrame(
            frameData.frame,
            frameData.frameWidth,
            frameData.frameHeight,
            frameData.frameOrientation,
            pageScale,
            frameData.workflowStepResult!!.step.requiredAspectRatios,
            frameData.rectOfInterest ?: RectF(0.0f, 0.0f, 1.0f, 1.0f),
            documentImageSizeLimit
        ).flowOn(dispatchersProvider.background)
    }

    /**
     * Clears errorProcessingFlag 2000 ms later in its own coroutine, so the caller does not wait;
     * each call schedules its own reset.
     */
    internal fun disableErrorProcessingWithDelay() {
        viewModelScope.launch {
            delay(ERROR_PROCESSING_DELAY_MS)
            errorProcessingFlag.value = false
        }
    }

    /**
     * Pages follow workflow step order, each step adding its captured page before its video-frame
     * page; steps without a cached result add nothing. Example: A holding both pages and B only a
     * captured page gives [A captured, A frame, B captured].
     */
    private fun finalizePagesAndShowResult() {
        val pages =
            workflow.steps.mapNotNull { step -> stepsCache.stepResults[step] }
                .fold(mutableListOf<Page>()) { acc, workflowStepResult ->
                    workflowStepResult.capturedPage?.let { acc.add(it) }
                    workflowStepResult.videoFramePage?.let { acc.add(it) }
                    acc
                }

        viewModelScope.launch {

            // Errors are logged and swallowed, so the collection ends normally instead of failing
            // the coroutine.
            val flow = finalizePagesUseCase.finalizePages(pages = pages)
                .catch { error ->
                    logger.logException(error)
                }
                .flowOn(
                    dispatchersProvider.background
                )

            flow.collect(FinalizeStepsCollector(this@WorkflowCameraViewModel))
        }
    }

    /**
     * Example: for steps [A, B, C], current B (index 1) moves to C and emits it, while current C
     * (index 2) equals lastIndex and finalizes. A current step that is null or not in the workflow
     * gives index -1 and moves to the first step; an empty workflow, whose lastIndex is also -1,
     * finalizes at once.
     */
    internal fun goToNextStepOrShowResult() {
        val currentStep = stepsCache.currentStep
        val currentStepIndex = workflow.steps.indexOf(currentStep)
        if (currentStepIndex != workflow.steps.lastIndex) {
            stepsCache.currentStep = workflow.steps[currentStepIndex + 1]
            viewModelScope.launch {
                workflowStepFlow.emit(stepsCache.currentStep!!)
            }
        } else {
            finalizePagesAndShowResult()
        }
    }

    /**
     * True only for these four step types when they do not want a captured page; it gates
     * resultEvents in createPageSaveFlowFromFrame.
     */
    private fun isStepWithFrameDetection(detectedFrameStep: WorkflowStep) =
        !detectedFrameStep.wantsCapturedPage &&
                (detectedFrameStep is ScanMachineReadableZoneWorkflowStep
                        || detectedFrameStep is ScanPayFormWorkflowStep
                        || detectedFrameStep is ScanDisabilityCertificateWorkflowStep
                        || detectedFrameStep is ScanBarCodeWorkflowStep)

    /**
     * Deletes every draft page held in any cached step result, in map order, inside a launched
     * coroutine, so it returns before deletion ends; errors are logged and swallowed.
     */
    internal fun removeCachedPages() {

        val pages =
            stepsCache.stepResults.entries.fold(mutableListOf<Page>()) { acc, entry ->
                entry.value.capturedPage?.let { acc.add(it) }
                entry.value.videoFramePage?.let { acc.add(it) }
                acc
            }

        viewModelScope.launch {

            removeDraftPageUseCase.removeDraftPages(pages = pages)
                .catch { error ->
                    logger.logException(error)
                }
                .collect()
        }
    }

    fun setDocumentImageSizeLimit(documentImageSizeLimit: PageProcessor.Configuration.Size) {
        this.documentImageSizeLimit = documentImageSizeLimit
    }

    fun setLoading(loading: Boolean) {
        busyFlag.value = loading
    }

    fun setPageScale(pageScale: Float) {
        this.pageScale = pageScale
    }

    /**
     * Each frame waits in its own coroutine until the actor accepts it, so the caller never
     * suspends.
     */
    override fun handleCameraEvent(frameData: DetectedFrameData) {
        viewModelScope.launch {
            detectionResultQueue.send(frameData)
        }
    }

    /**
     * Discards everything stored for the current step, deleting its draft pages one after the
     * other and waiting for each. It then re-emits the step so observers start it again. Needs a
     * current step, since that step is dereferenced after the deletions.
     */
    internal suspend fun restartCurrentStep() {
        loadingFlag.value = false

        stepsCache.currentStepResult?.let { result ->
            result.videoFramePage?.let { videoFramePage ->
                removeDraftPageUseCase.removeDraftPage(videoFramePage)
                    .catch { error -> logger.logException(error) }
                    .collect()
            }

            result.capturedPage?.let { capturedPage ->
                removeDraftPageUseCase.removeDraftPage(capturedPage)
                    .catch { error -> logger.logException(error) }
                    .collect()
            }
        }
        stepsCache.stepResults.remove(stepsCache.currentStep!!)
        stepsCache.stepFrameData.remove(stepsCache.currentStep!!)
        workflowStepFlow.tryEmit(stepsCache.currentStep!!)
    }

    /**
     * Cold flow: nothing is stored until it is collected, which the init collector does one frame
     * at a time.
     */
    internal fun createPageSaveFlowFromFrame(
        detectedFrameStep: WorkflowStep,
        frameData: DetectedFrameData,
        documentPage: Page? = null
    ): Flow<Unit> = flow {

        // Frame geometry is kept so that a later shutter capture of this step can compute its
        // finder rect.
        stepsCache.stepFrameData[detectedFrameStep] = StepFrameData(frameData)

        val savedStepResult = stepsCache.stepResults[detectedFrameStep]

        // Checked before the result is stored, so only the first result of such a step emits
        // resultEvents.
        if (savedStepResult == null && isStepWithFrameDetection(detectedFrameStep)) {
            resultEvents.emit(Unit)
        }

        // A repeated result takes over the pages of the earlier one, so pages already saved for
        // this step are kept; the incoming result object is changed in place.
        stepsCache.stepResults[detectedFrameStep] = savedStepResult?.let {
            frameData.workflowStepResult!!.capturedPage = savedStepResult.capturedPage
            frameData.workflowStepResult!!.videoFramePage = savedStepResult.videoFramePage
            frameData.workflowStepResult
        } ?: frameData.workflowStepResult!!

        // A newly saved video-frame page replaces any page taken over above.
        documentPage?.let {
            stepsCache.stepResults[detectedFrameStep]!!.videoFramePage = documentPage
        }

        // Steps that want a captured page stay current until the shutter capture completes in
        // storePageInDraftRepository.
        if (!detectedFrameStep.wantsCapturedPage)
            goToNextStepOrShowResult()

        emit(Unit)
    }

    /**
     * Keeps a current step already chosen, so calling it again does not restart the workflow; a
     * current step missing from the new workflow moves to its first step at the next advance.
     * Needs at least one step when no step is current, since the launched emit dereferences it.
     */
    override fun setWorkflow(workflow: Workflow) {
        this.workflow = workflow
        stepsCache.currentStep = this.stepsCache.currentStep ?: workflow.steps.firstOrNull()
        viewModelScope.launch {
            workflowStepFlow.emit(stepsCache.currentStep!!)
        }
    }

    fun setShutterSoundEnabled(enabled: Boolean) {
        cancelableFlag.value = enabled
    }

    /**
     * removeCachedPages launches its own coroutine, so Dismissed can be emitted before the drafts
     * are deleted; with canCancel false the pages stay.
     */
    override fun onCancelClicked() {
        viewModelScope.launch {
            if (canCancel) {
                removeCachedPages()
            }
            emit(SealedEvent.Dismissed)
        }
    }

    override fun toggleLoading() {
        busyFlag.value = !busyFlag.value
    }

    override suspend fun <T : Event> emit(event: T) {
        eventManager.emit(event)
    }

    override fun onLicenseInvalid() {
        viewModelScope.launch {
            emit(SealedEvent.Confirmed)
        }
    }

    override val events: SharedFlow<Event>
        get() = eventManager.events

    /**
     * A shutter press on a step that does not want a captured page only advances the workflow; the
     * image is not saved.
     */
    override fun onImageCaptured(image: ByteArray, captureInfo: CaptureInfo) {
        if (stepsCache.currentStep?.wantsCapturedPage == true) {
            storePageInDraftRepository(image, captureInfo)
        } else {
            goToNextStepOrShowResult()
        }
    }

    override fun setCameraEnabled(enabled: Boolean) {
        cameraEnabledFlag.value = enabled
    }

    fun resumeScanning() {
        this.processingFlag.value = false
    }

    override fun pauseScanning() {
        this.loadingFlag.value = false
    }

    override fun finishScanning() {
        errorProcessingFlag.value = false
    }

    fun setRemovePagesOnCancel(remove: Boolean) {
        this.canCancel = remove
    }

    /**
     * Cancelling the earlier job means only the latest capture is stored and advances the
     * workflow, unless the earlier one had already finished.
     */
    private fun storePageInDraftRepository(image: ByteArray, captureInfo: CaptureInfo) {
        // cancel ongoing job first, if any
        storePageJob?.cancel()

        storePageJob = viewModelScope.launch {
            loadingFlag.value = true
            // Detection and saving run on the background dispatcher through flowOn, while catch
            // and collect run in viewModelScope.
            runStepDetection(image, captureInfo)
                .flatMapConcat { stepResult ->
                    saveTakenPictureUseCase.saveTakenPicture(image, captureInfo, pageScale, documentImageSizeLimit = documentImageSizeLimit)
                        .map { page ->
                            stepResult?.also { it.capturedPage = page }
                        }
                }
                .flowOn(dispatchersProvider.background)
                .catch { error ->
                    logger.logException(error)
                    // A failure leaves the step current and keeps errorProcessingFlag set for
                    // ERROR_PROCESSING_DELAY_MS.
                    loadingFlag.value = false
                    errorProcessingFlag.value = true
                    disableErrorProcessingWithDelay()
                }
                .collect { stepResult ->
                    // The cache is written here, on the collector's thread, like the frame path.
                    stepResult?.let { stepsCache.stepResults[it.step] = it }
                    // The workflow advances even when detection gave a null result, in which case
                    // nothing is cached for the step.
                    loadingFlag.value = false
                    goToNextStepOrShowResult()
                }
        }
    }

    /**
     * Geometry of the last frame stored for a step, without its pixel data; the defaults describe
     * a 0x0 frame with no rects.
     */
    internal data class StepFrameData(
        val frameOrientation: Int = 0,
        val frameWidth: Int = 0,
        val frameHeight: Int = 0,
        val finderRect: Rect? = null,
        val rectOfInterest: RectF? = null
    ) {
        constructor(detectedFrameData: DetectedFrameData) : this(
            detectedFrameData.frameOrientation,
            detectedFrameData.frameWidth,
            detectedFrameData.frameHeight,
            detectedFrameData.finderRect,
            detectedFrameData.rectOfInterest
        )

        override fun toString(): String {
            return "StepFrameData(frameOrientation=$frameOrientation, frameWidth=$frameWidth, frameHeight=$frameHeight, " +
                    "finderRect=$finderRect, " + "rectOfInterest=$rectOfInterest)"
        }
    }

    /**
     * Scan state for one workflow; the derived properties look up the maps by currentStep and
     * return null when no step is current or nothing is stored for it. Lookups rely on the steps'
     * equals and hashCode.
     */
    internal data class WorkflowStepsCache(
        var currentStep: WorkflowStep? = null,
        val stepResults: HashMap<WorkflowStep, WorkflowStepResult> = HashMap(),
        val stepFrameData: HashMap<WorkflowStep, StepFrameData> = HashMap()
    ) {

        val currentFrameData: StepFrameData?
            get() = stepFrameData[currentStep]

        val currentStepResult: WorkflowStepResult?
            get() = stepResults[currentStep]

        override fun toString(): String {
            return "WorkflowStepsCache(currentStep=$currentStep, stepResults=$stepResults, stepFrameData=$stepFrameData)"
        }
    }

    companion object {
        /** Delay after error to continue processing */
        const val ERROR_PROCESSING_DELAY_MS = 2000L
    }
}
