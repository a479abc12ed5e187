package de.torvonia.amg.launchflow;

@a7.a_2(
    topLevelClass = LaunchFlowActivity.class
)
@c7.e_2
@dagger.hilt.e_2(r6.a_2.class)
public interface LaunchFlowActivityInjector {
  /**
   * Called at most once per activity, from LaunchFlowActivityBase.inject().
   */
  void injectActivity(LaunchFlowActivity activity);
}
