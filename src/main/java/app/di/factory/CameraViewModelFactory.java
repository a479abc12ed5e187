/*
 * Builds a ViewModel by taking one instance from each of six providers and passing them, in field
 * order, to the module's provideCameraViewModel. The component obtains the factory through create
 * and calls get whenever the binding is needed. get resolves the providers and delegates to the
 * static provideViewModel, which other code can also call directly with instances it already has.
 * The module and the providers are final fields set once in the constructor and shared by every
 * get call.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;
import javax.inject.Provider;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.ui.view.interactor.DraftPageFilterUseCase;
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase;
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase;
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver;

/**
 * The PerFragment scope named here is recorded for the component to apply; the factory itself
 * caches nothing, so scoping has to happen around it.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class CameraViewModelFactory implements Factory<ViewModel> {
  /**
   * The module does the actual construction; this factory only gathers its arguments.
   */
  private final CameraViewModelModule module;

  private final Provider<ContourDetector> contourDetector;

  private final Provider<TakenPictureSaver> interactor;

  private final Provider<DraftPageFilterUseCase> secondInteractor;

  private final Provider<RemoveDraftPageUseCase> thirdInteractor;

  private final Provider<FinalizePagesUseCase> fourthInteractor;

  private final Provider<DispatchersProvider> fifthDependency;

  /**
   * Only stores the providers without calling them, so no dependency is created before get runs.
   */
  public CameraViewModelFactory(CameraViewModelModule module,
      Provider<ContourDetector> contourDetector,
      Provider<TakenPictureSaver> interactor,
      Provider<DraftPageFilterUseCase> secondInteractor,
      Provider<RemoveDraftPageUseCase> thirdInteractor,
      Provider<FinalizePagesUseCase> fourthInteractor,
      Provider<DispatchersProvider> fifthDependency) {
    this.module = module;
    this.contourDetector = contourDetector;
    this.interactor = interactor;
    this.secondInteractor = secondInteractor;
    this.thirdInteractor = thirdInteractor;
    this.fourthInteractor = fourthInteractor;
    this.fifthDependency = fifthDependency;
  }

  /**
   * Static entry point used by the component; same result as calling the constructor.
   */
  public static CameraViewModelFactory create(CameraViewModelModule module,
      Provider<ContourDetector> contourDetector,
      Provider<TakenPictureSaver> interactor,
      Provider<DraftPageFilterUseCase> secondInteractor,
      Provider<RemoveDraftPageUseCase> thirdInteractor,
      Provider<FinalizePagesUseCase> fourthInteractor,
      Provider<DispatchersProvider> fifthDependency) {
    return new CameraViewModelFactory(module, contourDetector, interactor, secondInteractor, thirdInteractor, fourthInteractor, fifthDependency);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * from provideCameraViewModel fails here rather than reaching the caller of get.
   */
  public static ViewModel provideViewModel(CameraViewModelModule module,
      ContourDetector contourDetector,
      TakenPictureSaver interactor,
      DraftPageFilterUseCase secondInteractor,
      RemoveDraftPageUseCase thirdInteractor,
      FinalizePagesUseCase fourthInteractor,
      DispatchersProvider fifthDependency) {
    return Preconditions.checkNotNullFromProvides(module.provideCameraViewModel(contourDetector, interactor, secondInteractor, thirdInteractor, fourthInteractor, fifthDependency));
  }

  @Override
  public ViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, and
    // each call asks all six again; whether the same instances come back depends on how those
    // providers are bound.
    return provideViewModel(module, contourDetector.get(), interactor.get(), secondInteractor.get(), thirdInteractor.get(), fourthInteractor.get(), fifthDependency.get());
  }
}
