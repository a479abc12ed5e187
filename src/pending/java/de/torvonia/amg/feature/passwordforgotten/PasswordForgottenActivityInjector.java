package de.torvonia.amg.feature.passwordforgotten;

import dagger.hilt.InstallIn;

@a7.a_2(
    topLevelClass = PasswordForgottenActivity.class
)
@c7.e_2
@InstallIn(r6.a_2.class)
public interface PasswordForgottenActivityInjector {
  /**
   * Called from injectActivity, at most once per activity instance.
   */
  void inject(PasswordForgottenActivity passwordForgottenActivity);
}
