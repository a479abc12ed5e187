/*
 * Entry point in ActivityComponent that LaunchFlowActivityBase uses to inject a LaunchFlowActivity
 * instance.
 */
package de.torvonia.amg.launchflow;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = LaunchFlowActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface LaunchFlowActivityInjector {
  void injectActivity(LaunchFlowActivity activity);
}
