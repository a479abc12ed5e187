/*
 * Dagger members injector for MyDataFamilyWelreniaFragment. It keeps a provider of
 * FamilyWelreniaPresenter. On every injectMembers call it takes one presenter from that provider
 * and hands it to the static injectPresenter.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;

/**
 * Assigns the presenter field directly. That field must stay visible to this package and keep the
 * FamilyWelreniaPresenter type.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MyDataFamilyWelreniaFragmentMembersInjector implements dagger.MembersInjector<MyDataFamilyWelreniaFragment> {
    private final javax.inject.Provider<FamilyWelreniaPresenter> presenterProvider;

    public MyDataFamilyWelreniaFragmentMembersInjector(javax.inject.Provider<FamilyWelreniaPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<MyDataFamilyWelreniaFragment> create(
            javax.inject.Provider<FamilyWelreniaPresenter> presenterProvider) {
        return new MyDataFamilyWelreniaFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyDataFamilyWelreniaFragment instance) {
        // One get() per injection, so repeated injection may assign a different presenter each
        // time.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The signature string records the class and field this method writes; it has to name the same
     * field as the assignment below.
     */
    @dagger.internal.InjectedFieldSignature("de.torvonia.amg.mydata.MyDataFamilyWelreniaFragment.presenter")
    public static void injectPresenter(
            MyDataFamilyWelreniaFragment instance,
            FamilyWelreniaPresenter presenter) {
        instance.presenter = presenter;
    }
}
