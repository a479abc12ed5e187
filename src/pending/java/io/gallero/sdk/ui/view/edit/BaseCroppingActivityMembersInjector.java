package io.gallero.sdk.ui.view.edit;

import aj.c_2;

import androidx.lifecycle.m1_2;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

import io.gallero.sap.SapManager;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import p6.g_2;

/**
 * Injects three fields into BaseCroppingActivity: the inherited camera settings, the factory and
 * the SapManager.
 */
@e_2
@r_2
public final class BaseCroppingActivityMembersInjector implements g_2<BaseCroppingActivity> {
  private final c_2<CameraUiSettings> cameraUiSettingsProvider;

  private final c_2<m1_2.b_2> factoryProvider;

  private final c_2<SapManager> sapManagerProvider;

  public BaseCroppingActivityMembersInjector(c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider, c_2<SapManager> sapManagerProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
    this.sapManagerProvider = sapManagerProvider;
  }

  public static g_2<BaseCroppingActivity> create(
      c_2<CameraUiSettings> cameraUiSettingsProvider, c_2<m1_2.b_2> factoryProvider,
      c_2<SapManager> sapManagerProvider) {
    return new BaseCroppingActivityMembersInjector(cameraUiSettingsProvider, factoryProvider, sapManagerProvider);
  }

  @Override
  public void a(BaseCroppingActivity instance) {
    // Fields are set in this order on every call: settings, factory, SapManager. If a get()
    // throws, fields already assigned stay set and the later ones keep their previous values.
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectSapManager(instance, sapManagerProvider.get());
  }

  @j_2("io.gallero.sdk.ui.view.edit.BaseCroppingActivity.factory")
  public static void injectFactory(BaseCroppingActivity instance, m1_2.b_2 factory) {
    instance.factory = factory;
  }

  /**
   * Public and static, so the SapManager can be set on its own without touching the other two
   * fields.
   */
  @j_2("io.gallero.sdk.ui.view.edit.BaseCroppingActivity.sapManager")
  public static void injectSapManager(BaseCroppingActivity instance, SapManager sapManager) {
    instance.sapManager = sapManager;
  }
}
