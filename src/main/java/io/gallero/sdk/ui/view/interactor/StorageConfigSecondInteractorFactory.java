/*
 * Provides BarcodePictureSaver objects for Dagger. The two stored providers are read once per
 * get() and their values are forwarded to the static newInstance. The provider order and naming
 * mirror StorageConfigInteractorFactory: storage first, then the processor.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import app.encryptedfiles.ImageFileIOProcessor;

import io.gallero.sdk.persistence.BarcodeImageStorage;

/**
 * Each get() builds a new BarcodePictureSaver from the same BarcodeImageStorage and ImageFileIOProcessor
 * types that StorageConfigInteractorFactory uses for SaveBarcodePreviewFrameUseCase.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class StorageConfigSecondInteractorFactory implements dagger.internal.Factory<BarcodePictureSaver> {
    /**
     * Yields the BarcodeImageStorage passed as the saver's first argument.
     */
    private final Provider<BarcodeImageStorage> storageProvider;

    /**
     * Yields the ImageFileIOProcessor even though it is named configProvider.
     */
    private final Provider<ImageFileIOProcessor> configProvider;

    public StorageConfigSecondInteractorFactory(Provider<BarcodeImageStorage> storageProvider,
            Provider<ImageFileIOProcessor> configProvider) {
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BarcodePictureSaver get() {
        // The storage provider is read before the processor provider, matching newInstance's
        // parameter order.
        return newInstance(storageProvider.get(), configProvider.get());
    }

    public static StorageConfigSecondInteractorFactory create(Provider<BarcodeImageStorage> storageProvider,
            Provider<ImageFileIOProcessor> configProvider) {
        return new StorageConfigSecondInteractorFactory(storageProvider, configProvider);
    }

    /**
     * A plain constructor call with no checks, so null arguments are passed through to
     * BarcodePictureSaver unchanged.
     */
    public static BarcodePictureSaver newInstance(BarcodeImageStorage storage, ImageFileIOProcessor imageFileIOProcessor) {
        return new BarcodePictureSaver(storage, imageFileIOProcessor);
    }
}
