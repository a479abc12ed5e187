/*
 * Dagger module for the MRZ camera ViewModel. It is built with one MrzScanningSession, and
 * provideMrzScanningSession hands that same object to the graph. createMrzViewModel's session
 * parameter therefore receives it, and the method pairs it with the MrzEngine from the graph.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import app.di.ScreenScope
import app.di.ViewModelKey
import app.mrz.engine.MrzEngine
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.gallero.sdk.ui.view.mrz.MrzCameraViewModelImpl
import io.gallero.sdk.ui.view.mrz.MrzScanningSession

@Module
class MrzViewModelFactory(private val mrzScanningSession: MrzScanningSession) {

    @Provides
    @IntoMap
    @ScreenScope
    @ViewModelKey(MrzCameraViewModelImpl::class)
    fun createMrzViewModel(
        mrzScanner: MrzEngine,
        mrzScanningSession: MrzScanningSession
    ): ViewModel {
        // The mrzScanningSession used here is the injected parameter, not the constructor property
        // it shadows.
        return MrzCameraViewModelImpl(mrzScanner, mrzScanningSession)
    }

    @Provides
    @ScreenScope
    fun provideMrzScanningSession(): MrzScanningSession {
        return mrzScanningSession
    }
}
