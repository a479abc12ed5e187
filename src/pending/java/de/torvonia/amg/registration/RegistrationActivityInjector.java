package de.torvonia.amg.registration;

import dagger.hilt.InstallIn;

@a7.a_2(topLevelClass = RegistrationActivity.class)
@c7.e_2
@InstallIn(r6.a_2.class)
public  interface RegistrationActivityInjector {
  /**
   * Called once per activity from the base class inject().
   */
  void inject(RegistrationActivity activity);
}
