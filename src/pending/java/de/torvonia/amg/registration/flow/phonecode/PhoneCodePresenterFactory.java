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
    private final aj.c_2<RegistrationConfirmUewegRepository> confirmUewegRepositoryProvider;

    private final aj.c_2<RegistrationRequestRepository> requestRepositoryProvider;

    private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;

    public PhoneCodePresenterFactory(
            aj.c_2<RegistrationConfirmUewegRepository> confirmUewegRepositoryProvider,
            aj.c_2<RegistrationRequestRepository> requestRepositoryProvider,
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        this.confirmUewegRepositoryProvider = confirmUewegRepositoryProvider;
        this.requestRepositoryProvider = requestRepositoryProvider;
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    public static PhoneCodePresenterFactory create(
            aj.c_2<RegistrationConfirmUewegRepository> confirmUewegRepositoryProvider,
            aj.c_2<RegistrationRequestRepository> requestRepositoryProvider,
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        return new PhoneCodePresenterFactory(confirmUewegRepositoryProvider, requestRepositoryProvider, bundleCustomizerProvider);
    }

    /**
     * Constructor only. The result has no bundle manager until injectBundleManager runs on it.
     */
    public static PhoneActivationCodePresenter newInstance(
            RegistrationConfirmUewegRepository confirmUewegRepository,
            RegistrationRequestRepository requestRepository) {
        return new PhoneActivationCodePresenter(confirmUewegRepository, requestRepository);
    }

    @Override
    public PhoneActivationCodePresenter get() {
        // Every get() calls newInstance, so each call returns a new presenter. The constructor
        // runs before the bundle manager is set, so it cannot use the bundle manager.
        PhoneActivationCodePresenter instance = newInstance(confirmUewegRepositoryProvider.get(), requestRepositoryProvider.get());
        RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizerProvider.get());
        return instance;
    }
}
