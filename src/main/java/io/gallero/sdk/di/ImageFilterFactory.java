/*
 * Supplies a BlurEstimator by passing a SapManager to
 * SdkDependencyModule.createImageProcessingBackend. It stores only the module and one provider,
 * and it resolves that provider afresh on each get().
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import app.imaging.BlurEstimator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ImageFilterFactory implements Factory<BlurEstimator> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<SapManager> sapManager;

  public ImageFilterFactory(
      SdkDependencyModule module, javax.inject.Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManager = sapManagerProvider;
  }

  @Override
  public BlurEstimator get() {
    return provideImageFilter(module, sapManager.get());
  }

  public static ImageFilterFactory create(
      SdkDependencyModule module, javax.inject.Provider<SapManager> sapManagerProvider) {
    return new ImageFilterFactory(module, sapManagerProvider);
  }

  public static BlurEstimator provideImageFilter(SdkDependencyModule instance, SapManager sapManager) {
    // A null BlurEstimator is rejected with a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.createImageProcessingBackend(sapManager));
  }
}
