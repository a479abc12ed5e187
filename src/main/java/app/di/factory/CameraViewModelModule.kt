/*
 * Builds the document scanner camera view model from the contour detector, the picture saver, the
 * draft page filter and removal use cases, the page finalization use case and dispatchers, and
 * contributes it to the view model map keyed by DocumentScannerCameraViewModel. All dependencies
 * come from the graph, and the module holds no state of its own.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.annotations2.Scoped
import app.annotations2.ViewModelBinding
import dispatchers.DispatchersProvider
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.ui.view.camera.DocumentScannerCameraViewModel
import io.gallero.sdk.ui.view.interactor.DraftPageFilterUseCase
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver

@Module
class CameraViewModelModule {

    /**
     * Arguments are passed by position, so their order must follow the view model's constructor
     * parameters.
     */
    @ViewModelBinding(DocumentScannerCameraViewModel::class)
    @Provides
    @IntoMap
    @Scoped
    fun provideCameraViewModel(
        contourDetector: ContourDetector,
        saveTakenPictureUseCase: TakenPictureSaver,
        filterDraftDocumentPageUseCase: DraftPageFilterUseCase,
        removeDraftPageUseCase: RemoveDraftPageUseCase,
        finalizePagesUseCase: FinalizePagesUseCase,
        dispatchersProvider: DispatchersProvider,
    ): ViewModel = DocumentScannerCameraViewModel(
        contourDetector,
        saveTakenPictureUseCase,
        filterDraftDocumentPageUseCase,
        removeDraftPageUseCase,
        finalizePagesUseCase,
        dispatchersProvider,
    )
}
