package de.torvonia.amg.registration.flow.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TermsPresenterMembersInjector implements p6.g_2<TermsAndConditionsPresenter> {
    private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;

    public TermsPresenterMembersInjector(
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static p6.g_2<TermsAndConditionsPresenter> create(
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        return new TermsPresenterMembersInjector(bundleCustomizerProvider);
    }

    @Override
    public void a(TermsAndConditionsPresenter instance) {
        // Queries the provider on every call, so injecting the same instance twice sets it twice.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
    }
}
