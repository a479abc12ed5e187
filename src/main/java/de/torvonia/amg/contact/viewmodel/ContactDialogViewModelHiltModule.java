package de.torvonia.amg.contact.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.components.ViewModelComponent;
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ContactDialogViewModel.class)
public final class ContactDialogViewModelHiltModule {
  private ContactDialogViewModelHiltModule() {
  }

  // Binds the view model into the Hilt view model map under its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ContactDialogViewModelBindingModule {
    private ContactDialogViewModelBindingModule() {
    }

    /**
     * This literal must stay identical to the key() string and to the view model's fully qualified
     * name. Moving or renaming the class means updating both.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("de.torvonia.amg.contact.viewmodel.ContactDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ContactDialogViewModel viewModel);
  }

  // Contributes the view model's key to the Hilt view model key set.
  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ContactDialogViewModelKeyModule {
    private ContactDialogViewModelKeyModule() {
    }

    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // This is the same string as the binding annotation above, and the two must match.
      return "de.torvonia.amg.contact.viewmodel.ContactDialogViewModel";
    }
  }
}
