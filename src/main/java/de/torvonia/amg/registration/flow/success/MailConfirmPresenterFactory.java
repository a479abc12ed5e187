/*
 * Creates RegistrationMailConfirmPresenter objects through a no-argument constructor. It then sets
 * the InsuranceBundleManager through RegistrationBasePresenterMembersInjector. Each get call
 * builds a new presenter and queries the provider once.
 */
package de.torvonia.amg.registration.flow.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MailConfirmPresenterFactory implements Factory<RegistrationMailConfirmPresenter> {
    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

    public MailConfirmPresenterFactory(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static MailConfirmPresenterFactory create(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        return new MailConfirmPresenterFactory(bundleCustomizerProvider);
    }

    /**
     * Constructor only; the bundle manager is still unset on the returned object.
     */
    public static RegistrationMailConfirmPresenter newInstance() {
        return new RegistrationMailConfirmPresenter();
    }

    @Override
    public RegistrationMailConfirmPresenter get() {
        RegistrationMailConfirmPresenter instance = newInstance();
        // Member injection has to follow construction because the target object must exist first.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
        return instance;
    }
}
