/*
 * Supplies CameraUiSettings from SdkDependencyModule.createCameraSettings, which takes no other
 * dependencies, so the module is the only state held.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CameraControllerFactory implements Factory<CameraUiSettings> {
  private final SdkDependencyModule module;

  public CameraControllerFactory(SdkDependencyModule module) {
    this.module = module;
  }

  @Override
  public CameraUiSettings get() {
    return provideCameraController(module);
  }

  public static CameraControllerFactory create(SdkDependencyModule module) {
    return new CameraControllerFactory(module);
  }

  public static CameraUiSettings provideCameraController(SdkDependencyModule instance) {
    // Each call asks the module again; a null result triggers a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createCameraSettings());
  }
}
