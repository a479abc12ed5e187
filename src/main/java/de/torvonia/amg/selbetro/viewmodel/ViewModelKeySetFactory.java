/*
 * Hands Hilt the String view-model key from SelbeTroViewModelHiltModules.ViewModelKeyModule, under
 * the HiltViewModelMap.KeySet qualifier, through one lazily created shared factory.
 */
package de.torvonia.amg.selbetro.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    // Throws if the module method returns null, because a value provided this way must not be
    // null.
    return Preconditions.checkNotNullFromProvides(SelbeTroViewModelHiltModules.ViewModelKeyModule.provideViewModelKey());
  }

  private static final class InstanceHolder {
    private static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
  }
}
