package de.torvonia.amg.mydata;

import dagger.internal.r_2;

/**
 * Assigns the presenter field directly. That field must stay visible to this package and keep the
 * ChangeAddressSuccessPresenter type.
 */
@dagger.internal.e_2
@r_2
public final class MyDataChangeSuccessFragmentMembersInjector implements p6.g_2<MyDataChangeSuccessFragment> {
    private final aj.c_2<ChangeAddressSuccessPresenter> presenterProvider;

    public MyDataChangeSuccessFragmentMembersInjector(aj.c_2<ChangeAddressSuccessPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static p6.g_2<MyDataChangeSuccessFragment> create(
            aj.c_2<ChangeAddressSuccessPresenter> presenterProvider) {
        return new MyDataChangeSuccessFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(MyDataChangeSuccessFragment instance) {
        // Asks the provider again on every injection. No presenter is cached in this injector.
        injectPresenter(instance, presenterProvider.get());
    }

    @dagger.internal.j_2("de.torvonia.amg.mydata.MyDataChangeSuccessFragment.presenter")
    public static void injectPresenter(
            MyDataChangeSuccessFragment instance,
            ChangeAddressSuccessPresenter presenter) {
        instance.presenter = presenter;
    }
}
