/*
 * Registers MaintenanceDialogViewModel with Hilt's view model lookup through two nested modules.
 * The key module, installed in ActivityRetainedComponent, adds the view model's class name to the
 * HiltViewModelMap.KeySet string set. The binding module, installed in ViewModelComponent, maps
 * that same string to the view model in the HiltViewModelMap. The literal in provideViewModelKey
 * and the StringKey value must stay identical for the two entries to match.
 */
package de.torvonia.amg.maintenance;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = MaintenanceDialogViewModel.class)
public final class MaintenanceViewModelModule {
  /**
   * Private constructor because the outer class only groups the two modules.
   */
  private MaintenanceViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MaintenanceViewModelKeyModule {
    private MaintenanceViewModelKeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Same string as the StringKey on bindViewModel.
      return "de.torvonia.amg.maintenance.MaintenanceDialogViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class MaintenanceViewModelBindingModule {
    private MaintenanceViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey(
        "de.torvonia.amg.maintenance.MaintenanceDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        MaintenanceDialogViewModel viewModel);
  }
}
