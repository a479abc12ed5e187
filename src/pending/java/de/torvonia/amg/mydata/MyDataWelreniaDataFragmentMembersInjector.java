package de.torvonia.amg.mydata;

import dagger.internal.r_2;

/**
 * Assigns the presenter field directly. That field must stay visible to this package and keep the
 * MyDataPresenter type.
 */
@dagger.internal.e_2
@r_2
public final class MyDataWelreniaDataFragmentMembersInjector implements p6.g_2<MyDataWelreniaDataFragment> {
    private final aj.c_2<MyDataPresenter> presenterProvider;

    public MyDataWelreniaDataFragmentMembersInjector(aj.c_2<MyDataPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static p6.g_2<MyDataWelreniaDataFragment> create(
            aj.c_2<MyDataPresenter> presenterProvider) {
        return new MyDataWelreniaDataFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(MyDataWelreniaDataFragment instance) {
        // Asks the provider on every injection. No presenter is held by this injector.
        injectPresenter(instance, presenterProvider.get());
    }

    @dagger.internal.j_2("de.torvonia.amg.mydata.MyDataWelreniaDataFragment.presenter")
    public static void injectPresenter(
            MyDataWelreniaDataFragment instance,
            MyDataPresenter presenter) {
        instance.presenter = presenter;
    }
}
