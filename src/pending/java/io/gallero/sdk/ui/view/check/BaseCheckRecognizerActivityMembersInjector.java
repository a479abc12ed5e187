package io.gallero.sdk.ui.view.check;

import aj.c_2;

import androidx.lifecycle.m1_2;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import p6.g_2;

/**
 * Injects BaseCheckRecognizerActivity. The inherited cameraUiSettings goes through
 * NFBaseActivityMembersInjector, and the factory field is set here.
 */
@e_2
@r_2
public final class BaseCheckRecognizerActivityMembersInjector implements g_2<BaseCheckRecognizerActivity> {
  private final c_2<CameraUiSettings> cameraUiSettingsProvider;

  private final c_2<m1_2.b_2> factoryProvider;

  public BaseCheckRecognizerActivityMembersInjector(
      c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static g_2<BaseCheckRecognizerActivity> create(
      c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider) {
    return new BaseCheckRecognizerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void a(BaseCheckRecognizerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @j_2("io.gallero.sdk.ui.view.check.BaseCheckRecognizerActivity.factory")
  public static void injectFactory(BaseCheckRecognizerActivity instance, m1_2.b_2 factory) {
    // Direct assignment, so factory must stay non-private and reachable from this package.
    // Whatever is passed, null included, replaces the current value.
    instance.factory = factory;
  }
}
