package io.gallero.sdk.ui.view.camera;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.ui.view.interactor.DraftPageFilterUseCase;
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase;
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase;
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver;

import coroutines.DispatchersProvider;

/**
 * Creates a new DocumentScannerCameraViewModel on every get(), querying all six providers each
 * time.
 */
@e_2
@r_2
@s_2
public final class DocumentScannerInteractorFactory implements h_2<DocumentScannerCameraViewModel> {
  private final c_2<ContourDetector> contourDetectorProvider;

  /**
   * The field names do not describe what each one supplies. This one yields the TakenPictureSaver.
   * The camera, page and frame fields yield the draft filter, remove and finalize use cases.
   */
  private final c_2<TakenPictureSaver> detectorInteractorProvider;

  private final c_2<DraftPageFilterUseCase> cameraInteractorProvider;

  private final c_2<RemoveDraftPageUseCase> pageInteractorProvider;

  private final c_2<FinalizePagesUseCase> frameInteractorProvider;

  private final c_2<DispatchersProvider> settingsProvider;

  public DocumentScannerInteractorFactory(c_2<ContourDetector> contourDetectorProvider,
      c_2<TakenPictureSaver> detectorInteractorProvider,
      c_2<DraftPageFilterUseCase> cameraInteractorProvider,
      c_2<RemoveDraftPageUseCase> pageInteractorProvider,
      c_2<FinalizePagesUseCase> frameInteractorProvider,
      c_2<DispatchersProvider> settingsProvider) {
    this.contourDetectorProvider = contourDetectorProvider;
    this.detectorInteractorProvider = detectorInteractorProvider;
    this.cameraInteractorProvider = cameraInteractorProvider;
    this.pageInteractorProvider = pageInteractorProvider;
    this.frameInteractorProvider = frameInteractorProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DocumentScannerCameraViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order,
    // starting with the contour detector.
    return newInstance(contourDetectorProvider.get(), detectorInteractorProvider.get(), cameraInteractorProvider.get(), pageInteractorProvider.get(), frameInteractorProvider.get(), settingsProvider.get());
  }

  public static DocumentScannerInteractorFactory create(
      c_2<ContourDetector> contourDetectorProvider,
      c_2<TakenPictureSaver> detectorInteractorProvider,
      c_2<DraftPageFilterUseCase> cameraInteractorProvider,
      c_2<RemoveDraftPageUseCase> pageInteractorProvider,
      c_2<FinalizePagesUseCase> frameInteractorProvider,
      c_2<DispatchersProvider> settingsProvider) {
    return new DocumentScannerInteractorFactory(contourDetectorProvider, detectorInteractorProvider, cameraInteractorProvider, pageInteractorProvider, frameInteractorProvider, settingsProvider);
  }

  /**
   * Arguments are passed by position. Reordering the view model constructor requires the same
   * reordering here and in get().
   */
  public static DocumentScannerCameraViewModel newInstance(ContourDetector contourDetector,
      TakenPictureSaver detectorInteractor, DraftPageFilterUseCase cameraInteractor,
      RemoveDraftPageUseCase pageInteractor, FinalizePagesUseCase frameInteractor,
      DispatchersProvider settings) {
    return new DocumentScannerCameraViewModel(contourDetector, detectorInteractor, cameraInteractor, pageInteractor, frameInteractor, settings);
  }
}
