package de.torvonia.amg.activationflow.useractivation;

import dagger.hilt.InstallIn;

/**
 * Hilt entry point through which ActivationCodeInputFragment gets its fields injected.
 */
@InstallIn(r6.c_2.class)
@c7.e_2
@a7.a_2(topLevelClass = ActivationCodeInputFragment.class)
public interface UserActivationCodeInputFragmentComponent {
  void inject(ActivationCodeInputFragment fragment);
}
