package io.gallero.sdk.ui.view.nfc.interactor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.QualifierMetadata;
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NfcInteractorFactory implements Factory<CheckNfcStateUseCase> {
    private final javax.inject.Provider<Context> contextProvider;

    public NfcInteractorFactory(javax.inject.Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static NfcInteractorFactory create(javax.inject.Provider<Context> provider) {
        return new NfcInteractorFactory(provider);
    }

    /**
     * Lets callers build the object from a Context without holding a factory.
     */
    public static CheckNfcStateUseCase newInstance(Context context) {
        return new CheckNfcStateUseCase(context);
    }

    @Override
    public CheckNfcStateUseCase get() {
        return newInstance(this.contextProvider.get());
    }
}
