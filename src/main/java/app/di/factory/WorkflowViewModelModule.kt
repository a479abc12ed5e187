/*
 * Creates the workflow camera view model and the WorkflowScannerFactory it depends on. The module
 * carries configuration supplied at construction: custom step-to-processor class pairs and two
 * optional acceptance scores. These are handed to the scanner factory when that factory is
 * provided. The view model then receives the factory along with the picture and frame saving,
 * detection, draft removal and finalization use cases.
 */
package app.di.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.annotations2.Scoped
import app.annotations2.ViewModelBinding
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.entity.workflow.WorkflowStepProcessor
import io.gallero.sdk.ui.view.interactor.CameraFrameSaver
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver
import io.gallero.sdk.ui.view.interactor.WorkflowDetectionUseCase
import io.gallero.sdk.ui.view.workflow.WorkflowCameraViewModel
import dispatchers.DispatchersProvider

/**
 * customWorkflowScanners defaults to an empty map, and the two scores are passed on exactly as
 * given, including null.
 */
@Module
class WorkflowViewModelModule(
    private val customWorkflowScanners: HashMap<Class<out WorkflowStep>, Class<out WorkflowStepProcessor>> = hashMapOf(),
    private val acceptedAngleScore: Double?,
    private val acceptedSizeScore: Double?,
) {

    @ViewModelBinding(WorkflowCameraViewModel::class)
    @Provides
    @IntoMap
    @Scoped
    fun provideWorkflowViewModel(
        workflowScannersFactory: WorkflowScannerFactory,
        saveTakenPictureUseCase: TakenPictureSaver,
        saveCameraFrameUseCase: CameraFrameSaver,
        workflowDetectionUseCase: WorkflowDetectionUseCase,
        removeDraftPageUseCase: RemoveDraftPageUseCase,
        finalizePagesUseCase: FinalizePagesUseCase,
        dispatchersProvider: DispatchersProvider,
    ): ViewModel = WorkflowCameraViewModel(
        workflowScannersFactory,
        saveTakenPictureUseCase,
        saveCameraFrameUseCase,
        workflowDetectionUseCase,
        removeDraftPageUseCase,
        finalizePagesUseCase,
        dispatchersProvider,
    )

    @Provides
    @Scoped
    fun provideWorkflowScannersFactory(application: Application): WorkflowScannerFactory {
        val factory = WorkflowScannerFactory(application, acceptedAngleScore, acceptedSizeScore)
        // Registration happens before the factory is returned, so the factory handed to the view
        // model already has the custom scanners registered.
        factory.registerCustomScanners(customWorkflowScanners)
        return factory
    }
}
