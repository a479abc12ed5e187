/*
 * Supplies the InsuranceBundleManager to an already constructed RegistrationMailConfirmPresenter
 * through RegistrationBasePresenterMembersInjector. This is the same step that
 * MailConfirmPresenterFactory.get performs after calling the constructor.
 */
package de.torvonia.amg.registration.flow.success;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class MailConfirmPresenterMembersInjector implements dagger.MembersInjector<RegistrationMailConfirmPresenter> {
    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

    public MailConfirmPresenterMembersInjector(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static dagger.MembersInjector<RegistrationMailConfirmPresenter> create(
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        return new MailConfirmPresenterMembersInjector(bundleCustomizerProvider);
    }

    @Override
    public void injectMembers(RegistrationMailConfirmPresenter instance) {
        // Looks up the provider on every call, so repeated injection into one presenter may set a
        // different bundle manager each time, depending on the provider's scope.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
    }
}
