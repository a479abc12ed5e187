package de.torvonia.amg.registration.flow.consent;

import androidx.lifecycle.j1_2;

import p6.i_2;

/**
 * The binding module and the key module both use the view model's full class name. Both strings
 * must stay equal to it.
 */
@a7.a_2(topLevelClass = RegistrationConsentViewModel.class)
public final class RegistrationConsentViewModelHiltModules {
  private RegistrationConsentViewModelHiltModules() {
  }

  @p6.h_2
  @dagger.hilt.e_2(r6.f_2.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @p6.a_2
    @p7.d_2
    @p7.h_2("de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModel")
    @dagger.hilt.android.internal.lifecycle.d_2
    public abstract j1_2 bindViewModel(RegistrationConsentViewModel viewModel);
  }

  @p6.h_2
  @dagger.hilt.e_2(r6.b_2.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @i_2
    @p7.e_2
    @dagger.hilt.android.internal.lifecycle.d_2.a_2
    public static String provideViewModelKey() {
      // Must match the key on bindViewModel above. Renaming or moving the class means changing
      // both.
      return "de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModel";
    }
  }
}
