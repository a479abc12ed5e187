/*
 * Dagger module that builds the medical certificate camera ViewModel and selects its result cache.
 * findMcResultRepository picks, from a multibound Set of WrappingResultCache<Any>, the entry whose
 * result type is MedicalCertificateRecognizerResult and binds it under a Named qualifier.
 * createMedicalCertificateViewModel requests that qualified cache and casts it to the typed form.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import app.di.ScreenScope
import app.di.ViewModelKey
import dispatchers.DispatchersProvider
import app.welvono.MedicalCertificateScanner
import app.results.WrappingResultCache
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.view.medicalcertificate.MedicalCertificateCameraViewModel
import javax.inject.Named

@Module
class MedicalCertificateViewModelFactory {
    @Suppress("UNCHECKED_CAST")
    @Provides
    @IntoMap
    @ScreenScope
    @ViewModelKey(MedicalCertificateCameraViewModel::class)
    fun createMedicalCertificateViewModel(
        medicalCertificateRecognizer: MedicalCertificateScanner,
        dispatchersProvider: DispatchersProvider,
        @Named("MedicalCertificateRecognizerResult") mcScannerResultRepository: WrappingResultCache<Any>
    ): ViewModel {
        // Erased generics make this cast unconditional at runtime, so type safety rests on the
        // getResultType match in findMcResultRepository.
        return MedicalCertificateCameraViewModel(
            medicalCertificateRecognizer,
            dispatchersProvider,
            mcScannerResultRepository as WrappingResultCache<MedicalCertificateRecognizerResult>
        )
    }

    @Named("MedicalCertificateRecognizerResult")
    @Provides
    @ScreenScope
    fun findMcResultRepository(repositories: Set<@JvmSuppressWildcards WrappingResultCache<Any>>): WrappingResultCache<Any> {
        // With no matching cache, first throws NoSuchElementException when the binding is
        // resolved; with several, the set's iteration order decides.
        return repositories.first { it.getResultType() == MedicalCertificateRecognizerResult::class.java }
    }
}
