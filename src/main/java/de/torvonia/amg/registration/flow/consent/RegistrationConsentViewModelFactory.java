/*
 * Builds RegistrationConsentViewModel instances: get() pulls an InsuranceBundleManager from the
 * held provider, constructs the view model through newInstance, then runs
 * MvvmBaseMembersInjector.injectInitialize on it before returning it.
 */
package de.torvonia.amg.registration.flow.consent;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationConsentViewModelFactory implements dagger.internal.Factory<RegistrationConsentViewModel> {
  private final javax.inject.Provider<InsuranceBundleManager> jalsaRiaProvider;

  public RegistrationConsentViewModelFactory(javax.inject.Provider<InsuranceBundleManager> jalsaRiaProvider) {
    this.jalsaRiaProvider = jalsaRiaProvider;
  }

  @Override
  public RegistrationConsentViewModel get() {
    // The provider is asked again on every call, so whether view models share one
    // InsuranceBundleManager depends on how that provider is bound.
    RegistrationConsentViewModel instance = newInstance(jalsaRiaProvider.get());
    // Runs only after the constructor has returned, so the constructor cannot rely on anything
    // this step sets up.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static RegistrationConsentViewModelFactory create(
      javax.inject.Provider<InsuranceBundleManager> jalsaRiaProvider) {
    return new RegistrationConsentViewModelFactory(jalsaRiaProvider);
  }

  public static RegistrationConsentViewModel newInstance(InsuranceBundleManager jalsaRia) {
    return new RegistrationConsentViewModel(jalsaRia);
  }
}
