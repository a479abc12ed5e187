/*
 * Entry point in the activity component that lets the activity base inject RegistrationActivity
 * through its generated component.
 */
package de.torvonia.amg.registration;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RegistrationActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public  interface RegistrationActivityInjector {
  void inject(RegistrationActivity activity);
}
