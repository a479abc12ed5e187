package de.torvonia.amg.contact.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import p6.h_2;
import p6.i_2;

import r6.f_2;

@a7.a_2(topLevelClass = ContactDialogViewModel.class)
public final class ContactDialogViewModelHiltModule {
  private ContactDialogViewModelHiltModule() {
  }

  // Binds the view model into the Hilt view model map under its class name.
  @h_2
  @InstallIn(f_2.class)
  public abstract static class ContactDialogViewModelBindingModule {
    private ContactDialogViewModelBindingModule() {
    }

    /**
     * This literal must stay identical to the key() string and to the view model's fully qualified
     * name. Moving or renaming the class means updating both.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("de.torvonia.amg.contact.viewmodel.ContactDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ContactDialogViewModel viewModel);
  }

  // Contributes the view model's key to the Hilt view model key set.
  @h_2
  @InstallIn(r6.b_2.class)
  public static final class ContactDialogViewModelKeyModule {
    private ContactDialogViewModelKeyModule() {
    }

    @i_2
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String key() {
      // This is the same string as the binding annotation above, and the two must match.
      return "de.torvonia.amg.contact.viewmodel.ContactDialogViewModel";
    }
  }
}
