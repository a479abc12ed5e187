package io.gallero.sdk.ui.view.nfc.interactor;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import passport.nfc.PassportNfcReader;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NfcSessionInteractorFactory implements Factory<ProcessNfcTagUseCase> {
    private final javax.inject.Provider<PassportNfcReader> dependencyProvider;

    public NfcSessionInteractorFactory(javax.inject.Provider<PassportNfcReader> provider) {
        this.dependencyProvider = provider;
    }

    public static NfcSessionInteractorFactory create(javax.inject.Provider<PassportNfcReader> provider) {
        return new NfcSessionInteractorFactory(provider);
    }

    /**
     * Builds straight from a reader, bypassing the provider.
     */
    public static ProcessNfcTagUseCase newInstance(PassportNfcReader passportNfcReader) {
        return new ProcessNfcTagUseCase(passportNfcReader);
    }

    @Override
    public ProcessNfcTagUseCase get() {
        return newInstance(this.dependencyProvider.get());
    }
}
