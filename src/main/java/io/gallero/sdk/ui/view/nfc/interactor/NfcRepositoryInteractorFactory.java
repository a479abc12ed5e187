/*
 * Builds a SaveNfcPassportImageUseCase from an NfcPassportStorage and an ImageFileIOProcessor,
 * each resolved from its provider on every get() and handed to newInstance.
 */
package io.gallero.sdk.ui.view.nfc.interactor;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import app.encryptedfiles.ImageFileIOProcessor;

import io.gallero.sdk.persistence.NfcPassportStorage;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NfcRepositoryInteractorFactory implements Factory<SaveNfcPassportImageUseCase> {
    private final javax.inject.Provider<ImageFileIOProcessor> fileProvider;

    private final javax.inject.Provider<NfcPassportStorage> persistenceProvider;

    /**
     * Takes the storage provider first and the file provider second, the reverse of the field
     * order; create and newInstance follow the same storage-then-processor order.
     */
    public NfcRepositoryInteractorFactory(javax.inject.Provider<NfcPassportStorage> provider, javax.inject.Provider<ImageFileIOProcessor> provider1) {
        this.persistenceProvider = provider;
        this.fileProvider = provider1;
    }

    public static NfcRepositoryInteractorFactory create(javax.inject.Provider<NfcPassportStorage> provider, javax.inject.Provider<ImageFileIOProcessor> provider1) {
        return new NfcRepositoryInteractorFactory(provider, provider1);
    }

    public static SaveNfcPassportImageUseCase newInstance(NfcPassportStorage storage, ImageFileIOProcessor imageFileIOProcessor) {
        return new SaveNfcPassportImageUseCase(storage, imageFileIOProcessor);
    }

    @Override
    public SaveNfcPassportImageUseCase get() {
        // Resolves storage before the file processor, and each call yields a new use case.
        return newInstance(this.persistenceProvider.get(), this.fileProvider.get());
    }
}
