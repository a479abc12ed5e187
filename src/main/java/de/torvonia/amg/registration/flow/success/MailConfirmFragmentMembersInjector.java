/*
 * Fills the presenter field of a RegistrationMailConfirmFragment. injectMembers takes a
 * RegistrationMailConfirmPresenter from the stored provider and hands it to the static
 * injectPresenter, which assigns the field.
 */
package de.torvonia.amg.registration.flow.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MailConfirmFragmentMembersInjector implements dagger.MembersInjector<RegistrationMailConfirmFragment> {
    private final javax.inject.Provider<RegistrationMailConfirmPresenter> presenterProvider;

    public MailConfirmFragmentMembersInjector(
            javax.inject.Provider<RegistrationMailConfirmPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<RegistrationMailConfirmFragment> create(
            javax.inject.Provider<RegistrationMailConfirmPresenter> presenterProvider) {
        return new MailConfirmFragmentMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("de.torvonia.amg.registration.flow.success.RegistrationMailConfirmFragment.presenter")
    public static void injectPresenter(RegistrationMailConfirmFragment instance,
            RegistrationMailConfirmPresenter presenter) {
        // Plain assignment with no null check, which relies on the fragment's presenter field
        // being visible in this package.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(RegistrationMailConfirmFragment instance) {
        // One provider lookup per injection, so a second injection of the same fragment overwrites
        // the field with whatever the provider returns next.
        injectPresenter(instance, presenterProvider.get());
    }
}
