/*
 * Contributes a TextDataScannerCameraViewModel, built from the injected GenericTextRecognizer, to
 * the view model map that ViewModelFactory reads. The entry is keyed by that view model's class.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.annotations2.Scoped
import app.annotations2.ViewModelBinding
import app.ocr.GenericTextRecognizer
import io.gallero.sdk.ui.view.generictext.TextDataScannerCameraViewModel

@Module
class GenericTextViewModelModule {
    @Provides
    @IntoMap
    @Scoped
    @ViewModelBinding(TextDataScannerCameraViewModel::class)
    fun provideGenericTextViewModel(genericTextRecognizer: GenericTextRecognizer): ViewModel = TextDataScannerCameraViewModel(genericTextRecognizer)
}
