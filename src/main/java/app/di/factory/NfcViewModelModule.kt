/*
 * Builds the NFC passport view model from the NFC state, tag processing and image saving use
 * cases, an MRZ engine, dispatchers and an optional photo callback. The callback class is supplied
 * when the module is constructed. createPhotoSaveCallback turns that class into an instance, or
 * into null, and Dagger passes the result into provideNfcPassportViewModel.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.annotations2.Scoped
import app.annotations2.ViewModelBinding
import app.mrz.engine.MrzEngine
import io.gallero.sdk.exceptions.nfc.NfcConfigurationException
import io.gallero.sdk.ui.view.nfc.NfcPassportViewModel
import io.gallero.sdk.ui.view.nfc.BitmapListener
import io.gallero.sdk.ui.view.nfc.interactor.CheckNfcStateUseCase
import io.gallero.sdk.ui.view.nfc.interactor.ProcessNfcTagUseCase
import io.gallero.sdk.ui.view.nfc.interactor.SaveNfcPassportImageUseCase
import dispatchers.DispatchersProvider

/**
 * When this class is null, no callback is created.
 */
@Module
class NfcViewModelModule(
    private val passportPhotoSaveCallbackClass: Class<out BitmapListener>?,
) {

    @ViewModelBinding(NfcPassportViewModel::class)
    @Provides
    @IntoMap
    @Scoped
    fun provideNfcPassportViewModel(
        checkNfcStateUseCase: CheckNfcStateUseCase,
        processNfcTagUseCase: ProcessNfcTagUseCase,
        saveNfcPassportImageUseCase: SaveNfcPassportImageUseCase,
        passportPhotoSaveCallback: BitmapListener?,
        mrzScanner: MrzEngine,
        dispatchersProvider: DispatchersProvider,
    ): ViewModel =
        NfcPassportViewModel(
            checkNfcStateUseCase = checkNfcStateUseCase,
            processNfcTagUseCase = processNfcTagUseCase,
            saveNfcPassportImageUseCase = saveNfcPassportImageUseCase,
            passportPhotoSaveCallback = passportPhotoSaveCallback,
            mrzScanner = mrzScanner,
            dispatchersProvider = dispatchersProvider,
        )

    /**
     * Instantiates the configured callback class through its no-argument constructor, or returns null
     * when no class is configured.
     */
    @Provides
    @Scoped
    fun createPhotoSaveCallback(): BitmapListener? {
        (
            try {
                // getDeclaredConstructor throws NoSuchMethodException for inner classes and for
                // classes without a no-argument constructor. Other reflective failures, such as a
                // constructor that throws, are not caught here and propagate to the caller.
                passportPhotoSaveCallbackClass?.getDeclaredConstructor()?.newInstance()
            } catch (e: NoSuchMethodException) {
                // Converts the reflection error into a configuration exception that explains the
                // shape the callback class must have.
                throw NfcConfigurationException(
                    "Cannot instantiate callback: make sure that class implementing " +
                        "io.gallero.sdk.ui.view.nfc.BitmapListener is static (java) or non-inner (Kotlin), " +
                        "has default (empty) constructor and does not touch members of enclosing method or class. " +
                        "See example: https://samples.example/android/MainActivity.kt"
                )
            }
            )?.let { return it }
        // This line is reached only when no class is configured, because newInstance never returns
        // null.
        return null
    }
}
