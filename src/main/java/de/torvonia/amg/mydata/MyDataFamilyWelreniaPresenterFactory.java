/*
 * Dagger factory that stores one repository provider and defers to it on every request. create()
 * only wraps the provider. get() resolves one repository and passes it to newInstance, which
 * constructs the presenter around it.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.selfservice.mydata.MyDataFamilyWelreniaRepository;

/**
 * Builds FamilyWelreniaPresenter from a MyDataFamilyWelreniaRepository. The same repository type
 * also feeds MyDataPersonalDataPresenterFactory.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyDataFamilyWelreniaPresenterFactory implements dagger.internal.Factory<FamilyWelreniaPresenter> {
    private final javax.inject.Provider<MyDataFamilyWelreniaRepository> repositoryProvider;

    public MyDataFamilyWelreniaPresenterFactory(javax.inject.Provider<MyDataFamilyWelreniaRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FamilyWelreniaPresenter get() {
        // The repository is fetched per call and newInstance uses new, so every get() yields a
        // separate presenter; whether the repository is also new depends on the provider.
        return newInstance(repositoryProvider.get());
    }

    public static MyDataFamilyWelreniaPresenterFactory create(
            javax.inject.Provider<MyDataFamilyWelreniaRepository> repositoryProvider) {
        return new MyDataFamilyWelreniaPresenterFactory(repositoryProvider);
    }

    public static FamilyWelreniaPresenter newInstance(MyDataFamilyWelreniaRepository repository) {
        return new FamilyWelreniaPresenter(repository);
    }
}
