/*
 * Wires the generic document scanning screens around one recognizer. The DocumentRecognizer is
 * re-exposed under the "PerSession" qualifier and fed into a GenericDocumentScanController. The
 * camera view model and the field list view model both request that controller binding. The list
 * view model also receives a result cache, which is picked out of an injected set by its result
 * type.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import app.annotations2.Scoped
import app.annotations2.ViewModelBinding
import app.results.WrappingResultCache
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentCameraViewModel
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentScanController
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentFieldListViewModel
import genericdocument.handler.DocumentRecognizer
import javax.inject.Named

@Module
class GenericDocumentViewModelModule {
    @Provides
    @IntoMap
    @Scoped
    @ViewModelBinding(GenericDocumentCameraViewModel::class)
    fun provideGenericDocumentViewModel(
        scanningSession: GenericDocumentScanController,
        @Named("PerSession") genericDocumentRecognizer: DocumentRecognizer,
    ): ViewModel =
        GenericDocumentCameraViewModel(
            scanningSession,
            genericDocumentRecognizer,
        )

    @Provides
    @IntoMap
    @Scoped
    @ViewModelBinding(GenericDocumentFieldListViewModel::class)
    fun provideGenericDocumentListViewModel(
        scanningSession: GenericDocumentScanController,
        @Named("GenericDocument") resultRepository: WrappingResultCache<Any>,
    ): ViewModel =
        GenericDocumentFieldListViewModel(
            scanningSession,
            resultRepository,
        )

    /**
     * Returns the unqualified recognizer unchanged. Its only role is to give the recognizer the
     * "PerSession" name that the scan controller and the camera view model request.
     */
    @Named("PerSession")
    @Provides
    @Scoped
    fun providePerSessionGenericDocumentRecognizer(
        genericDocumentRecognizer: DocumentRecognizer,
    ): DocumentRecognizer {
        return genericDocumentRecognizer
    }

    /**
     * Picks the first cache whose result type is GenericDocument. If none matches, first throws
     * NoSuchElementException; if several match, the set's iteration order decides which one is
     * used.
     */
    @Named("GenericDocument")
    @Provides
    @Scoped
    fun provideGenericDocumentRepository(repositories: MutableSet<WrappingResultCache<Any>>): WrappingResultCache<Any> =
        repositories
            .first { it.getResultType() == GenericDocument::class.java }

    @Provides
    @Scoped
    fun provideScanningSession(@Named("PerSession") genericDocumentRecognizer: DocumentRecognizer): GenericDocumentScanController = GenericDocumentScanController(genericDocumentRecognizer)
}
