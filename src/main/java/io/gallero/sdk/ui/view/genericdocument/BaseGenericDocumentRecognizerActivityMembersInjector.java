/*
 * Sets camera UI settings and a view-model factory on a BaseGenericDocumentRecognizerActivity, one
 * value per provider per injectMembers call. The settings are written through
 * NFBaseActivityMembersInjector.injectCameraUiSettings, so the activity must be a
 * BaseCameraActivity. The factory goes into the viewModelFactory field through injectFactory,
 * which can also be called directly with a ready factory.
 */
package io.gallero.sdk.ui.view.genericdocument;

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
public final class BaseGenericDocumentRecognizerActivityMembersInjector implements MembersInjector<BaseGenericDocumentRecognizerActivity> {
  private final Provider<CameraUiSettings> cameraUiSettingsProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BaseGenericDocumentRecognizerActivityMembersInjector(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BaseGenericDocumentRecognizerActivity> create(
      Provider<CameraUiSettings> cameraUiSettingsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BaseGenericDocumentRecognizerActivityMembersInjector(cameraUiSettingsProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BaseGenericDocumentRecognizerActivity instance) {
    // Settings first, then the factory; neither value is checked for null.
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("io.gallero.sdk.ui.view.genericdocument.BaseGenericDocumentRecognizerActivity.viewModelFactory")
  public static void injectFactory(BaseGenericDocumentRecognizerActivity instance,
      ViewModelProvider.Factory factory) {
    // The field name differs from the method name, and a later call overwrites the earlier
    // factory.
    instance.viewModelFactory = factory;
  }
}
