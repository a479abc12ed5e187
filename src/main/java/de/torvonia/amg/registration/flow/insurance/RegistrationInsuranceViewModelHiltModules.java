/*
 * Registers RegistrationInsuranceViewModel for Hilt's view-model lookup: ViewModelBindingModule
 * binds the instance into a string-keyed map inside the ViewModelComponent, and ViewModelKeyModule
 * adds the same string to a key set in the ActivityRetainedComponent.
 */
package de.torvonia.amg.registration.flow.insurance;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RegistrationInsuranceViewModel.class)
public final class RegistrationInsuranceViewModelHiltModules {
  private RegistrationInsuranceViewModelHiltModules() {
  }

  @Module
  @dagger.hilt.InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Binds suffices because the view model is only exposed as its ViewModel supertype, with no
     * extra construction logic.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(RegistrationInsuranceViewModel viewModel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Same text as the StringKey on bindViewModel, which ties this key to that map entry.
      return "de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModel";
    }
  }
}
