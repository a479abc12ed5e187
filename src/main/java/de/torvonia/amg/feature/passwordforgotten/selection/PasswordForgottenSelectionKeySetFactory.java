/*
 * Supplies the selection view model's key string for Hilt's view-model key set by delegating to
 * the module's provider method.
 */
package de.torvonia.amg.feature.passwordforgotten.selection;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PasswordForgottenSelectionKeySetFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  /**
   * Returns one shared instance. The holder class delays creating it until first use and relies on
   * JVM class initialisation for thread safety.
   */
  public static PasswordForgottenSelectionKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // Fails if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(PasswordForgottenSelectionModule.PasswordForgottenSelectionKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final PasswordForgottenSelectionKeySetFactory INSTANCE = new PasswordForgottenSelectionKeySetFactory();

    static PasswordForgottenSelectionKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
