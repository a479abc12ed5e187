package de.torvonia.amg.mydata;

import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.repositories.selfservice.mydata.MyDataFamilyWelreniaRepository;

/**
 * Produces MyDataFamilyWelreniaPresenter, the same type MyDataPersonalDataFragment receives. It is
 * not a presenter type named after personal data.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class MyDataPersonalDataPresenterFactory implements dagger.internal.h_2<MyDataFamilyWelreniaPresenter> {
    private final aj.c_2<MyDataFamilyWelreniaRepository> repositoryProvider;

    public MyDataPersonalDataPresenterFactory(aj.c_2<MyDataFamilyWelreniaRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public MyDataFamilyWelreniaPresenter get() {
        // The repository is fetched from its provider on every get(). Each presenter receives
        // whatever the binding yields at that moment.
        return newInstance(repositoryProvider.get());
    }

    public static MyDataPersonalDataPresenterFactory create(
            aj.c_2<MyDataFamilyWelreniaRepository> repositoryProvider) {
        return new MyDataPersonalDataPresenterFactory(repositoryProvider);
    }

    public static MyDataFamilyWelreniaPresenter newInstance(MyDataFamilyWelreniaRepository repository) {
        return new MyDataFamilyWelreniaPresenter(repository);
    }
}
