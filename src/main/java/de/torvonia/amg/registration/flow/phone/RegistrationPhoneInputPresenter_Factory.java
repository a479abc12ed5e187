/*
 * Supplies PhoneNumberPresenter instances. get builds one from a RegistrationNewUewegRepository
 * and a CountryCodesRepository, then sets its bundle manager through
 * RegistrationBasePresenterMembersInjector.injectBundleManager. Each get call queries each of the
 * three providers exactly once, so whether presenters share these objects depends on the providers
 * passed in.
 */
package de.torvonia.amg.registration.flow.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;
import de.torvonia.amg.repositories.management.CountryCodesRepository;
import de.torvonia.amg.repositories.management.RegistrationNewUewegRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationPhoneInputPresenter_Factory implements Factory<PhoneNumberPresenter> {
  private final Provider<RegistrationNewUewegRepository> repository;

  private final Provider<CountryCodesRepository> countryCodesRepository;

  /**
   * Supplies the InsuranceBundleManager that is set on the presenter after it is constructed, not
   * passed to the constructor.
   */
  private final Provider<InsuranceBundleManager> bundleCustomizer;

  public RegistrationPhoneInputPresenter_Factory(
      Provider<RegistrationNewUewegRepository> repository,
      Provider<CountryCodesRepository> countryCodesRepository,
      Provider<InsuranceBundleManager> bundleCustomizer) {
    this.repository = repository;
    this.countryCodesRepository = countryCodesRepository;
    this.bundleCustomizer = bundleCustomizer;
  }

  @Override
  public PhoneNumberPresenter get() {
    // The bundle manager is not a constructor argument. It is injected on the next line, so code
    // run inside the constructor cannot use it.
    PhoneNumberPresenter instance = newInstance(repository.get(), countryCodesRepository.get());
    RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizer.get());
    return instance;
  }

  public static RegistrationPhoneInputPresenter_Factory create(
      Provider<RegistrationNewUewegRepository> repository,
      Provider<CountryCodesRepository> countryCodesRepository,
      Provider<InsuranceBundleManager> bundleCustomizer) {
    return new RegistrationPhoneInputPresenter_Factory(repository, countryCodesRepository, bundleCustomizer);
  }

  /**
   * Constructs only. A presenter from here has no bundle manager until one is injected, for
   * example through RegistrationPhoneInputPresenter_MembersInjector.
   */
  public static PhoneNumberPresenter newInstance(RegistrationNewUewegRepository repository,
      CountryCodesRepository countryCodesRepository) {
    return new PhoneNumberPresenter(repository, countryCodesRepository);
  }
}
