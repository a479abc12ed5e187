package de.torvonia.amg.contact.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import p6.h_2;
import p6.i_2;

import r6.f_2;

@a7.a_2(topLevelClass = ContactNotEnabledViewModel.class)
public final class ContactNotEnabledViewModelHiltModule {
  private ContactNotEnabledViewModelHiltModule() {
  }

  // Binds the view model into the Hilt view model map under its class name.
  @h_2
  @InstallIn(f_2.class)
  public abstract static class ContactNotEnabledViewModelBindingModule {
    private ContactNotEnabledViewModelBindingModule() {
    }

    /**
     * This literal must equal the key() string below and the view model's fully qualified name.
     * Renaming or moving the class requires changing both.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(ContactNotEnabledViewModel viewModel);
  }

  // Contributes the view model's key to the Hilt view model key set.
  @h_2
  @InstallIn(r6.b_2.class)
  public static final class ContactNotEnabledViewModelKeyModule {
    private ContactNotEnabledViewModelKeyModule() {
    }

    @i_2
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String key() {
      // This has to match the binding annotation string exactly, or the key and the binding
      // diverge.
      return "de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModel";
    }
  }
}
