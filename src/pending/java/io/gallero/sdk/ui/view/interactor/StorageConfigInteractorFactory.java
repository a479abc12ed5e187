package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import app.encryptedfiles.ImageReader2;

import io.gallero.sdk.persistence.BarcodeImageStorage;

/**
 * Each get() builds a new SaveBarcodePreviewFrameUseCase. StorageConfigSecondInteractorFactory
 * needs the same two types but produces BarcodePictureSaver, so only the product type tells them
 * apart.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class StorageConfigInteractorFactory implements dagger.internal.h_2<SaveBarcodePreviewFrameUseCase> {
    private final c_2<BarcodeImageStorage> storageProvider;

    private final c_2<ImageReader2> configProvider;

    public StorageConfigInteractorFactory(c_2<BarcodeImageStorage> storageProvider,
            c_2<ImageReader2> configProvider) {
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SaveBarcodePreviewFrameUseCase get() {
        // Storage comes first, then the ImageReader2, matching the use case constructor.
        return newInstance(storageProvider.get(), configProvider.get());
    }

    public static StorageConfigInteractorFactory create(c_2<BarcodeImageStorage> storageProvider,
            c_2<ImageReader2> configProvider) {
        return new StorageConfigInteractorFactory(storageProvider, configProvider);
    }

    public static SaveBarcodePreviewFrameUseCase newInstance(BarcodeImageStorage storage,
            ImageReader2 imageReader2) {
        return new SaveBarcodePreviewFrameUseCase(storage, imageReader2);
    }
}
