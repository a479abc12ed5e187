/*
 * Registers PasswordForgottenSelectionViewModel with Hilt's view-model handling in two halves,
 * which must use the same fully qualified class-name string.
 */
package de.torvonia.amg.feature.passwordforgotten.selection;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PasswordForgottenSelectionViewModel.class
)
public final class PasswordForgottenSelectionModule {
  private PasswordForgottenSelectionModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class PasswordForgottenSelectionKeyModule {
    private PasswordForgottenSelectionKeyModule() {
    }

    /**
     * Adds the name to the set of view-model keys in ActivityRetainedComponent.
     */
    @Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModel";
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PasswordForgottenSelectionViewModelBindingModule {
    private PasswordForgottenSelectionViewModelBindingModule() {
    }

    /**
     * Binds the view model into the ViewModelComponent map under that same string, so a lookup by
     * the key yields an instance built through its injectable constructor.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PasswordForgottenSelectionViewModel viewModel);
  }
}
