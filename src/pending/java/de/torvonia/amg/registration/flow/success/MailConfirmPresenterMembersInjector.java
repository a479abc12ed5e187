package de.torvonia.amg.registration.flow.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class MailConfirmPresenterMembersInjector implements p6.g_2<RegistrationMailConfirmPresenter> {
    private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;

    public MailConfirmPresenterMembersInjector(
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static p6.g_2<RegistrationMailConfirmPresenter> create(
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        return new MailConfirmPresenterMembersInjector(bundleCustomizerProvider);
    }

    @Override
    public void a(RegistrationMailConfirmPresenter instance) {
        // Queries the provider on every call, so injecting twice sets it twice.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
    }
}
