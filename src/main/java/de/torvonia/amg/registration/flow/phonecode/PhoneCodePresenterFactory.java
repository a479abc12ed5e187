/*
 * Builds PhoneActivationCodePresenter instances for Dagger in two steps. First the constructor
 * receives the confirm and request repositories. Then RegistrationBasePresenterMembersInjector
 * sets the InsuranceBundleManager on the finished object. All three providers are fixed at
 * construction, and each get call queries every one of them once and builds a new presenter.
 * newInstance performs only the constructor step.
 */
package de.torvonia.amg.registration.flow.phonecode;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;
import de.torvonia.amg.repositories.management.RegistrationConfirmUewegRepository;
import de.torvonia.amg.repositories.management.RegistrationRequestRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneCodePresenterFactory implements dagger.internal.Factory<PhoneActivationCodePresenter> {
    private final javax.inject.Provider<RegistrationConfirmUewegRepository> confirmUewegRepositoryProvider;

    private final javax.inject.Provider<RegistrationRequestRepository> requestRepositoryProvider;

    /**
     * Unlike the two repository providers, this one feeds member injection after construction
     * rather than a constructor argument.
     */
    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

    public PhoneCodePresenterFactory(
            javax.inject.Provider<RegistrationConfirmUewegRepository> confirmUewegRepositoryProvider,
            javax.inject.Provider<RegistrationRequestRepository> requestRepositoryProvider,
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        this.confirmUewegRepositoryProvider = confirmUewegRepositoryProvider;
        this.requestRepositoryProvider = requestRepositoryProvider;
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static PhoneCodePresenterFactory create(
            javax.inject.Provider<RegistrationConfirmUewegRepository> confirmUewegRepositoryProvider,
            javax.inject.Provider<RegistrationRequestRepository> requestRepositoryProvider,
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        return new PhoneCodePresenterFactory(confirmUewegRepositoryProvider, requestRepositoryProvider, bundleCustomizerProvider);
    }

    /**
     * Runs the constructor only and leaves the bundle manager unset, so a direct caller must
     * supply it the way get does.
     */
    public static PhoneActivationCodePresenter newInstance(
            RegistrationConfirmUewegRepository confirmUewegRepository,
            RegistrationRequestRepository requestRepository) {
        return new PhoneActivationCodePresenter(confirmUewegRepository, requestRepository);
    }

    @Override
    public PhoneActivationCodePresenter get() {
        // Order matters here: the repositories must exist before construction, while the bundle
        // manager can only be applied to an object that already exists.
        PhoneActivationCodePresenter instance = newInstance(confirmUewegRepositoryProvider.get(), requestRepositoryProvider.get());
        // Comes after the constructor returns, so the bundle manager reaches the presenter only
        // once it is built.
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
        return instance;
    }
}
