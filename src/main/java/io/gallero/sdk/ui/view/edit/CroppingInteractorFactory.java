/*
 * Builds EditPolygonViewModel instances for Dagger from a Page, a CropAndRotateUseCase, a
 * DetectPolygonOnPageUseCase and a DispatchersProvider. get() takes one value from each provider
 * and calls the static newInstance, which passes them to the view-model constructor in that order.
 * Nothing is kept between calls, so each get() yields a new view model holding whatever Page the
 * provider returns at that moment.
 */
package io.gallero.sdk.ui.view.edit;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.persistence.Page;
import io.gallero.sdk.ui.view.interactor.CropAndRotateUseCase;
import io.gallero.sdk.ui.view.interactor.DetectPolygonOnPageUseCase;

import dispatchers.DispatchersProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CroppingInteractorFactory implements Factory<EditPolygonViewModel> {
  private final Provider<Page> pageProvider;

  private final Provider<CropAndRotateUseCase> cropInteractorProvider;

  private final Provider<DetectPolygonOnPageUseCase> polygonInteractorProvider;

  /**
   * Holds the DispatchersProvider that becomes the view model's last constructor argument.
   */
  private final Provider<DispatchersProvider> analyticsProvider;

  public CroppingInteractorFactory(Provider<Page> pageProvider,
      Provider<CropAndRotateUseCase> cropInteractorProvider,
      Provider<DetectPolygonOnPageUseCase> polygonInteractorProvider,
      Provider<DispatchersProvider> analyticsProvider) {
    this.pageProvider = pageProvider;
    this.cropInteractorProvider = cropInteractorProvider;
    this.polygonInteractorProvider = polygonInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditPolygonViewModel get() {
    // The Page is read from its provider on every get(). Two view models built at different times
    // therefore hold different pages if that provider returns different ones.
    return newInstance(pageProvider.get(), cropInteractorProvider.get(), polygonInteractorProvider.get(), analyticsProvider.get());
  }

  public static CroppingInteractorFactory create(Provider<Page> pageProvider,
      Provider<CropAndRotateUseCase> cropInteractorProvider,
      Provider<DetectPolygonOnPageUseCase> polygonInteractorProvider,
      Provider<DispatchersProvider> analyticsProvider) {
    return new CroppingInteractorFactory(pageProvider, cropInteractorProvider, polygonInteractorProvider, analyticsProvider);
  }

  public static EditPolygonViewModel newInstance(Page page,
      CropAndRotateUseCase cropInteractor, DetectPolygonOnPageUseCase polygonInteractor,
      DispatchersProvider analytics) {
    // Parameter order must match the EditPolygonViewModel constructor. All four types differ, so a
    // swap is caught at compile time.
    return new EditPolygonViewModel(page, cropInteractor, polygonInteractor, analytics);
  }
}
