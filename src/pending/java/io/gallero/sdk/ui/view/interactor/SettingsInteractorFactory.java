package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import io.gallero.sdk.persistence.DraftPageStorageImpl;

/**
 * Each get() builds a new CameraFrameSaver over DraftPageStorageImpl, the same input that
 * PreferencesInteractorFactory turns into TakenPictureSaver.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class SettingsInteractorFactory implements dagger.internal.h_2<CameraFrameSaver> {
    private final c_2<DraftPageStorageImpl> settingsProvider;

    public SettingsInteractorFactory(c_2<DraftPageStorageImpl> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public CameraFrameSaver get() {
        return newInstance(settingsProvider.get());
    }

    public static SettingsInteractorFactory create(c_2<DraftPageStorageImpl> settingsProvider) {
        return new SettingsInteractorFactory(settingsProvider);
    }

    public static CameraFrameSaver newInstance(DraftPageStorageImpl settings) {
        return new CameraFrameSaver(settings);
    }
}
