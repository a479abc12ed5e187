package de.torvonia.amg.dashboard;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DashboardActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DashboardActivityGeneratedInjector {
  /**
   * The object returned by generatedComponent() in the base class is cast to this interface.
   */
  void inject(DashboardActivity dashboardActivity);
}
