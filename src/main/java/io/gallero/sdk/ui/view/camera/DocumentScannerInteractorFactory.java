/*
 * Builds DocumentScannerCameraViewModel instances for Dagger from six providers: a
 * ContourDetector, a TakenPictureSaver, three page use cases (draft filter, draft removal,
 * finalize) and a DispatchersProvider. get() pulls one value from each provider and passes them to
 * the static newInstance. newInstance forwards them to the view-model constructor in the same
 * order. No view model is kept here, so each get() builds a new one.
 */
package io.gallero.sdk.ui.view.camera;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.ui.view.interactor.DraftPageFilterUseCase;
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase;
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase;
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver;

import dispatchers.DispatchersProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentScannerInteractorFactory implements Factory<DocumentScannerCameraViewModel> {
  private final Provider<ContourDetector> contourDetectorProvider;

  /**
   * Each provider yields the type in its declaration. detectorInteractorProvider gives the
   * TakenPictureSaver, cameraInteractorProvider the DraftPageFilterUseCase, pageInteractorProvider
   * the RemoveDraftPageUseCase, frameInteractorProvider the FinalizePagesUseCase and
   * settingsProvider the DispatchersProvider.
   */
  private final Provider<TakenPictureSaver> detectorInteractorProvider;

  private final Provider<DraftPageFilterUseCase> cameraInteractorProvider;

  private final Provider<RemoveDraftPageUseCase> pageInteractorProvider;

  private final Provider<FinalizePagesUseCase> frameInteractorProvider;

  private final Provider<DispatchersProvider> settingsProvider;

  public DocumentScannerInteractorFactory(Provider<ContourDetector> contourDetectorProvider,
      Provider<TakenPictureSaver> detectorInteractorProvider,
      Provider<DraftPageFilterUseCase> cameraInteractorProvider,
      Provider<RemoveDraftPageUseCase> pageInteractorProvider,
      Provider<FinalizePagesUseCase> frameInteractorProvider,
      Provider<DispatchersProvider> settingsProvider) {
    this.contourDetectorProvider = contourDetectorProvider;
    this.detectorInteractorProvider = detectorInteractorProvider;
    this.cameraInteractorProvider = cameraInteractorProvider;
    this.pageInteractorProvider = pageInteractorProvider;
    this.frameInteractorProvider = frameInteractorProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public DocumentScannerCameraViewModel get() {
    // Providers are queried left to right on each call. If one of them throws, construction stops
    // before any view model exists.
    return newInstance(contourDetectorProvider.get(), detectorInteractorProvider.get(), cameraInteractorProvider.get(), pageInteractorProvider.get(), frameInteractorProvider.get(), settingsProvider.get());
  }

  public static DocumentScannerInteractorFactory create(
      Provider<ContourDetector> contourDetectorProvider,
      Provider<TakenPictureSaver> detectorInteractorProvider,
      Provider<DraftPageFilterUseCase> cameraInteractorProvider,
      Provider<RemoveDraftPageUseCase> pageInteractorProvider,
      Provider<FinalizePagesUseCase> frameInteractorProvider,
      Provider<DispatchersProvider> settingsProvider) {
    return new DocumentScannerInteractorFactory(contourDetectorProvider, detectorInteractorProvider, cameraInteractorProvider, pageInteractorProvider, frameInteractorProvider, settingsProvider);
  }

  public static DocumentScannerCameraViewModel newInstance(ContourDetector contourDetector,
      TakenPictureSaver detectorInteractor, DraftPageFilterUseCase cameraInteractor,
      RemoveDraftPageUseCase pageInteractor, FinalizePagesUseCase frameInteractor,
      DispatchersProvider settings) {
    // Arguments are positional and must match the DocumentScannerCameraViewModel constructor. All
    // six parameter types differ, so swapping two of them fails to compile rather than passing the
    // wrong object.
    return new DocumentScannerCameraViewModel(contourDetector, detectorInteractor, cameraInteractor, pageInteractor, frameInteractor, settings);
  }
}
