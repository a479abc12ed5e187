package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import app.imaging.BitmapProcessor;
import app.pageprocess.PageProcessor;

import detection.ObjectDetector;

import io.gallero.sdk.persistence.PageManager;

/**
 * Each get() builds a new DetectSaveMultipleObjectsUseCase and nothing is cached. A null holder is
 * stored unchecked and only fails at get().
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class FourDependencyInteractorFactory implements dagger.internal.h_2<DetectSaveMultipleObjectsUseCase> {
    /**
     * Field names do not follow the types: handle holds PageProcessor, store PageManager, service
     * BitmapProcessor, config ObjectDetector. get() passes them in that order.
     */
    private final c_2<PageProcessor> handleProvider;

    private final c_2<PageManager> storeProvider;

    private final c_2<BitmapProcessor> serviceProvider;

    private final c_2<ObjectDetector> configProvider;

    public FourDependencyInteractorFactory(c_2<PageProcessor> handleProvider,
            c_2<PageManager> storeProvider, c_2<BitmapProcessor> serviceProvider,
            c_2<ObjectDetector> configProvider) {
        this.handleProvider = handleProvider;
        this.storeProvider = storeProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public DetectSaveMultipleObjectsUseCase get() {
        return newInstance(handleProvider.get(), storeProvider.get(), serviceProvider.get(), configProvider.get());
    }

    public static FourDependencyInteractorFactory create(c_2<PageProcessor> handleProvider,
            c_2<PageManager> storeProvider, c_2<BitmapProcessor> serviceProvider,
            c_2<ObjectDetector> configProvider) {
        return new FourDependencyInteractorFactory(handleProvider, storeProvider, serviceProvider, configProvider);
    }

    /**
     * The arguments pass straight through in the order the use case constructor takes them.
     */
    public static DetectSaveMultipleObjectsUseCase newInstance(PageProcessor pageProcessor, PageManager pageManager,
            BitmapProcessor imagingUseCase, ObjectDetector multipleObjectsUseCase) {
        return new DetectSaveMultipleObjectsUseCase(pageProcessor, pageManager, imagingUseCase, multipleObjectsUseCase);
    }
}
