package io.gallero.sdk.ui.view.check;

import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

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

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BaseCheckRecognizerActivityMembersInjector(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BaseCheckRecognizerActivity> create(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BaseCheckRecognizerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BaseCheckRecognizerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("io.gallero.sdk.ui.view.check.BaseCheckRecognizerActivity.factory")
  public static void injectFactory(BaseCheckRecognizerActivity instance, ViewModelProvider.Factory factory) {
    // Direct assignment, so factory must stay non-private and reachable from this package.
    // Whatever is passed, null included, replaces the current value.
    instance.factory = factory;
  }
}
