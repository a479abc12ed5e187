/*
 * Creates TakenPictureSaver objects around a DraftPageStorageImpl taken from a provider. The same
 * storage type also feeds CameraFrameSaver through SettingsInteractorFactory.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import io.gallero.sdk.persistence.DraftPageStorageImpl;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class PreferencesInteractorFactory implements dagger.internal.Factory<TakenPictureSaver> {
    private final Provider<DraftPageStorageImpl> preferencesProvider;

    public PreferencesInteractorFactory(Provider<DraftPageStorageImpl> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public TakenPictureSaver get() {
        // Each call reads the provider once and constructs a fresh saver through the static
        // newInstance.
        return newInstance(preferencesProvider.get());
    }

    public static PreferencesInteractorFactory create(Provider<DraftPageStorageImpl> preferencesProvider) {
        return new PreferencesInteractorFactory(preferencesProvider);
    }

    public static TakenPictureSaver newInstance(DraftPageStorageImpl preferencesService) {
        return new TakenPictureSaver(preferencesService);
    }
}
