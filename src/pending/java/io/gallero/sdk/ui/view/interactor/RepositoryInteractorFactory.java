package io.gallero.sdk.ui.view.interactor;

import aj.c_2;

import io.gallero.sdk.persistence.DraftPageStorageProcessor;

/**
 * Each get() builds a new FinalizePagesUseCase over whatever DraftPageStorageProcessor the holder
 * yields then. The holder is stored unchecked, so null fails only at get().
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class RepositoryInteractorFactory implements dagger.internal.h_2<FinalizePagesUseCase> {
    private final c_2<DraftPageStorageProcessor> repositoryProvider;

    public RepositoryInteractorFactory(c_2<DraftPageStorageProcessor> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FinalizePagesUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static RepositoryInteractorFactory create(c_2<DraftPageStorageProcessor> repositoryProvider) {
        return new RepositoryInteractorFactory(repositoryProvider);
    }

    public static FinalizePagesUseCase newInstance(DraftPageStorageProcessor repository) {
        return new FinalizePagesUseCase(repository);
    }
}
