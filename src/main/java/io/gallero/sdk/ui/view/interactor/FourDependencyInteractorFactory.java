/*
 * Assembles a DetectSaveMultipleObjectsUseCase from four providers: a PageProcessor, a
 * PageManager, a BitmapProcessor and an ObjectDetector. The constructor or create() stores the
 * providers. get() reads one value from each and forwards them to the static newInstance, which
 * calls the use case constructor with them in a fixed order.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import app.imaging.BitmapProcessor;
import app.pageprocess.PageProcessor;

import detection.ObjectDetector;

import io.gallero.sdk.persistence.PageManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class FourDependencyInteractorFactory implements dagger.internal.Factory<DetectSaveMultipleObjectsUseCase> {
    /**
     * The provider names do not match their types. This one yields the PageProcessor,
     * storeProvider the PageManager, serviceProvider the BitmapProcessor and configProvider the
     * ObjectDetector.
     */
    private final Provider<PageProcessor> handleProvider;

    private final Provider<PageManager> storeProvider;

    private final Provider<BitmapProcessor> serviceProvider;

    private final Provider<ObjectDetector> configProvider;

    public FourDependencyInteractorFactory(Provider<PageProcessor> handleProvider,
            Provider<PageManager> storeProvider, Provider<BitmapProcessor> serviceProvider,
            Provider<ObjectDetector> configProvider) {
        this.handleProvider = handleProvider;
        this.storeProvider = storeProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DetectSaveMultipleObjectsUseCase get() {
        // Providers are read left to right, so their order must match newInstance's parameter
        // order. Swapping two providers of different types would no longer compile.
        return newInstance(handleProvider.get(), storeProvider.get(), serviceProvider.get(), configProvider.get());
    }

    public static FourDependencyInteractorFactory create(Provider<PageProcessor> handleProvider,
            Provider<PageManager> storeProvider, Provider<BitmapProcessor> serviceProvider,
            Provider<ObjectDetector> configProvider) {
        return new FourDependencyInteractorFactory(handleProvider, storeProvider, serviceProvider, configProvider);
    }

    /**
     * Parameter order is PageProcessor, PageManager, BitmapProcessor, ObjectDetector, and it is
     * passed unchanged to the use case constructor.
     */
    public static DetectSaveMultipleObjectsUseCase newInstance(PageProcessor pageProcessor, PageManager pageManager,
            BitmapProcessor imagingUseCase, ObjectDetector multipleObjectsUseCase) {
        return new DetectSaveMultipleObjectsUseCase(pageProcessor, pageManager, imagingUseCase, multipleObjectsUseCase);
    }
}
