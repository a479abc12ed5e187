package de.torvonia.amg.mydata;

import dagger.internal.r_2;

/**
 * Assigns the presenter field directly. That field must stay visible to this package and keep the
 * MyDataFamilyWelreniaPresenter type.
 */
@dagger.internal.e_2
@r_2
public final class MyDataPersonalDataFragmentMembersInjector implements p6.g_2<MyDataPersonalDataFragment> {
    private final aj.c_2<MyDataFamilyWelreniaPresenter> presenterProvider;

    public MyDataPersonalDataFragmentMembersInjector(aj.c_2<MyDataFamilyWelreniaPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static p6.g_2<MyDataPersonalDataFragment> create(
            aj.c_2<MyDataFamilyWelreniaPresenter> presenterProvider) {
        return new MyDataPersonalDataFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(MyDataPersonalDataFragment instance) {
        // Asks the provider on every injection. No presenter is held by this injector.
        injectPresenter(instance, presenterProvider.get());
    }

    @dagger.internal.j_2("de.torvonia.amg.mydata.MyDataPersonalDataFragment.presenter")
    public static void injectPresenter(
            MyDataPersonalDataFragment instance,
            MyDataFamilyWelreniaPresenter presenter) {
        instance.presenter = presenter;
    }
}
