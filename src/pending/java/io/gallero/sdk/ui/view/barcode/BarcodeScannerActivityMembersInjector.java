package io.gallero.sdk.ui.view.barcode;

import aj.c_2;

import androidx.lifecycle.m1_2;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import p6.g_2;

/**
 * Fills the injected fields of a BaseBarcodeScannerActivity. The camera settings field is
 * inherited from NFBaseActivity, so that injector's static writer sets it.
 */
@e_2
@r_2
public final class BarcodeScannerActivityMembersInjector implements g_2<BaseBarcodeScannerActivity> {
  private final c_2<CameraUiSettings> cameraUiSettingsProvider;

  private final c_2<m1_2.b_2> factoryProvider;

  public BarcodeScannerActivityMembersInjector(
      c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static g_2<BaseBarcodeScannerActivity> create(
      c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider) {
    return new BarcodeScannerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void a(BaseBarcodeScannerActivity instance) {
    // Settings are written before the factory. Both get() calls run on every injection, nothing is
    // cached here, and a null result is stored as is.
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @j_2("io.gallero.sdk.ui.view.barcode.BaseBarcodeScannerActivity.factory")
  public static void injectFactory(BaseBarcodeScannerActivity instance, m1_2.b_2 factory) {
    instance.factory = factory;
  }
}
