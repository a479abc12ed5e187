/*
 * Registers ContactNotEnabledViewModel with Hilt in two places. An abstract binding module
 * installed in ViewModelComponent puts the view model into the Hilt view model map. A key module
 * installed in ActivityRetainedComponent adds the same class-name string to the key set. The outer
 * class and both nested modules have private constructors because Dagger only calls their abstract
 * or static methods.
 */
package de.torvonia.amg.contact.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ContactNotEnabledViewModel.class)
public final class ContactNotEnabledViewModelHiltModule {
  private ContactNotEnabledViewModelHiltModule() {
  }

  // Binds the view model into the Hilt view model map under its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ContactNotEnabledViewModelBindingModule {
    private ContactNotEnabledViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ContactNotEnabledViewModel viewModel);
  }

  // Contributes the view model's key to the Hilt view model key set.
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ContactNotEnabledViewModelKeyModule {
    private ContactNotEnabledViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      return "de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModel";
    }
  }
}
