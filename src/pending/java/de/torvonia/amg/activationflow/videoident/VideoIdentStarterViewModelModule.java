package de.torvonia.amg.activationflow.videoident;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import r6.f_2;

/**
 * Hilt modules that register VideoIdentStarterViewModel under its class-name key.
 */
@a7.a_2(topLevelClass = VideoIdentStarterViewModel.class)
public final class VideoIdentStarterViewModelModule {
  private VideoIdentStarterViewModelModule() {
  }

  @p6.h_2
  @InstallIn(f_2.class)
  public abstract static class VideoIdentStarterViewModelBindingModule {
    private VideoIdentStarterViewModelBindingModule() {
    }

    /**
     * The string here must equal the value of provideViewModelKey exactly, or the view model
     * cannot be found by that key.
     */
    @p6.a_2
    @p7.d_2
    @p7.h_2("de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VideoIdentStarterViewModel viewmodel);
  }

  @p6.h_2
  @InstallIn(r6.b_2.class)
  public static final class VideoIdentStarterViewModelKeyModule {
    private VideoIdentStarterViewModelKeyModule() {
    }

    /**
     * Returns the fully qualified class name used as the key.
     */
    @p6.i_2
    @p7.e_2
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModel";
    }
  }
}
