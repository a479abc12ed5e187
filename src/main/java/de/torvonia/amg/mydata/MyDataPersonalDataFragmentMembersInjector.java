/*
 * Dagger members injector for PersonalDataFragment. Its provider supplies the presenter type that
 * MyDataPersonalDataPresenterFactory builds. injectMembers takes one from it per call and assigns
 * it through the static injectPresenter.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;

/**
 * Assigns the presenter field directly. That field must stay visible to this package and keep the
 * MyDataFamilyWelreniaPresenter type.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class MyDataPersonalDataFragmentMembersInjector implements dagger.MembersInjector<PersonalDataFragment> {
    private final javax.inject.Provider<MyDataFamilyWelreniaPresenter> presenterProvider;

    public MyDataPersonalDataFragmentMembersInjector(javax.inject.Provider<MyDataFamilyWelreniaPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PersonalDataFragment> create(
            javax.inject.Provider<MyDataFamilyWelreniaPresenter> presenterProvider) {
        return new MyDataPersonalDataFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PersonalDataFragment instance) {
        // The provider is queried on each call, so a second injection may assign a different
        // presenter instance.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The signature string and the assignment below both refer to PersonalDataFragment.presenter
     * and must continue to name the same field.
     */
    @dagger.internal.InjectedFieldSignature("de.torvonia.amg.mydata.PersonalDataFragment.presenter")
    public static void injectPresenter(
            PersonalDataFragment instance,
            MyDataFamilyWelreniaPresenter presenter) {
        instance.presenter = presenter;
    }
}
