/*
 * Dagger members injector for ChangeAddressSuccessFragment. It holds a provider of
 * ChangeAddressSuccessPresenter. Each injectMembers call takes one presenter from that provider
 * and passes it to the static injectPresenter, which sets the fragment's presenter field.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MyDataChangeSuccessFragmentMembersInjector implements dagger.MembersInjector<ChangeAddressSuccessFragment> {
    private final javax.inject.Provider<ChangeAddressSuccessPresenter> presenterProvider;

    public MyDataChangeSuccessFragmentMembersInjector(javax.inject.Provider<ChangeAddressSuccessPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ChangeAddressSuccessFragment> create(
            javax.inject.Provider<ChangeAddressSuccessPresenter> presenterProvider) {
        return new MyDataChangeSuccessFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangeAddressSuccessFragment instance) {
        // The provider is asked on every call, so injecting twice may replace the field with a new
        // presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    @dagger.internal.InjectedFieldSignature("de.torvonia.amg.mydata.ChangeAddressSuccessFragment.presenter")
    public static void injectPresenter(
            ChangeAddressSuccessFragment instance,
            ChangeAddressSuccessPresenter presenter) {
        // Writes the field directly, so the presenter field has to stay reachable from this
        // package.
        instance.presenter = presenter;
    }
}
