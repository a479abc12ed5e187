/*
 * Dagger module that supplies the barcode scanner ViewModel and the result flow it shares. The
 * module is built with one BarcodeResultFlow instance, and provideBarcodeScanningSession exposes
 * exactly that instance to the graph. The ViewModel method asks for the flow as a parameter, so it
 * receives that same object. The ViewModel itself is contributed into a ViewModel map keyed by its
 * class through ViewModelKey.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import app.di.ScreenScope
import app.di.ViewModelKey
import dispatchers.DispatchersProvider
import barcode.BarcodeDetector
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow
import io.gallero.sdk.ui.view.barcode.BarcodeScannerViewModel
import io.gallero.sdk.ui.view.interactor.BarcodePictureSaver
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase

@Module
class BarcodeScanningViewModelFactory(
    private val barcodeScanningSession: BarcodeResultFlow
) {

    @Provides
    @IntoMap
    @ScreenScope
    @ViewModelKey(BarcodeScannerViewModel::class)
    fun createBarcodeViewModel(
        detector: BarcodeDetector,
        saveBarcodeTakenPictureUseCase: BarcodePictureSaver,
        saveBarcodePreviewFrameUseCase: SaveBarcodePreviewFrameUseCase,
        barcodeScanningSession: BarcodeResultFlow,
        dispatchersProvider: DispatchersProvider
    ): ViewModel {
        // The barcodeScanningSession passed here is the injected parameter, which shadows the
        // constructor property of the same name.
        return BarcodeScannerViewModel(
            detector,
            saveBarcodeTakenPictureUseCase,
            saveBarcodePreviewFrameUseCase,
            barcodeScanningSession,
            dispatchersProvider
        )
    }

    /**
     * Returns the constructor-supplied flow unchanged, so every consumer of this binding shares
     * the caller's instance.
     */
    @Provides
    @ScreenScope
    fun provideBarcodeScanningSession(): BarcodeResultFlow {
        return barcodeScanningSession
    }

}
