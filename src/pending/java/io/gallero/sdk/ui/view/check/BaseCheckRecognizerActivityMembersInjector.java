package io.gallero.sdk.ui.view.check;

import javax.inject.Provider;
import androidx.lifecycle.m1_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import dagger.MembersInjector;
/**
 * Injects BaseCheckRecognizerActivity. The inherited cameraUiSettings goes through
 * NFBaseActivityMembersInjector, and the factory field is set here.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseCheckRecognizerActivityMembersInjector implements MembersInjector<BaseCheckRecognizerActivity> {
  private final Provider<CameraUiSettings> cameraUiSettingsProvider;

  private final Provider<m1_2.b_2> factoryProvider;

  public BaseCheckRecognizerActivityMembersInjector(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<m1_2.b_2> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BaseCheckRecognizerActivity> create(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<m1_2.b_2> factoryProvider) {
    return new BaseCheckRecognizerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void a(BaseCheckRecognizerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("io.gallero.sdk.ui.view.check.BaseCheckRecognizerActivity.factory")
  public static void injectFactory(BaseCheckRecognizerActivity instance, m1_2.b_2 factory) {
    // Direct assignment, so factory must stay non-private and reachable from this package.
    // Whatever is passed, null included, replaces the current value.
    instance.factory = factory;
  }
}
