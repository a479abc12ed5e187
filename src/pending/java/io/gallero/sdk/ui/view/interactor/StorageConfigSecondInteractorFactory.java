package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import app.encryptedfiles.ImageReader2;

import io.gallero.sdk.persistence.BarcodeImageStorage;

/**
 * Each get() builds a new BarcodePictureSaver from the same BarcodeImageStorage and ImageReader2
 * types that StorageConfigInteractorFactory uses for SaveBarcodePreviewFrameUseCase.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class StorageConfigSecondInteractorFactory implements dagger.internal.h_2<BarcodePictureSaver> {
    private final c_2<BarcodeImageStorage> storageProvider;

    private final c_2<ImageReader2> configProvider;

    public StorageConfigSecondInteractorFactory(c_2<BarcodeImageStorage> storageProvider,
            c_2<ImageReader2> configProvider) {
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public BarcodePictureSaver get() {
        // Both holders are read on every call, so a null holder throws NullPointerException here,
        // not in the constructor.
        return newInstance(storageProvider.get(), configProvider.get());
    }

    public static StorageConfigSecondInteractorFactory create(c_2<BarcodeImageStorage> storageProvider,
            c_2<ImageReader2> configProvider) {
        return new StorageConfigSecondInteractorFactory(storageProvider, configProvider);
    }

    public static BarcodePictureSaver newInstance(BarcodeImageStorage storage, ImageReader2 imageReader2) {
        return new BarcodePictureSaver(storage, imageReader2);
    }
}
