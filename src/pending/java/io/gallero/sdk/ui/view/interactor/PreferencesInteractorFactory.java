package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import io.gallero.sdk.persistence.DraftPageStorageImpl;

/**
 * Each get() builds a new TakenPictureSaver over DraftPageStorageImpl. SettingsInteractorFactory
 * makes CameraFrameSaver from the same type, so the two must not be swapped.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class PreferencesInteractorFactory implements dagger.internal.h_2<TakenPictureSaver> {
    private final c_2<DraftPageStorageImpl> preferencesProvider;

    public PreferencesInteractorFactory(c_2<DraftPageStorageImpl> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public TakenPictureSaver get() {
        return newInstance(preferencesProvider.get());
    }

    public static PreferencesInteractorFactory create(c_2<DraftPageStorageImpl> preferencesProvider) {
        return new PreferencesInteractorFactory(preferencesProvider);
    }

    public static TakenPictureSaver newInstance(DraftPageStorageImpl preferencesService) {
        return new TakenPictureSaver(preferencesService);
    }
}
