package io.gallero.sdk.ui.view.base;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;

import p6.g_2;

/**
 * Sets cameraUiSettings on a BaseFragment. The field is assigned directly, so it must stay
 * non-private and visible from this package.
 */
@e_2
@r_2
public final class BaseFragmentMembersInjector implements g_2<BaseFragment> {
  private final c_2<CameraUiSettings> cameraUiSettingsProvider;

  public BaseFragmentMembersInjector(c_2<CameraUiSettings> cameraUiSettingsProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
  }

  public static g_2<BaseFragment> create(
      c_2<CameraUiSettings> cameraUiSettingsProvider) {
    return new BaseFragmentMembersInjector(cameraUiSettingsProvider);
  }

  @Override
  public void a(BaseFragment instance) {
    // get() is called on each injection, and its result, null included, is stored without checks.
    injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
  }

  @j_2("io.gallero.sdk.ui.view.base.BaseFragment.cameraUiSettings")
  public static void injectCameraUiSettings(BaseFragment instance,
      CameraUiSettings cameraUiSettings) {
    instance.cameraUiSettings = cameraUiSettings;
  }
}
