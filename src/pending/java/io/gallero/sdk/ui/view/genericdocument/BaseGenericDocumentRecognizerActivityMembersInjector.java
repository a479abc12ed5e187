package io.gallero.sdk.ui.view.genericdocument;

import aj.c_2;

import androidx.lifecycle.m1_2;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import p6.g_2;

/**
 * Injects BaseGenericDocumentRecognizerActivity. cameraUiSettings is declared on NFBaseActivity,
 * so it is set through that injector's static method.
 */
@e_2
@r_2
public final class BaseGenericDocumentRecognizerActivityMembersInjector implements g_2<BaseGenericDocumentRecognizerActivity> {
  private final c_2<CameraUiSettings> cameraUiSettingsProvider;

  private final c_2<m1_2.b_2> factoryProvider;

  public BaseGenericDocumentRecognizerActivityMembersInjector(
      c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static g_2<BaseGenericDocumentRecognizerActivity> create(
      c_2<CameraUiSettings> cameraUiSettingsProvider,
      c_2<m1_2.b_2> factoryProvider) {
    return new BaseGenericDocumentRecognizerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void a(BaseGenericDocumentRecognizerActivity instance) {
    // Providers are queried anew on each call, settings before factory, and nothing is cached
    // between injections.
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @j_2("io.gallero.sdk.ui.view.genericdocument.BaseGenericDocumentRecognizerActivity.factory")
  public static void injectFactory(BaseGenericDocumentRecognizerActivity instance,
      m1_2.b_2 factory) {
    instance.factory = factory;
  }
}
