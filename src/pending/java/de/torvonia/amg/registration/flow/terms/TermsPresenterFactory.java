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
    private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;

    public TermsPresenterFactory(aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static TermsPresenterFactory create(
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        return new TermsPresenterFactory(bundleCustomizerProvider);
    }

    public static TermsAndConditionsPresenter newInstance() {
        return new TermsAndConditionsPresenter();
    }

    @Override
    public TermsAndConditionsPresenter get() {
        // Constructor first, injection second: the constructor cannot use the bundle manager. Each
        // get() returns a new presenter.
        TermsAndConditionsPresenter instance = newInstance();
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
        return instance;
    }
}
