/*
 * Entry point installed in the activity component. PasswordForgottenBaseActivity casts its
 * generated component to it and calls inject once.
 */
package de.torvonia.amg.feature.passwordforgotten;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PasswordForgottenActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface PasswordForgottenActivityInjector {
  void inject(PasswordForgottenActivity passwordForgottenActivity);
}
