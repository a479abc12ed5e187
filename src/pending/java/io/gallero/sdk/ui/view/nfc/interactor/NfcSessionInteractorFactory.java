package io.gallero.sdk.ui.view.nfc.interactor;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.r_2;

import passport.nfc.PassportNfcReader;

@dagger.internal.e_2
@r_2
@ScopeMetadata
public final class NfcSessionInteractorFactory implements Factory<e_2> {
    private final aj.c_2<PassportNfcReader> dependencyProvider;

    public NfcSessionInteractorFactory(aj.c_2<PassportNfcReader> provider) {
        this.dependencyProvider = provider;
    }

    public static NfcSessionInteractorFactory create(aj.c_2<PassportNfcReader> provider) {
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
