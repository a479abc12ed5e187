package de.torvonia.amg.feature.passwordforgotten.selection;

import androidx.lifecycle.j1_2;

import dagger.hilt.android.internal.lifecycle.d_2;

import p6.i_2;

@a7.a_2(
    topLevelClass = PasswordForgottenSelectionViewModel.class
)
public final class PasswordForgottenSelectionModule {
  /**
   * Holder for the nested modules only; it cannot be instantiated.
   */
  private PasswordForgottenSelectionModule() {
  }

  @p6.h_2
  @dagger.hilt.e_2(r6.b_2.class)
  public static final class PasswordForgottenSelectionKeyModule {
    private PasswordForgottenSelectionKeyModule() {
    }

    @i_2
    @p7.e_2
    @d_2.a_2
    public static String provideViewModelKey() {
      // Must stay identical to the key string on bindViewModel below, and it equals the view
      // model's fully qualified class name.
      return "de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModel";
    }
  }

  @p6.h_2
  @dagger.hilt.e_2(r6.f_2.class)
  public abstract static class PasswordForgottenSelectionViewModelBindingModule {
    private PasswordForgottenSelectionViewModelBindingModule() {
    }

    /**
     * Binds the view model under the same key string that provideViewModelKey returns.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModel")
    @d_2
    public abstract j1_2 bindViewModel(PasswordForgottenSelectionViewModel viewModel);
  }
}
