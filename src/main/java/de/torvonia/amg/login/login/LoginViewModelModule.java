/*
 * Registers LoginViewModel with Hilt in two modules: one adds its key string to a set in the
 * activity-retained component, the other binds the instance into a string-keyed view model map in
 * the view model component.
 */
package de.torvonia.amg.login.login;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = LoginViewModel.class
)
public final class LoginViewModelModule
{
  /**
   * Holder only; never instantiated.
   */
  private LoginViewModelModule() {}

  /**
   * Puts the key into the Hilt view model key set.
   */
  @dagger.Module
  @dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityRetainedComponent.class})
  public static final class LoginViewModelKeyModule
  {
    private LoginViewModelKeyModule() {}

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the name in the @dagger.multibindings.StringKey annotation below and LoginViewModel's fully qualified
      // name. Renaming or moving the class means updating both strings.
      return "de.torvonia.amg.login.login.LoginViewModel";
    }
  }

  /**
   * Adds LoginViewModel to the map of view models.
   */
  @dagger.Module
  @dagger.hilt.InstallIn({dagger.hilt.android.components.ViewModelComponent.class})
  public static abstract class LoginViewModelBindingModule
  {
    private LoginViewModelBindingModule() {}

    // Dagger resolves the LoginViewModel argument through its own binding and exposes it as the
    // map value under this key.
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("de.torvonia.amg.login.login.LoginViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(LoginViewModel vm);
  }
}
