package de.torvonia.amg.activationflow.useractivation;

import dagger.hilt.InstallIn;

/**
 * Hilt entry point through which AdditionalInputFragment gets its fields injected.
 */
@InstallIn(r6.c_2.class)
@c7.e_2
@a7.a_2(topLevelClass = AdditionalInputFragment.class)
public interface UserAdditionalInputFragmentComponent {
  void inject(AdditionalInputFragment fragment);
}
