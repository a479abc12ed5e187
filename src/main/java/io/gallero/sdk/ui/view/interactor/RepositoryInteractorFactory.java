/*
 * Creates FinalizePagesUseCase objects for Dagger, each holding the DraftPageStorageProcessor read
 * from the single provider. get() delegates to the static newInstance, which callers can also use
 * directly.
 */
package io.gallero.sdk.ui.view.interactor;

import javax.inject.Provider;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class RepositoryInteractorFactory implements dagger.internal.Factory<FinalizePagesUseCase> {
    private final Provider<DraftPageStorageProcessor> repositoryProvider;

    public RepositoryInteractorFactory(Provider<DraftPageStorageProcessor> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FinalizePagesUseCase get() {
        // A new use case per call; whether the repository itself is shared depends on what the
        // provider returns.
        return newInstance(repositoryProvider.get());
    }

    public static RepositoryInteractorFactory create(Provider<DraftPageStorageProcessor> repositoryProvider) {
        return new RepositoryInteractorFactory(repositoryProvider);
    }

    public static FinalizePagesUseCase newInstance(DraftPageStorageProcessor repository) {
        return new FinalizePagesUseCase(repository);
    }
}
