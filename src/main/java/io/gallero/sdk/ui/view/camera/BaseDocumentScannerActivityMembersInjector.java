/*
 * Fills a BaseDocumentScannerActivity with camera UI settings and a view-model factory taken from
 * two providers. The settings go through NFBaseActivityMembersInjector, so the activity's type
 * must extend BaseCameraActivity. The factory field is set by this class's own static
 * injectFactory, which callers can also use directly.
 */
package io.gallero.sdk.ui.view.camera;

import javax.inject.Provider;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;

import dagger.MembersInjector;
@DaggerGenerated
@QualifierMetadata
public final class BaseDocumentScannerActivityMembersInjector implements MembersInjector<BaseDocumentScannerActivity> {
  private final Provider<CameraUiSettings> cameraUiSettingsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BaseDocumentScannerActivityMembersInjector(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BaseDocumentScannerActivity> create(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BaseDocumentScannerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BaseDocumentScannerActivity instance) {
    // One get() per provider per call; settings are written before the factory.
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("io.gallero.sdk.ui.view.camera.BaseDocumentScannerActivity.factory")
  public static void injectFactory(BaseDocumentScannerActivity instance, ViewModelProvider.Factory factory) {
    // Stored as given with no null check, replacing any factory set before.
    instance.factory = factory;
  }
}
