/*
 * Contributes a HealthInsuranceCardCameraViewModel to the view model map that ViewModelFactory
 * reads, keyed by that class. Its only dependency is the injected HealthCardRecognizer.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.annotations2.Scoped
import app.annotations2.ViewModelBinding
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardCameraViewModel
import healthcard.HealthCardRecognizer

@Module
class HealthInsuranceCardViewModelModule {
    @Provides
    @IntoMap
    @Scoped
    @ViewModelBinding(HealthInsuranceCardCameraViewModel::class)
    fun provideHealthInsuranceCardViewModel(healthInsuranceCardScanner: HealthCardRecognizer): ViewModel =
        HealthInsuranceCardCameraViewModel(healthInsuranceCardScanner)
}
