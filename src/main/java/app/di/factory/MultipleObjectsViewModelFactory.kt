/*
 * Dagger module that contributes BusinessCardsScannerViewModel into the ViewModel map under its
 * class key. It passes an ObjectDetector and a DetectSaveMultipleObjectsUseCase, both resolved
 * from the graph, straight into the ViewModel constructor, and the module holds no state of its
 * own.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import app.di.ScreenScope
import app.di.ViewModelKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import detection.ObjectDetector
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase
import io.gallero.sdk.ui.view.multiple_objects.BusinessCardsScannerViewModel

@Module
class MultipleObjectsViewModelFactory {

    @Provides
    @IntoMap
    @ScreenScope
    @ViewModelKey(BusinessCardsScannerViewModel::class)
    fun createMultipleObjectsViewModel(
        multipleObjectsDetector: ObjectDetector,
        detectSaveMultipleObjectsUseCase: DetectSaveMultipleObjectsUseCase
    ): ViewModel {
        return BusinessCardsScannerViewModel(multipleObjectsDetector, detectSaveMultipleObjectsUseCase)
    }
}
