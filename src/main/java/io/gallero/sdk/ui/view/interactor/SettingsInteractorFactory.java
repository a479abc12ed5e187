/*
 * Builds CameraFrameSaver objects from a DraftPageStorageImpl provider. It uses the same storage
 * type that PreferencesInteractorFactory passes to TakenPictureSaver.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import io.gallero.sdk.persistence.DraftPageStorageImpl;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SettingsInteractorFactory implements dagger.internal.Factory<CameraFrameSaver> {
    private final Provider<DraftPageStorageImpl> settingsProvider;

    public SettingsInteractorFactory(Provider<DraftPageStorageImpl> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public CameraFrameSaver get() {
        // One provider read and one new saver per call, through the static newInstance.
        return newInstance(settingsProvider.get());
    }

    public static SettingsInteractorFactory create(Provider<DraftPageStorageImpl> settingsProvider) {
        return new SettingsInteractorFactory(settingsProvider);
    }

    public static CameraFrameSaver newInstance(DraftPageStorageImpl settings) {
        return new CameraFrameSaver(settings);
    }
}
