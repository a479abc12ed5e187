/*
 * A members injector for VideoIdentStarterViewModel that has no stored dependencies. Its only step
 * is MvvmBaseMembersInjector.injectInitialize, the same call the view-model factory makes after
 * construction.
 */
package de.torvonia.amg.activationflow.videoident;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class VideoIdentStarterViewModelMembersInjector implements MembersInjector<VideoIdentStarterViewModel> {
  /**
   * Holds no state, so each call returns a new but equivalent injector.
   */
  public static MembersInjector<VideoIdentStarterViewModel> create() {
    return new VideoIdentStarterViewModelMembersInjector();
  }

  @Override
  public void injectMembers(VideoIdentStarterViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }
}
