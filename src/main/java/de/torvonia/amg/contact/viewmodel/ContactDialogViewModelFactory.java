/*
 * Builds ContactDialogViewModel instances for dependency injection from three providers kept in
 * fields. The constructor and create only store the providers, so nothing is resolved until get()
 * is called. get() resolves each provider, passes the values to newInstance, then runs
 * MvvmBaseMembersInjector.injectInitialize on the result before returning it. The factory keeps no
 * instance, so each get() call builds a new view model.
 */
package de.torvonia.amg.contact.viewmodel;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.selfservice.ContactPersonRepository;
import de.torvonia.amg.repositories.selfservice.WelreniaRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactDialogViewModelFactory implements Factory<ContactDialogViewModel> {
  private final Provider<InsuranceBundleManager> bundleCustomizer;

  private final Provider<WelreniaRepository> welreniaRepository;

  private final Provider<ContactPersonRepository> contactPersonRepository;

  public ContactDialogViewModelFactory(Provider<InsuranceBundleManager> bundleCustomizer,
      Provider<WelreniaRepository> welreniaRepository,
      Provider<ContactPersonRepository> contactPersonRepository) {
    this.bundleCustomizer = bundleCustomizer;
    this.welreniaRepository = welreniaRepository;
    this.contactPersonRepository = contactPersonRepository;
  }

  @Override
  public ContactDialogViewModel get() {
    // The providers are resolved in argument order before the constructor runs, so an exception
    // from any provider's get() propagates and no view model is created.
    ContactDialogViewModel instance = newInstance(bundleCustomizer.get(), welreniaRepository.get(), contactPersonRepository.get());
    // This runs only after the constructor has returned, so injectInitialize always receives a
    // fully constructed instance, and the caller never gets the view model before this step.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static ContactDialogViewModelFactory create(Provider<InsuranceBundleManager> bundleCustomizer,
      Provider<WelreniaRepository> welreniaRepository,
      Provider<ContactPersonRepository> contactPersonRepository) {
    return new ContactDialogViewModelFactory(bundleCustomizer, welreniaRepository, contactPersonRepository);
  }

  public static ContactDialogViewModel newInstance(InsuranceBundleManager bundleCustomizer,
      WelreniaRepository welreniaRepository, ContactPersonRepository contactPersonRepository) {
    return new ContactDialogViewModel(bundleCustomizer, welreniaRepository, contactPersonRepository);
  }
}
