package io.gallero.sdk.ui.view.camera;

import aj.c_2;

import androidx.lifecycle.m1_2;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import p6.g_2;

/**
 * Fills BaseDocumentScannerActivity: first the inherited camera settings through
 * NFBaseActivityMembersInjector, then its own factory field.
 */
@e_2
@r_2
public final class BaseDocumentScannerActivityMembersInjector implements g_2<BaseDocumentScannerActivity> {
  private final c_2<CameraUiSettings> cameraUiSettingsProvider;

  private final c_2<m1_2.b_2> factoryProvider;

  public BaseDocumentScannerActivityMembersInjector(
      c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static g_2<BaseDocumentScannerActivity> create(
      c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider) {
    return new BaseDocumentScannerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void a(BaseDocumentScannerActivity instance) {
    // Both get() calls happen on every injection, settings first. A null instance fails only after
    // the settings provider has already been queried.
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @j_2("io.gallero.sdk.ui.view.camera.BaseDocumentScannerActivity.factory")
  public static void injectFactory(BaseDocumentScannerActivity instance, m1_2.b_2 factory) {
    instance.factory = factory;
  }
}
