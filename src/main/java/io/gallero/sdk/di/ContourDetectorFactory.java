/*
 * Supplies a ContourDetector by calling SdkDependencyModule.createContourDetector, which takes no
 * inputs, so the factory holds only the module.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.core.contourdetector.ContourDetector;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContourDetectorFactory implements Factory<ContourDetector> {
  private final SdkDependencyModule module;

  public ContourDetectorFactory(SdkDependencyModule module) {
    this.module = module;
  }

  public static ContourDetectorFactory createContourDetector(SdkDependencyModule module) {
    return new ContourDetectorFactory(module);
  }

  public static ContourDetector provideContourDetector(SdkDependencyModule instance) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createContourDetector());
  }

  @Override
  public ContourDetector get() {
    // No instance is kept, so each call builds through the module again.
    return provideContourDetector(module);
  }
}
