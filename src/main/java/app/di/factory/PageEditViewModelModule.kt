/*
 * Supplies the polygon editing view model for one Page, which is fixed when the module is
 * constructed. The module also builds the crop-and-rotate and polygon detection use cases that the
 * view model needs. These are made from the page processor, contour detector and page manager in
 * the graph.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.annotations2.Scoped
import app.annotations2.ViewModelBinding
import app.pageprocess.PageProcessor
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.ui.view.edit.EditPolygonViewModel
import io.gallero.sdk.ui.view.interactor.CropAndRotateUseCase
import io.gallero.sdk.ui.view.interactor.DetectPolygonOnPageUseCase
import dispatchers.DispatchersProvider

@Module
class PageEditViewModelModule(val page: Page) {

    /**
     * This provider and the polygon detection provider are unscoped, so Dagger builds a new use
     * case for each injection.
     */
    @Provides
    fun provideCropAndRotateUseCase(pageProcessor: PageProcessor): CropAndRotateUseCase {
        return CropAndRotateUseCase(pageProcessor)
    }

    @Provides
    fun provideDetectPolygonOnPageUseCase(
        contourDetector: ContourDetector,
        pageFileStorage: PageManager
    ): DetectPolygonOnPageUseCase {
        return DetectPolygonOnPageUseCase(contourDetector, pageFileStorage)
    }

    /**
     * The page comes from the module's constructor field, not from the graph.
     */
    @Provides
    @IntoMap
    @Scoped
    @ViewModelBinding(EditPolygonViewModel::class)
    fun provideEditViewModel(
        cropAndRotateUseCase: CropAndRotateUseCase,
        detectPolygonOnPageUseCase: DetectPolygonOnPageUseCase,
        dispatchersProvider: DispatchersProvider
    ): ViewModel =
        EditPolygonViewModel(page, cropAndRotateUseCase, detectPolygonOnPageUseCase, dispatchersProvider)
}
