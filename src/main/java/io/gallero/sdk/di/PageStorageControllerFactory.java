/*
 * Assembles the persistence-package PageProcessor from five provided inputs through
 * SdkDependencyModule.createPageStorageProcessor. Construction only stores the module and the
 * providers, so no input is created until get runs. Each get call fetches every input again and
 * calls the module again, and no result is cached in this class. The ScopeMetadata annotation
 * carries no scope, which marks the binding as unscoped.
 */
package io.gallero.sdk.di;

import dagger.internal.Preconditions;
import app.encryptedfiles.ImageFileIOProcessor;
import app.imaging.BitmapProcessor;
import javax.inject.Provider;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.PageProcessor;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;

/**
 * Supplies io.gallero.sdk.persistence.PageProcessor via createPageStorageProcessor. Do not confuse
 * it with pageprocess.PageProcessor from PageProcessorFactory, which takes a different set of
 * inputs.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class PageStorageControllerFactory implements dagger.internal.Factory<PageProcessor> {
  private final SdkDependencyModule module;

  private final Provider<ContourDetector> contourDetectorProvider;

  /**
   * Page storage and its settings come from separate providers, so each is resolved on its own
   * when get runs.
   */
  private final Provider<PageStorage> pageStorageProvider;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  private final Provider<BitmapProcessor> imageProcessorProvider;

  /**
   * Image-specific file processor, supplied last to match the final parameter of
   * createPageStorageProcessor.
   */
  private final Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  public PageStorageControllerFactory(SdkDependencyModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<PageStorage> pageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<BitmapProcessor> imageProcessorProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    this.module = module;
    this.contourDetectorProvider = contourDetectorProvider;
    this.pageStorageProvider = pageStorageProvider;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.imageFileIOProcessorProvider = imageFileIOProcessorProvider;
  }

  public static PageStorageControllerFactory create(SdkDependencyModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<PageStorage> pageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<BitmapProcessor> imageProcessorProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    // Static entry point that only wraps the providers; calling it creates none of the five
    // inputs.
    return new PageStorageControllerFactory(module, contourDetectorProvider, pageStorageProvider, pageStorageSettingsProvider, imageProcessorProvider, imageFileIOProcessorProvider);
  }

  /**
   * Takes the contour detector, page storage, its settings, the bitmap processor and ImageFileIOProcessor,
   * in the order the module method expects. All five types differ, so a swap fails to compile.
   */
  public static PageProcessor providePageStorageController(SdkDependencyModule instance,
      ContourDetector contourDetector, PageStorage pageStorage,
      PageStorageSettings pageStorageSettings, BitmapProcessor imageProcessor,
      ImageFileIOProcessor imageFileIOProcessor) {
    // If createPageStorageProcessor returns null, checkNotNullFromProvides throws
    // NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.createPageStorageProcessor(contourDetector, pageStorage, pageStorageSettings, imageProcessor, imageFileIOProcessor));
  }

  @Override
  public PageProcessor get() {
    // Providers are called left to right in parameter order: the contour detector is created first
    // and the ImageFileIOProcessor last, before the module method runs.
    return providePageStorageController(module, contourDetectorProvider.get(), pageStorageProvider.get(), pageStorageSettingsProvider.get(), imageProcessorProvider.get(), imageFileIOProcessorProvider.get());
  }
}
