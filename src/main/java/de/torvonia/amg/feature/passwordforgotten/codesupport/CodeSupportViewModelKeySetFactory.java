/*
 * Supplies the string key of CodeSupportViewModel for Hilt's key set. The factory holds no state,
 * so create() returns one shared instance. get() returns the module's constant after the not-null
 * check.
 */
package de.torvonia.amg.feature.passwordforgotten.codesupport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CodeSupportViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static CodeSupportViewModelKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(CodeSupportModule.CodeSupportViewModelKeyModule.provideCodeSupportViewModelKey());
  }

  /**
   * The JVM initialises this holder class once, on the first getInstance call, so every caller
   * receives the same INSTANCE without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CodeSupportViewModelKeySetFactory INSTANCE = new CodeSupportViewModelKeySetFactory();

    static CodeSupportViewModelKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}
