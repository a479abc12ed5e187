package de.torvonia.amg.mydata;

import dagger.internal.r_2;

/**
 * Assigns the presenter field directly. That field must stay visible to this package and keep the
 * BankConnectionsPresenter type.
 */
@dagger.internal.e_2
@r_2
public final class MyDataBankConnectionFragmentMembersInjector implements p6.g_2<MyDataBankConnectionFragment> {
    private final aj.c_2<BankConnectionsPresenter> presenterProvider;

    public MyDataBankConnectionFragmentMembersInjector(aj.c_2<BankConnectionsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static p6.g_2<MyDataBankConnectionFragment> create(
            aj.c_2<BankConnectionsPresenter> presenterProvider) {
        return new MyDataBankConnectionFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void a(MyDataBankConnectionFragment instance) {
        // Asks the provider on every injection. No presenter is held by this injector.
        injectPresenter(instance, presenterProvider.get());
    }

    @dagger.internal.j_2("de.torvonia.amg.mydata.MyDataBankConnectionFragment.presenter")
    public static void injectPresenter(
            MyDataBankConnectionFragment instance,
            BankConnectionsPresenter presenter) {
        instance.presenter = presenter;
    }
}
