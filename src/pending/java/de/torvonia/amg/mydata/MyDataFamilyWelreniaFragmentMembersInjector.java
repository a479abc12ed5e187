package de.torvonia.amg.mydata;

import dagger.internal.r_2;

/**
 * Assigns the presenter field directly. That field must stay visible to this package and keep the
 * FamilyWelreniaPresenter type.
 */
@dagger.internal.e_2
@r_2
public final class MyDataFamilyWelreniaFragmentMembersInjector implements p6.g_2<MyDataFamilyWelreniaFragment> {
    private final aj.c_2<FamilyWelreniaPresenter> presenterProvider;

    public MyDataFamilyWelreniaFragmentMembersInjector(aj.c_2<FamilyWelreniaPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static p6.g_2<MyDataFamilyWelreniaFragment> create(
            aj.c_2<FamilyWelreniaPresenter> presenterProvider) {
        return new MyDataFamilyWelreniaFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(MyDataFamilyWelreniaFragment instance) {
        // Asks the provider on every injection. No presenter is held by this injector.
        injectPresenter(instance, presenterProvider.get());
    }

    @dagger.internal.j_2("de.torvonia.amg.mydata.MyDataFamilyWelreniaFragment.presenter")
    public static void injectPresenter(
            MyDataFamilyWelreniaFragment instance,
            FamilyWelreniaPresenter presenter) {
        instance.presenter = presenter;
    }
}
