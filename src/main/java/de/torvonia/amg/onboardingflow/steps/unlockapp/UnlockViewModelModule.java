/*
 * Registers UnlockViewModel with Hilt's view-model lookup under one string key. The binding module
 * puts the instance into the HiltViewModelMap in the ViewModelComponent. The key module adds the
 * same string to the key set in the ActivityRetainedComponent, so the two strings have to stay
 * identical for the view model to be found.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = UnlockViewModel.class)
public final class UnlockViewModelModule {
  /**
   * Private constructors here and in the nested classes keep these holders from being
   * instantiated.
   */
  private UnlockViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class UnlockViewModelBindingModule {
    private UnlockViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UnlockViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class UnlockViewModelKeyModule {
    private UnlockViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModel";
    }
  }
}
