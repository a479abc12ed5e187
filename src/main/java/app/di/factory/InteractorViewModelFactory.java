/*
 * Builds the camera-permission ViewModel by handing a CheckCameraPermissionUseCase to the module's
 * provideCameraPermissionViewModel. get() resolves the use case from its provider on every call,
 * then goes through the static provide. There, a null from the module becomes a
 * NullPointerException. No ViewModel is kept between calls.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

@ScopeMetadata(
    "io.gallero.sdk.ui.di.PerFragment"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InteractorViewModelFactory implements Factory<ViewModel> {
  private final CameraPermissionViewModelModule module;

  // Asked once per get(); any failure there propagates before the module is reached.
  private final Provider<CheckCameraPermissionUseCase> interactorProvider;

  public InteractorViewModelFactory(CameraPermissionViewModelModule module,
      Provider<CheckCameraPermissionUseCase> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ViewModel get() {
    return provide(module, interactorProvider.get());
  }

  public static InteractorViewModelFactory create(CameraPermissionViewModelModule module,
      Provider<CheckCameraPermissionUseCase> interactorProvider) {
    return new InteractorViewModelFactory(module, interactorProvider);
  }

  // Static, so the same construction path serves both get() and callers that already hold a use
  // case.
  public static ViewModel provide(CameraPermissionViewModelModule module,
      CheckCameraPermissionUseCase interactor) {
    return Preconditions.checkNotNullFromProvides(module.provideCameraPermissionViewModel(interactor));
  }
}
