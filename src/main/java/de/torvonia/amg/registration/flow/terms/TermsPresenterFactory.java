/*
 * Builds TermsAndConditionsPresenter objects by calling the no-argument constructor. It then sets
 * the InsuranceBundleManager through RegistrationBasePresenterMembersInjector. Every get call
 * yields a new presenter and queries the provider once.
 */
package de.torvonia.amg.registration.flow.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TermsPresenterFactory implements dagger.internal.Factory<TermsAndConditionsPresenter> {
    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

    public TermsPresenterFactory(javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static TermsPresenterFactory create(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        return new TermsPresenterFactory(bundleCustomizerProvider);
    }

    public static TermsAndConditionsPresenter newInstance() {
        // Constructor step alone; the bundle manager is not yet set here.
        return new TermsAndConditionsPresenter();
    }

    @Override
    public TermsAndConditionsPresenter get() {
        TermsAndConditionsPresenter instance = newInstance();
        // Applied after construction, since member injection needs an existing object.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
        return instance;
    }
}
