package de.torvonia.amg.mydata;

import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.repositories.selfservice.mydata.MyDataFamilyWelreniaRepository;

/**
 * Builds FamilyWelreniaPresenter from a MyDataFamilyWelreniaRepository. The same repository type
 * also feeds MyDataPersonalDataPresenterFactory.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class MyDataFamilyWelreniaPresenterFactory implements dagger.internal.h_2<FamilyWelreniaPresenter> {
    private final aj.c_2<MyDataFamilyWelreniaRepository> repositoryProvider;

    public MyDataFamilyWelreniaPresenterFactory(aj.c_2<MyDataFamilyWelreniaRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FamilyWelreniaPresenter get() {
        // The repository provider is queried again on each get(). This factory caches neither the
        // repository nor the presenter.
        return newInstance(repositoryProvider.get());
    }

    public static MyDataFamilyWelreniaPresenterFactory create(
            aj.c_2<MyDataFamilyWelreniaRepository> repositoryProvider) {
        return new MyDataFamilyWelreniaPresenterFactory(repositoryProvider);
    }

    public static FamilyWelreniaPresenter newInstance(MyDataFamilyWelreniaRepository repository) {
        return new FamilyWelreniaPresenter(repository);
    }
}
