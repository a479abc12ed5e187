/*
 * Dagger factory that stores a repository provider and builds a presenter from it on demand.
 * create() only wraps the provider. get() fetches a repository and passes it to newInstance.
 * MyDataFamilyWelreniaPresenterFactory takes the same repository type but builds
 * FamilyWelreniaPresenter instead.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.selfservice.mydata.MyDataFamilyWelreniaRepository;

/**
 * Produces MyDataFamilyWelreniaPresenter, the same type MyDataPersonalDataFragment receives. It is
 * not a presenter type named after personal data.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyDataPersonalDataPresenterFactory implements dagger.internal.Factory<MyDataFamilyWelreniaPresenter> {
    private final javax.inject.Provider<MyDataFamilyWelreniaRepository> repositoryProvider;

    public MyDataPersonalDataPresenterFactory(javax.inject.Provider<MyDataFamilyWelreniaRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MyDataFamilyWelreniaPresenter get() {
        // The repository is resolved per call and newInstance always constructs, so each get()
        // returns a separate presenter.
        return newInstance(repositoryProvider.get());
    }

    public static MyDataPersonalDataPresenterFactory create(
            javax.inject.Provider<MyDataFamilyWelreniaRepository> repositoryProvider) {
        return new MyDataPersonalDataPresenterFactory(repositoryProvider);
    }

    public static MyDataFamilyWelreniaPresenter newInstance(MyDataFamilyWelreniaRepository repository) {
        // The single repository argument is the only input the presenter's constructor receives
        // here.
        return new MyDataFamilyWelreniaPresenter(repository);
    }
}
