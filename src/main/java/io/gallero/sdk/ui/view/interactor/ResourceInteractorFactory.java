/*
 * Builds RemoveDraftPageUseCase objects from a DocumentStorageManager provider.
 * ResourceStoreInteractorFactory uses the same storage type to build RemovePageUseCase.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import app.storage.DocumentStorageManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ResourceInteractorFactory implements dagger.internal.Factory<RemoveDraftPageUseCase> {
    private final Provider<DocumentStorageManager> resourceProvider;

    public ResourceInteractorFactory(Provider<DocumentStorageManager> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public RemoveDraftPageUseCase get() {
        // Reads the storage manager once per call and passes it to newInstance, which constructs a
        // new use case each time.
        return newInstance(resourceProvider.get());
    }

    public static ResourceInteractorFactory create(Provider<DocumentStorageManager> resourceProvider) {
        return new ResourceInteractorFactory(resourceProvider);
    }

    public static RemoveDraftPageUseCase newInstance(DocumentStorageManager resourceStoreService) {
        return new RemoveDraftPageUseCase(resourceStoreService);
    }
}
