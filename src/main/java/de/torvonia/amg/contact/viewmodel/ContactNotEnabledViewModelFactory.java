/*
 * Builds ContactNotEnabledViewModel instances from a single InsuranceBundleManager provider. get()
 * resolves the provider, constructs the view model through newInstance, then calls
 * MvvmBaseMembersInjector.injectInitialize before returning it. The factory holds no instance, so
 * each call yields a new view model.
 */
package de.torvonia.amg.contact.viewmodel;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactNotEnabledViewModelFactory implements Factory<ContactNotEnabledViewModel> {
  private final Provider<InsuranceBundleManager> bundleCustomizer;

  public ContactNotEnabledViewModelFactory(Provider<InsuranceBundleManager> bundleCustomizer) {
    this.bundleCustomizer = bundleCustomizer;
  }

  @Override
  public ContactNotEnabledViewModel get() {
    ContactNotEnabledViewModel instance = newInstance(bundleCustomizer.get());
    // Runs after construction and before the instance is returned, so a caller of get() never
    // receives a view model that has skipped this step.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static ContactNotEnabledViewModelFactory create(
      Provider<InsuranceBundleManager> bundleCustomizer) {
    return new ContactNotEnabledViewModelFactory(bundleCustomizer);
  }

  public static ContactNotEnabledViewModel newInstance(InsuranceBundleManager bundleCustomizer) {
    return new ContactNotEnabledViewModel(bundleCustomizer);
  }
}
