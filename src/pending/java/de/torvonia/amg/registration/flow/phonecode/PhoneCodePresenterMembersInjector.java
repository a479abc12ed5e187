package de.torvonia.amg.registration.flow.phonecode;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PhoneCodePresenterMembersInjector implements p6.g_2<PhoneActivationCodePresenter> {
    private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;

    public PhoneCodePresenterMembersInjector(
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static p6.g_2<PhoneActivationCodePresenter> create(
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        return new PhoneCodePresenterMembersInjector(bundleCustomizerProvider);
    }

    @Override
    public void a(PhoneActivationCodePresenter instance) {
        // Queries the provider on every call, so injecting the same instance twice sets it twice.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
    }
}
