package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import app.encryptedfiles.ImageReader2;

import io.gallero.sdk.persistence.BarcodeImageStorage;

/**
 * Each get() builds a new BarcodePictureSaver from the same BarcodeImageStorage and ImageReader2
 * types that StorageConfigInteractorFactory uses for SaveBarcodePreviewFrameUseCase.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class StorageConfigSecondInteractorFactory implements dagger.internal.Factory<BarcodePictureSaver> {
    private final Provider<BarcodeImageStorage> storageProvider;

    private final Provider<ImageReader2> configProvider;

    public StorageConfigSecondInteractorFactory(Provider<BarcodeImageStorage> storageProvider,
            Provider<ImageReader2> configProvider) {
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BarcodePictureSaver get() {
        // Both holders are read on every call, so a null holder throws NullPointerException here,
        // not in the constructor.
        return newInstance(storageProvider.get(), configProvider.get());
    }

    public static StorageConfigSecondInteractorFactory create(Provider<BarcodeImageStorage> storageProvider,
            Provider<ImageReader2> configProvider) {
        return new StorageConfigSecondInteractorFactory(storageProvider, configProvider);
    }

    public static BarcodePictureSaver newInstance(BarcodeImageStorage storage, ImageReader2 imageReader2) {
        return new BarcodePictureSaver(storage, imageReader2);
    }
}
