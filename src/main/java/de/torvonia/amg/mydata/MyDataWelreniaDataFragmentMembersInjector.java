/*
 * Dagger members injector for MyDataWelreniaDataFragment. It holds a provider of MyDataPresenter.
 * Each injectMembers call takes one presenter from that provider and passes it to the static
 * injectPresenter, which writes the fragment's field.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MyDataWelreniaDataFragmentMembersInjector implements dagger.MembersInjector<MyDataWelreniaDataFragment> {
    private final javax.inject.Provider<MyDataPresenter> presenterProvider;

    public MyDataWelreniaDataFragmentMembersInjector(javax.inject.Provider<MyDataPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<MyDataWelreniaDataFragment> create(
            javax.inject.Provider<MyDataPresenter> presenterProvider) {
        return new MyDataWelreniaDataFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyDataWelreniaDataFragment instance) {
        // The provider is asked on every call, so repeated injection can replace the field with
        // another presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    @dagger.internal.InjectedFieldSignature("de.torvonia.amg.mydata.MyDataWelreniaDataFragment.presenter")
    public static void injectPresenter(
            MyDataWelreniaDataFragment instance,
            MyDataPresenter presenter) {
        // A plain field write, so the presenter field must stay visible to this package.
        instance.presenter = presenter;
    }
}
