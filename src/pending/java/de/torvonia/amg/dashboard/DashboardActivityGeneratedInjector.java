package de.torvonia.amg.dashboard;

import dagger.hilt.InstallIn;

@a7.a_2(topLevelClass = DashboardActivity.class)
@c7.e_2
@InstallIn(r6.a_2.class)
public interface DashboardActivityGeneratedInjector {
  /**
   * The object returned by b3() in the base class is cast to this interface.
   */
  void inject(DashboardActivity dashboardActivity);
}
