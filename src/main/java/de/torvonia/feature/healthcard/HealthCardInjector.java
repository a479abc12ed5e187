/*
 * Entry point through which the activity-scoped Hilt component injects the fields of
 * HealthCardActivity.
 */
package de.torvonia.feature.healthcard;

/** Generated Injector */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = HealthCardActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface HealthCardInjector {

  void inject(HealthCardActivity healthCardActivity);
}
