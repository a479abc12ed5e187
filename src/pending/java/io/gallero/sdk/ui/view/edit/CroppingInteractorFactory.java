package io.gallero.sdk.ui.view.edit;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import io.gallero.sdk.persistence.Page;
import io.gallero.sdk.ui.view.interactor.CropAndRotateUseCase;
import io.gallero.sdk.ui.view.interactor.DetectPolygonOnPageUseCase;

import coroutines.DispatchersProvider;

/**
 * Each get() builds a new EditPolygonViewModel and asks pageProvider for the Page again, so the
 * page is whatever the provider returns at that moment.
 */
@e_2
@r_2
@s_2
public final class CroppingInteractorFactory implements h_2<EditPolygonViewModel> {
  private final c_2<Page> pageProvider;

  private final c_2<CropAndRotateUseCase> cropInteractorProvider;

  private final c_2<DetectPolygonOnPageUseCase> polygonInteractorProvider;

  /**
   * Despite its name, this field supplies the DispatchersProvider passed as the view model's last
   * argument.
   */
  private final c_2<DispatchersProvider> analyticsProvider;

  public CroppingInteractorFactory(c_2<Page> pageProvider,
      c_2<CropAndRotateUseCase> cropInteractorProvider,
      c_2<DetectPolygonOnPageUseCase> polygonInteractorProvider,
      c_2<DispatchersProvider> analyticsProvider) {
    this.pageProvider = pageProvider;
    this.cropInteractorProvider = cropInteractorProvider;
    this.polygonInteractorProvider = polygonInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditPolygonViewModel get() {
    return newInstance(pageProvider.get(), cropInteractorProvider.get(), polygonInteractorProvider.get(), analyticsProvider.get());
  }

  public static CroppingInteractorFactory create(c_2<Page> pageProvider,
      c_2<CropAndRotateUseCase> cropInteractorProvider,
      c_2<DetectPolygonOnPageUseCase> polygonInteractorProvider,
      c_2<DispatchersProvider> analyticsProvider) {
    return new CroppingInteractorFactory(pageProvider, cropInteractorProvider, polygonInteractorProvider, analyticsProvider);
  }

  /**
   * Arguments go by position: page, crop use case, polygon use case, dispatchers. Keep them in
   * step with the EditPolygonViewModel constructor.
   */
  public static EditPolygonViewModel newInstance(Page page,
      CropAndRotateUseCase cropInteractor, DetectPolygonOnPageUseCase polygonInteractor,
      DispatchersProvider analytics) {
    return new EditPolygonViewModel(page, cropInteractor, polygonInteractor, analytics);
  }
}
