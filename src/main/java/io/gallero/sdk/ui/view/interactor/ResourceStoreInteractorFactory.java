/*
 * Supplies RemovePageUseCase instances for Dagger, each built around the DocumentStorageManager
 * read from the stored provider. The work is delegated to the static newInstance.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import app.storage.DocumentStorageManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ResourceStoreInteractorFactory implements dagger.internal.Factory<RemovePageUseCase> {
    private final Provider<DocumentStorageManager> resourceProvider;

    public ResourceStoreInteractorFactory(Provider<DocumentStorageManager> resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    @Override
    public RemovePageUseCase get() {
        // Every call constructs a separate RemovePageUseCase, so callers must not rely on getting
        // the same object back.
        return newInstance(resourceProvider.get());
    }

    public static ResourceStoreInteractorFactory create(Provider<DocumentStorageManager> resourceProvider) {
        return new ResourceStoreInteractorFactory(resourceProvider);
    }

    public static RemovePageUseCase newInstance(DocumentStorageManager resourceService) {
        return new RemovePageUseCase(resourceService);
    }
}
