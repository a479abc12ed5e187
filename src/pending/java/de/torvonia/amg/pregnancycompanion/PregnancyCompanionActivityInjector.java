package de.torvonia.amg.pregnancycompanion;

import dagger.hilt.InstallIn;

@a7.a_2(topLevelClass = PregnancyCompanionActivity.class)
@c7.e_2
@InstallIn(r6.a_2.class)
public  interface PregnancyCompanionActivityInjector {
  /**
   * Called once per activity from the base class inject().
   */
  void inject(PregnancyCompanionActivity activity);
}
