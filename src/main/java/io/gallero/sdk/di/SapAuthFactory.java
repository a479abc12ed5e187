/*
 * Supplies an ObjectDetector to Dagger: get fetches a SapManager from its provider and the static
 * proxy passes it to createMultipleObjectsDetector on SdkDependencyModule. The binding is
 * unscoped, so each get calls the module again.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import detection.ObjectDetector;
import io.gallero.sap.SapManager;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SapAuthFactory implements Factory<ObjectDetector> {
  private final SdkDependencyModule module;

  private final Provider<SapManager> sapManagerProvider;

  public SapAuthFactory(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public ObjectDetector get() {
    // The SapManager is resolved per call and never kept in a field.
    return proxyProvideSapAuth(module, sapManagerProvider.get());
  }

  public static SapAuthFactory create(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider) {
    return new SapAuthFactory(module, sapManagerProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createMultipleObjectsDetector(SapManager)}.
   */
  public static ObjectDetector proxyProvideSapAuth(SdkDependencyModule instance,
      SapManager sapManager) {
    // Null from the module produces a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createMultipleObjectsDetector(sapManager));
  }
}
