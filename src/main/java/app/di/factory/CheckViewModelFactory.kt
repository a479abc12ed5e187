/*
 * Dagger module that builds the check camera ViewModel and picks its result cache out of a set of
 * caches. findCheckResultRepository scans the multibound Set of WrappingResultCache<Any> for the
 * one that reports CheckRecognizerResult as its result type, and publishes it under a Named
 * qualifier. createCheckViewModel takes that qualified cache and casts it to the typed form the
 * ViewModel expects.
 */
package app.di.factory

import androidx.lifecycle.ViewModel
import app.di.ScreenScope
import app.di.ViewModelKey
import dispatchers.DispatchersProvider
import app.imaging.BitmapProcessor
import app.results.WrappingResultCache
import check.recognition.CheckScanner
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.ui.view.check.CheckCameraViewModel
import javax.inject.Named

@Module
class CheckViewModelFactory {
    @Suppress("UNCHECKED_CAST")
    @Provides
    @IntoMap
    @ScreenScope
    @ViewModelKey(CheckCameraViewModel::class)
    fun createCheckViewModel(
        checkRecognizer: CheckScanner,
        contourDetector: ContourDetector,
        imageProcessor: BitmapProcessor,
        dispatchersProvider: DispatchersProvider,
        @Named("CheckRecognizerResult") checkRecognizerResultRepository: WrappingResultCache<Any>
    ): ViewModel {
        // The cast is unchecked and erased at runtime, so it never fails here; it is sound only
        // because findCheckResultRepository matched on getResultType.
        return CheckCameraViewModel(
            checkRecognizer,
            contourDetector,
            imageProcessor,
            dispatchersProvider,
            checkRecognizerResultRepository as WrappingResultCache<CheckRecognizerResult>
        )
    }

    @Named("CheckRecognizerResult")
    @Provides
    @ScreenScope
    fun findCheckResultRepository(repositories: Set<@JvmSuppressWildcards WrappingResultCache<Any>>): WrappingResultCache<Any> {
        // first throws NoSuchElementException when no cache in the set reports
        // CheckRecognizerResult; if several match, the set's iteration order decides which one is
        // used.
        return repositories.first { it.getResultType() == CheckRecognizerResult::class.java }
    }
}
