package de.torvonia.amg.registration.flow.consent;

import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

/**
 * Each get() asks the provider again and returns a new RegistrationConsentViewModel.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class RegistrationConsentViewModelFactory implements dagger.internal.h_2<RegistrationConsentViewModel> {
  private final aj.c_2<InsuranceBundleManager> jalsaRiaProvider;

  public RegistrationConsentViewModelFactory(aj.c_2<InsuranceBundleManager> jalsaRiaProvider) {
    this.jalsaRiaProvider = jalsaRiaProvider;
  }

  @Override
  public RegistrationConsentViewModel get() {
    RegistrationConsentViewModel instance = newInstance(jalsaRiaProvider.get());
    // Base members are set only after construction, so the view model's constructor must not
    // depend on them.
    MvvmBaseMembersInjector.injectViewModel(instance);
    return instance;
  }

  public static RegistrationConsentViewModelFactory create(
      aj.c_2<InsuranceBundleManager> jalsaRiaProvider) {
    return new RegistrationConsentViewModelFactory(jalsaRiaProvider);
  }

  /**
   * Skips member injection. Callers using this directly get a view model without its base members.
   */
  public static RegistrationConsentViewModel newInstance(InsuranceBundleManager jalsaRia) {
    return new RegistrationConsentViewModel(jalsaRia);
  }
}
