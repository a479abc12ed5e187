package io.gallero.sdk.ui.view.base;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;

import p6.g_2;

/**
 * Writes cameraUiSettings on NFBaseActivity. The activity injectors for barcode, document, check,
 * cropping and generic document screens all call injectCameraUiSettings here.
 */
@e_2
@r_2
public final class NFBaseActivityMembersInjector implements g_2<NFBaseActivity> {
  private final c_2<CameraUiSettings> cameraUiSettingsProvider;

  public NFBaseActivityMembersInjector(c_2<CameraUiSettings> cameraUiSettingsProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
  }

  public static g_2<NFBaseActivity> create(
      c_2<CameraUiSettings> cameraUiSettingsProvider) {
    return new NFBaseActivityMembersInjector(cameraUiSettingsProvider);
  }

  @Override
  public void a(NFBaseActivity instance) {
    injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
  }

  /**
   * Public and static so subclass injectors can set the inherited field without an instance of
   * this class.
   */
  @j_2("io.gallero.sdk.ui.view.base.NFBaseActivity.cameraUiSettings")
  public static void injectCameraUiSettings(NFBaseActivity instance,
      CameraUiSettings cameraUiSettings) {
    instance.cameraUiSettings = cameraUiSettings;
  }
}
