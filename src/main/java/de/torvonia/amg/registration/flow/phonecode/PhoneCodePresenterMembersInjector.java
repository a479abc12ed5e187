/*
 * Supplies the InsuranceBundleManager to an existing PhoneActivationCodePresenter by delegating to
 * RegistrationBasePresenterMembersInjector. It repeats only the member-injection step of
 * PhoneCodePresenterFactory.get, and the repositories stay as the constructor set them.
 */
package de.torvonia.amg.registration.flow.phonecode;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PhoneCodePresenterMembersInjector implements dagger.MembersInjector<PhoneActivationCodePresenter> {
    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

    public PhoneCodePresenterMembersInjector(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static dagger.MembersInjector<PhoneActivationCodePresenter> create(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        return new PhoneCodePresenterMembersInjector(bundleCustomizerProvider);
    }

    @Override
    public void injectMembers(PhoneActivationCodePresenter instance) {
        // Queries the provider on each call, so injecting the same presenter twice can replace its
        // bundle manager, depending on the provider's scope.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
    }
}
