/*
 * Builds an app.pageprocess.PageProcessor from a page manager, a contour detector and a bitmap
 * processor through SdkDependencyModule.createPageProcessor. The providers are stored at
 * construction and called only inside get. Each get call resolves all three and invokes the module
 * again, so every call yields a result of the module method and nothing is cached in this class.
 */
package io.gallero.sdk.di;

import dagger.internal.Preconditions;
import app.imaging.BitmapProcessor;
import javax.inject.Provider;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.PageManager;
import app.pageprocess.PageProcessor;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class PageProcessorFactory implements dagger.internal.Factory<PageProcessor> {
  private final SdkDependencyModule module;

  private final Provider<PageManager> pageFileStorageProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<BitmapProcessor> imageProcessorProvider;

  public PageProcessorFactory(SdkDependencyModule module,
      Provider<PageManager> pageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<BitmapProcessor> imageProcessorProvider) {
    this.module = module;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
  }

  public static PageProcessorFactory create(SdkDependencyModule module,
      Provider<PageManager> pageFileStorageProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<BitmapProcessor> imageProcessorProvider) {
    return new PageProcessorFactory(module, pageFileStorageProvider, contourDetectorProvider, imageProcessorProvider);
  }

  public static PageProcessor providePageProcessor(SdkDependencyModule instance,
      PageManager pageFileStorage, ContourDetector contourDetector,
      BitmapProcessor imageProcessor) {
    // Inputs go to createPageProcessor in parameter order. A null result makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPageProcessor(pageFileStorage, contourDetector, imageProcessor));
  }

  @Override
  public PageProcessor get() {
    // The PageManager provider is called first, then the ContourDetector and the BitmapProcessor,
    // following Java's left-to-right argument evaluation.
    return providePageProcessor(module, pageFileStorageProvider.get(), contourDetectorProvider.get(), imageProcessorProvider.get());
  }
}
