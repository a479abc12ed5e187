package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import app.storage.DocumentStorageManager;

/**
 * Each get() builds a new RemoveDraftPageUseCase. ResourceStoreInteractorFactory takes the same
 * DocumentStorageManager type but yields RemovePageUseCase, so keep the two apart.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class ResourceInteractorFactory implements dagger.internal.h_2<RemoveDraftPageUseCase> {
    private final c_2<DocumentStorageManager> resourceProvider;

    public ResourceInteractorFactory(c_2<DocumentStorageManager> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public RemoveDraftPageUseCase get() {
        return newInstance(resourceProvider.get());
    }

    public static ResourceInteractorFactory create(c_2<DocumentStorageManager> resourceProvider) {
        return new ResourceInteractorFactory(resourceProvider);
    }

    public static RemoveDraftPageUseCase newInstance(DocumentStorageManager resourceStoreService) {
        return new RemoveDraftPageUseCase(resourceStoreService);
    }
}
