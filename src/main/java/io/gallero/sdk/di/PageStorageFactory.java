/*
 * Assembles a DraftPageStorageProcessor for Dagger from six dependencies: a ContourDetector, an
 * AbstractDraftPageStorage, a PageStorage, PageStorageSettings, a BitmapProcessor and an
 * ImageFileIOProcessor. Each sits behind a Provider and is resolved only when get runs, then the
 * static proxy hands all six with the SdkDependencyModule to createDraftPageStorage. Because no
 * scope is recorded, each get resolves every provider again and asks the module for another
 * result.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.encryptedfiles.ImageFileIOProcessor;
import app.imaging.BitmapProcessor;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.AbstractDraftPageStorage;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PageStorageFactory implements Factory<DraftPageStorageProcessor> {
  private final SdkDependencyModule module;

  private final Provider<ContourDetector> contourDetectorProvider;

  /**
   * This provider feeds the draftPageStorage argument and the next one feeds mainPageStorage, two
   * distinct storage types.
   */
  private final Provider<AbstractDraftPageStorage> draftPageStorageProvider;

  private final Provider<PageStorage> mainPageStorageProvider;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  /**
   * Passed to the module as the imageProcessor argument.
   */
  private final Provider<BitmapProcessor> imageProcessorProvider;

  private final Provider<ImageFileIOProcessor> imageFileIOProcessorProvider;

  public PageStorageFactory(SdkDependencyModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<AbstractDraftPageStorage> draftPageStorageProvider,
      Provider<PageStorage> mainPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<BitmapProcessor> imageProcessorProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    this.module = module;
    this.contourDetectorProvider = contourDetectorProvider;
    this.draftPageStorageProvider = draftPageStorageProvider;
    this.mainPageStorageProvider = mainPageStorageProvider;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.imageFileIOProcessorProvider = imageFileIOProcessorProvider;
  }

  @Override
  public DraftPageStorageProcessor get() {
    // Arguments are evaluated left to right, so the ContourDetector is resolved first and the
    // ImageFileIOProcessor last; if one provider throws, the later ones are not called and no
    // storage is built.
    return proxyProvidePageStorage(module, contourDetectorProvider.get(), draftPageStorageProvider.get(), mainPageStorageProvider.get(), pageStorageSettingsProvider.get(), imageProcessorProvider.get(), imageFileIOProcessorProvider.get());
  }

  /**
   * Static factory equivalent to the constructor; its six providers must be given in the
   * constructor's order.
   */
  public static PageStorageFactory create(SdkDependencyModule module,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<AbstractDraftPageStorage> draftPageStorageProvider,
      Provider<PageStorage> mainPageStorageProvider,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<BitmapProcessor> imageProcessorProvider,
      Provider<ImageFileIOProcessor> imageFileIOProcessorProvider) {
    return new PageStorageFactory(module, contourDetectorProvider, draftPageStorageProvider, mainPageStorageProvider, pageStorageSettingsProvider, imageProcessorProvider, imageFileIOProcessorProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createDraftPageStorage(ContourDetector,AbstractDraftPageStorage,PageStorage,PageStorageSettings,BitmapProcessor,ImageFileIOProcessor)}.
   */
  public static DraftPageStorageProcessor proxyProvidePageStorage(
      SdkDependencyModule instance, ContourDetector contourDetector,
      AbstractDraftPageStorage draftPageStorage, PageStorage mainPageStorage,
      PageStorageSettings pageStorageSettings, BitmapProcessor imageProcessor,
      ImageFileIOProcessor imageFileIOProcessor) {
    // Rejects a null from createDraftPageStorage with a NullPointerException instead of injecting
    // it.
    return Preconditions.checkNotNullFromProvides(instance.createDraftPageStorage(contourDetector, draftPageStorage, mainPageStorage, pageStorageSettings, imageProcessor, imageFileIOProcessor));
  }
}
