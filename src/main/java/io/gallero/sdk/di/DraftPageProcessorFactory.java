/*
 * Supplies a DraftDocumentProcessor by passing a DraftPageStorageImpl, a ContourDetector and a
 * BitmapProcessor to SdkDependencyModule.createDraftPageProcessor. The first two types are
 * produced by DraftPageFileStorageFactory and ContourDetectorFactory in this package. The binding
 * is unscoped, so each get() resolves all three providers and runs the module method again.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import app.imaging.BitmapProcessor;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.DraftPageStorageImpl;
import app.pageprocess.DraftDocumentProcessor;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DraftPageProcessorFactory implements Factory<DraftDocumentProcessor> {
  private final SdkDependencyModule module;

  private final Provider<DraftPageStorageImpl> draftPageFileStorageProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<BitmapProcessor> imageProcessorProvider;

  public DraftPageProcessorFactory(
      SdkDependencyModule module,
      Provider<DraftPageStorageImpl> draftPageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<BitmapProcessor> imageProcessorProvider) {
    this.module = module;
    this.draftPageFileStorageProvider = draftPageFileStorageProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
  }

  public static DraftPageProcessorFactory createPageProcessor(
      SdkDependencyModule module,
      Provider<DraftPageStorageImpl> draftPageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<BitmapProcessor> imageProcessorProvider) {
    // The providers are stored without being resolved, so constructing the factory calls none of
    // them.
    return new DraftPageProcessorFactory(module, draftPageFileStorageProvider, contourDetectorProvider, imageProcessorProvider);
  }

  public static DraftDocumentProcessor providePageProcessor(
      SdkDependencyModule instance, DraftPageStorageImpl draftPageFileStorage, ContourDetector contourDetector, BitmapProcessor imageProcessor) {
    // A null from createDraftPageProcessor is rejected with NullPointerException before any caller
    // sees it.
    return Preconditions.checkNotNullFromProvides(instance.createDraftPageProcessor(draftPageFileStorage, contourDetector, imageProcessor));
  }

  @Override
  public DraftDocumentProcessor get() {
    // Storage is resolved first, then the detector, then the bitmap processor. If one provider
    // throws, the later ones are not asked and the module is not called.
    return providePageProcessor(module, draftPageFileStorageProvider.get(), contourDetectorProvider.get(), imageProcessorProvider.get());
  }
}
