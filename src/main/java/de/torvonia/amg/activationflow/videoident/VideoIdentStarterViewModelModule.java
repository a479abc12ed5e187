/*
 * Registers VideoIdentStarterViewModel with Hilt's view-model lookup. The binding module,
 * installed in ViewModelComponent, puts the instance into the HiltViewModelMap under the class's
 * full name. The key module, installed in ActivityRetainedComponent, adds the same string to the
 * key set. The two strings must match exactly, or the map entry and the key set no longer line up.
 */
package de.torvonia.amg.activationflow.videoident;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = VideoIdentStarterViewModel.class)
public final class VideoIdentStarterViewModelModule {
  /**
   * A private constructor, because the class only holds the two nested modules and is never
   * instantiated.
   */
  private VideoIdentStarterViewModelModule() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class VideoIdentStarterViewModelBindingModule {
    private VideoIdentStarterViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VideoIdentStarterViewModel viewmodel);
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class VideoIdentStarterViewModelKeyModule {
    private VideoIdentStarterViewModelKeyModule() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey on bindViewModel character for character.
      return "de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModel";
    }
  }
}
