package de.torvonia.amg.contact.viewmodel;

import aj.c_2;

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
  private final c_2<InsuranceBundleManager> bundleCustomizer;

  private final c_2<WelreniaRepository> welreniaRepository;

  private final c_2<ContactPersonRepository> contactPersonRepository;

  public ContactDialogViewModelFactory(c_2<InsuranceBundleManager> bundleCustomizer,
      c_2<WelreniaRepository> welreniaRepository,
      c_2<ContactPersonRepository> contactPersonRepository) {
    this.bundleCustomizer = bundleCustomizer;
    this.welreniaRepository = welreniaRepository;
    this.contactPersonRepository = contactPersonRepository;
  }

  @Override
  public ContactDialogViewModel get() {
    // Members injection runs only after the constructor returns, so the constructor must not rely
    // on anything it sets. Every call builds a new instance and calls get() on all three fields in
    // argument order.
    ContactDialogViewModel instance = newInstance(bundleCustomizer.get(), welreniaRepository.get(), contactPersonRepository.get());
    MvvmBaseMembersInjector.inject(instance);
    return instance;
  }

  public static ContactDialogViewModelFactory create(c_2<InsuranceBundleManager> bundleCustomizer,
      c_2<WelreniaRepository> welreniaRepository,
      c_2<ContactPersonRepository> contactPersonRepository) {
    return new ContactDialogViewModelFactory(bundleCustomizer, welreniaRepository, contactPersonRepository);
  }

  /**
   * Builds the view model without members injection. Callers using this directly get an instance
   * the base injector has not touched.
   */
  public static ContactDialogViewModel newInstance(InsuranceBundleManager bundleCustomizer,
      WelreniaRepository welreniaRepository, ContactPersonRepository contactPersonRepository) {
    return new ContactDialogViewModel(bundleCustomizer, welreniaRepository, contactPersonRepository);
  }
}
