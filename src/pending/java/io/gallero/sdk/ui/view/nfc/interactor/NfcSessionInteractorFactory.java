package io.gallero.sdk.ui.view.nfc.interactor;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
import passport.nfc.PassportNfcReader;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NfcSessionInteractorFactory implements Factory<e_2> {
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
    public static e_2 newInstance(PassportNfcReader passportNfcReader) {
        return new e_2(passportNfcReader);
    }

    @Override
    public e_2 get() {
        return newInstance(this.dependencyProvider.get());
    }
}
