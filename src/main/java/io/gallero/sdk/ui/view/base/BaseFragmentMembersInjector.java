/*
 * Writes the cameraUiSettings field of a BaseFragment from one provider. injectMembers asks the
 * provider for a value on each call and hands it to the static injectCameraUiSettings. Other code
 * can also call that method to set the field without a provider.
 */
package io.gallero.sdk.ui.view.base;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.ui.camera.CameraUiSettings;

import dagger.MembersInjector;
@DaggerGenerated
@QualifierMetadata
public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<CameraUiSettings> cameraUiSettingsProvider;

  public BaseFragmentMembersInjector(Provider<CameraUiSettings> cameraUiSettingsProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<CameraUiSettings> cameraUiSettingsProvider) {
    return new BaseFragmentMembersInjector(cameraUiSettingsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
  }

  @InjectedFieldSignature("io.gallero.sdk.ui.view.base.BaseFragment.cameraUiSettings")
  public static void injectCameraUiSettings(BaseFragment instance,
      CameraUiSettings cameraUiSettings) {
    // Plain field write with no null check. cameraUiSettings must be visible within this package
    // for this assignment to compile.
    instance.cameraUiSettings = cameraUiSettings;
  }
}
