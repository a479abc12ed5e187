/*
 * Writes the cameraUiSettings field of a BaseCameraActivity. The value comes from a provider in
 * injectMembers, or from the caller through the static injectCameraUiSettings. Subclass injectors
 * reuse the static method, so the base-class field is set in one place before they fill their own
 * fields.
 */
package io.gallero.sdk.ui.view.base;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;

import dagger.MembersInjector;
/**
 * Writes cameraUiSettings on BaseCameraActivity. The activity injectors for barcode, document, check,
 * cropping and generic document screens all call injectCameraUiSettings here.
 */
@DaggerGenerated
@QualifierMetadata
public final class NFBaseActivityMembersInjector implements MembersInjector<BaseCameraActivity> {
  private final Provider<CameraUiSettings> cameraUiSettingsProvider;

  public NFBaseActivityMembersInjector(Provider<CameraUiSettings> cameraUiSettingsProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
  }

  public static MembersInjector<BaseCameraActivity> create(
      Provider<CameraUiSettings> cameraUiSettingsProvider) {
    return new NFBaseActivityMembersInjector(cameraUiSettingsProvider);
  }

  @Override
  public void injectMembers(BaseCameraActivity instance) {
    injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
  }

  @InjectedFieldSignature("io.gallero.sdk.ui.view.base.BaseCameraActivity.cameraUiSettings")
  public static void injectCameraUiSettings(BaseCameraActivity instance,
      CameraUiSettings cameraUiSettings) {
    // Whatever the caller passes, null included, replaces any earlier value. The field must be
    // reachable from this package.
    instance.cameraUiSettings = cameraUiSettings;
  }
}
