/*
 * Produces a DetectPolygonOnPageUseCase from a ContourDetector and a PageManager through the
 * module's provideDetectPolygonOnPageUseCase. The ScopeMetadata is empty, so the binding is
 * unscoped, and each get asks both providers again and builds a new use case. The same module type
 * also backs InteractorFactory and CompositeViewModelFactory, and CompositeViewModelFactory takes
 * this use case as an input.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.PageManager;
import io.gallero.sdk.ui.view.interactor.DetectPolygonOnPageUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersistentContourInteractorFactory implements Factory<DetectPolygonOnPageUseCase> {
  private final PageEditViewModelModule module;

  /**
   * Asked first on each get, before the page manager.
   */
  private final Provider<ContourDetector> contourDetector;

  private final Provider<PageManager> persistence;

  public PersistentContourInteractorFactory(PageEditViewModelModule module,
      Provider<ContourDetector> contourDetector,
      Provider<PageManager> persistence) {
    this.module = module;
    this.contourDetector = contourDetector;
    this.persistence = persistence;
  }

  public static PersistentContourInteractorFactory create(PageEditViewModelModule module,
      Provider<ContourDetector> contourDetector,
      Provider<PageManager> persistence) {
    return new PersistentContourInteractorFactory(module, contourDetector, persistence);
  }

  public static DetectPolygonOnPageUseCase provideInteractor(PageEditViewModelModule module,
      ContourDetector contourDetector,
      PageManager persistence) {
    // A null result from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideDetectPolygonOnPageUseCase(contourDetector, persistence));
  }

  @Override
  public DetectPolygonOnPageUseCase get() {
    return provideInteractor(module, contourDetector.get(), persistence.get());
  }
}
