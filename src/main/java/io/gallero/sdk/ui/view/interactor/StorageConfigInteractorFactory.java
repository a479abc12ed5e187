/*
 * Builds SaveBarcodePreviewFrameUseCase objects from two providers, a BarcodeImageStorage and an
 * ImageFileIOProcessor. The constructor or create() keeps both providers. get() reads each once
 * per call and passes both to the static newInstance. StorageConfigSecondInteractorFactory takes
 * the same two inputs to build BarcodePictureSaver.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import app.encryptedfiles.ImageFileIOProcessor;

import io.gallero.sdk.persistence.BarcodeImageStorage;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class StorageConfigInteractorFactory implements dagger.internal.Factory<SaveBarcodePreviewFrameUseCase> {
    /**
     * Yields the BarcodeImageStorage, the first constructor argument of the use case.
     */
    private final Provider<BarcodeImageStorage> storageProvider;

    /**
     * Despite its name, this provider yields the ImageFileIOProcessor, the second argument.
     */
    private final Provider<ImageFileIOProcessor> configProvider;

    public StorageConfigInteractorFactory(Provider<BarcodeImageStorage> storageProvider,
            Provider<ImageFileIOProcessor> configProvider) {
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SaveBarcodePreviewFrameUseCase get() {
        // Storage comes first, then the ImageFileIOProcessor, matching the use case constructor.
        return newInstance(storageProvider.get(), configProvider.get());
    }

    public static StorageConfigInteractorFactory create(Provider<BarcodeImageStorage> storageProvider,
            Provider<ImageFileIOProcessor> configProvider) {
        return new StorageConfigInteractorFactory(storageProvider, configProvider);
    }

    /**
     * Callers that already hold both dependencies can use this directly. It builds a new use case
     * on every call.
     */
    public static SaveBarcodePreviewFrameUseCase newInstance(BarcodeImageStorage storage,
            ImageFileIOProcessor imageFileIOProcessor) {
        return new SaveBarcodePreviewFrameUseCase(storage, imageFileIOProcessor);
    }
}
