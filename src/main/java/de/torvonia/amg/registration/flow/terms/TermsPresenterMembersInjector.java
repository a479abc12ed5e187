/*
 * Supplies the InsuranceBundleManager to an existing TermsAndConditionsPresenter through
 * RegistrationBasePresenterMembersInjector. This matches the member-injection step that
 * TermsPresenterFactory.get performs after construction.
 */
package de.torvonia.amg.registration.flow.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TermsPresenterMembersInjector implements dagger.MembersInjector<TermsAndConditionsPresenter> {
    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

    public TermsPresenterMembersInjector(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static dagger.MembersInjector<TermsAndConditionsPresenter> create(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        return new TermsPresenterMembersInjector(bundleCustomizerProvider);
    }

    @Override
    public void injectMembers(TermsAndConditionsPresenter instance) {
        // The provider is queried on each call, so injecting one presenter twice may replace its
        // bundle manager, depending on the provider's scope.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
    }
}
