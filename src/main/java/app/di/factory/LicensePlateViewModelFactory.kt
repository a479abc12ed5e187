/*
 * Dagger module that contributes LicensePlateScannerCameraViewModel into the ViewModel map under
 * its class key. Its only dependency, the LicensePlateScanner, is resolved from the graph and
 * passed straight into the constructor.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import app.config.licenseplate.LicensePlateScanner
import app.di.ScreenScope
import app.di.ViewModelKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerCameraViewModel

@Module
class LicensePlateViewModelFactory {
    @Provides
    @IntoMap
    @ScreenScope
    @ViewModelKey(LicensePlateScannerCameraViewModel::class)
    fun createLicensePlateViewModel(
        licensePlateScanner: LicensePlateScanner,
    ): ViewModel {
        return LicensePlateScannerCameraViewModel(licensePlateScanner)
    }
}
