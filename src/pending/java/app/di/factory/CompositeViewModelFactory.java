package app.di.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.interactor.CropAndRotateUseCase;
import io.gallero.sdk.ui.view.interactor.DetectPolygonOnPageUseCase;

/**
 * Wires the edit view model from two use cases and the event bus. Both use-case factories carry no
 * scope, so each get() here may pass new use-case objects.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class CompositeViewModelFactory implements Factory<ViewModel> {
  private final PageEditViewModelModule module;

  private final Provider<CropAndRotateUseCase> contourInteractor;

  private final Provider<DetectPolygonOnPageUseCase> persistentInteractor;

  private final Provider<DispatchersProvider> eventBus;

  public CompositeViewModelFactory(PageEditViewModelModule module,
      Provider<CropAndRotateUseCase> contourInteractor,
      Provider<DetectPolygonOnPageUseCase> persistentInteractor,
      Provider<DispatchersProvider> eventBus) {
    this.module = module;
    this.contourInteractor = contourInteractor;
    this.persistentInteractor = persistentInteractor;
    this.eventBus = eventBus;
  }

  public static CompositeViewModelFactory create(PageEditViewModelModule module,
      Provider<CropAndRotateUseCase> contourInteractor,
      Provider<DetectPolygonOnPageUseCase> persistentInteractor,
      Provider<DispatchersProvider> eventBus) {
    return new CompositeViewModelFactory(module, contourInteractor, persistentInteractor, eventBus);
  }

  /**
   * The order must match provideEditViewModel: crop-and-rotate first, then polygon detection, then
   * the bus.
   */
  public static ViewModel provideViewModel(PageEditViewModelModule module,
      CropAndRotateUseCase contourInteractor,
      DetectPolygonOnPageUseCase persistentInteractor, DispatchersProvider eventBus) {
    return Preconditions.checkNotNullFromProvides(module.provideEditViewModel(contourInteractor, persistentInteractor, eventBus));
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, contourInteractor.get(), persistentInteractor.get(), eventBus.get());
  }
}
