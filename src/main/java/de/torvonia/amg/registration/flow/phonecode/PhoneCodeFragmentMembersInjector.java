/*
 * Fills the presenter field of a PhoneActivationCodeInputFragment from a presenter provider.
 * injectMembers asks the provider for a presenter on every call and passes it to the static
 * injectPresenter, which assigns the field directly.
 */
package de.torvonia.amg.registration.flow.phonecode;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PhoneCodeFragmentMembersInjector implements dagger.MembersInjector<PhoneActivationCodeInputFragment> {
    private final javax.inject.Provider<PhoneActivationCodePresenter> presenterProvider;

    public PhoneCodeFragmentMembersInjector(javax.inject.Provider<PhoneActivationCodePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<PhoneActivationCodeInputFragment> create(
            javax.inject.Provider<PhoneActivationCodePresenter> presenterProvider) {
        return new PhoneCodeFragmentMembersInjector(presenterProvider);
    }

    /**
     * Assigns the field with no check, so a null presenter is stored as given; the field must be
     * non-private for this same-package write to compile.
     */
    @InjectedFieldSignature("de.torvonia.amg.registration.flow.phonecode.RegistrationPhoneCodeInputFragment.presenter")
    public static void injectPresenter(PhoneActivationCodeInputFragment instance,
            PhoneActivationCodePresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(PhoneActivationCodeInputFragment instance) {
        // The provider's get runs once per injection, so whether fragments share a presenter
        // depends on the provider supplied.
        injectPresenter(instance, presenterProvider.get());
    }
}
