/*
 * A Factory that supplies the view-model key string from VideoIdentStarterViewModelKeyModule,
 * qualified as a HiltViewModelMap.KeySet entry. get() delegates to provideKey, which null-checks
 * the string the module returns. create always returns one shared instance.
 */
package de.torvonia.amg.activationflow.videoident;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeyFactory implements Factory<String> {
  public static ViewModelKeyFactory create() {
    return ViewModelKeyFactoryHolder.getInstance();
  }

  public static String provideKey() {
    // A null result from the module's method fails here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(VideoIdentStarterViewModelModule.VideoIdentStarterViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Holder idiom: INSTANCE is built when this class first loads on the first getInstance call, and
   * class-initialisation rules make that step thread-safe.
   */
  private static final class ViewModelKeyFactoryHolder {
    private static final ViewModelKeyFactory INSTANCE = new ViewModelKeyFactory();

    static ViewModelKeyFactory getInstance() {
      return INSTANCE;
    }
  }
}
