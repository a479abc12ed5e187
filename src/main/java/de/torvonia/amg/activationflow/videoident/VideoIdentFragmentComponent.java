/*
 * Hilt entry point in the fragment component; inject hands a VideoIdentStarterFragment its
 * members, and VideoIdentBaseFragment calls it on attach.
 */
package de.torvonia.amg.activationflow.videoident;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = VideoIdentStarterFragment.class)
public interface VideoIdentFragmentComponent {
  void inject(VideoIdentStarterFragment fragment);
}
