/*
 * Dagger members injector that fills BankConnectionFragment's presenter field. It keeps a provider
 * of BankConnectionsPresenter. injectMembers asks that provider for a value on each call and
 * passes it to the static injectPresenter, which writes the field.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MyDataBankConnectionFragmentMembersInjector implements dagger.MembersInjector<BankConnectionFragment> {
    private final javax.inject.Provider<BankConnectionsPresenter> presenterProvider;

    public MyDataBankConnectionFragmentMembersInjector(javax.inject.Provider<BankConnectionsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<BankConnectionFragment> create(
            javax.inject.Provider<BankConnectionsPresenter> presenterProvider) {
        return new MyDataBankConnectionFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BankConnectionFragment instance) {
        // Each call asks the provider again; whether the same presenter comes back depends on the
        // provider, not on this class.
        injectPresenter(instance, presenterProvider.get());
    }

    @dagger.internal.InjectedFieldSignature("de.torvonia.amg.mydata.BankConnectionFragment.presenter")
    public static void injectPresenter(
            BankConnectionFragment instance,
            BankConnectionsPresenter presenter) {
        // A direct field write, so the presenter field must not be private.
        instance.presenter = presenter;
    }
}
