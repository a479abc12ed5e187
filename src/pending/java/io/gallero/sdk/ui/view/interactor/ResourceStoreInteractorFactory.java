package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import app.storage.DocumentStorageManager;

/**
 * Each get() builds a new RemovePageUseCase, not the draft-page variant that
 * ResourceInteractorFactory makes from the same DocumentStorageManager type.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class ResourceStoreInteractorFactory implements dagger.internal.h_2<RemovePageUseCase> {
    private final c_2<DocumentStorageManager> resourceProvider;

    public ResourceStoreInteractorFactory(c_2<DocumentStorageManager> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public RemovePageUseCase get() {
        return newInstance(resourceProvider.get());
    }

    public static ResourceStoreInteractorFactory create(c_2<DocumentStorageManager> resourceProvider) {
        return new ResourceStoreInteractorFactory(resourceProvider);
    }

    public static RemovePageUseCase newInstance(DocumentStorageManager resourceService) {
        return new RemovePageUseCase(resourceService);
    }
}
