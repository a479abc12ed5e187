/*
 * Hilt entry point in the fragment component; calling inject hands an AdditionalInputFragment its
 * injected members.
 */
package de.torvonia.amg.activationflow.useractivation;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AdditionalInputFragment.class)
public interface UserAdditionalInputFragmentComponent {
  void inject(AdditionalInputFragment fragment);
}
