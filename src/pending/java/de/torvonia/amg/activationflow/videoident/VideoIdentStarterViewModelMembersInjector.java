package de.torvonia.amg.activationflow.videoident;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

import p6.g_2;

/**
 * Has no fields of its own and injects only the MvvmBase members, as
 * VideoIdentStarterViewModelFactory.get() does.
 */
@DaggerGenerated
@QualifierMetadata
public final class VideoIdentStarterViewModelMembersInjector implements g_2<VideoIdentStarterViewModel> {
  public static g_2<VideoIdentStarterViewModel> create() {
    return new VideoIdentStarterViewModelMembersInjector();
  }

  @Override
  public void a(VideoIdentStarterViewModel instance) {
    MvvmBaseMembersInjector.inject(instance);
  }
}
