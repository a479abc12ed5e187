package de.torvonia.amg.activationflow.videoident;

import dagger.hilt.InstallIn;

/**
 * Hilt entry point for injecting VideoIdentStarterFragment, called from
 * VideoIdentBaseFragment.inject().
 */
@InstallIn(r6.c_2.class)
@c7.e_2
@a7.a_2(topLevelClass = VideoIdentStarterFragment.class)
public interface VideoIdentFragmentComponent {
  void inject(VideoIdentStarterFragment fragment);
}
