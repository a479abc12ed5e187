/*
 * Fills the two injected fields of a BaseBarcodeScannerActivity from Dagger providers.
 * injectMembers takes one value from each provider per call. It writes the camera UI settings
 * through NFBaseActivityMembersInjector, which accepts only a BaseCameraActivity, so the barcode
 * activity must be one. It then writes the view-model factory field itself.
 */
package io.gallero.sdk.ui.view.barcode;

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
public final class BarcodeScannerActivityMembersInjector implements MembersInjector<BaseBarcodeScannerActivity> {
  private final Provider<CameraUiSettings> cameraUiSettingsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BarcodeScannerActivityMembersInjector(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BaseBarcodeScannerActivity> create(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BarcodeScannerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BaseBarcodeScannerActivity instance) {
    // Camera settings go in first and the factory second. Each call asks both providers again, so
    // whether an activity gets a shared or a fresh object depends on how those providers are
    // bound.
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("io.gallero.sdk.ui.view.barcode.BaseBarcodeScannerActivity.factory")
  public static void injectFactory(BaseBarcodeScannerActivity instance, ViewModelProvider.Factory factory) {
    // Stores the factory as given, with no null check. The field is assigned directly from this
    // package, so it cannot be private to BaseBarcodeScannerActivity.
    instance.factory = factory;
  }
}
