/*
 * Creates a PdfPageExtractor by passing a page manager and a file store to
 * SdkDependencyModule.createPageFileProcessor. Both providers are stored by the constructor and
 * first called in get. Every get call resolves them again and runs the module method again, so no
 * extractor is kept here.
 */
package io.gallero.sdk.di;

import dagger.internal.Preconditions;
import app.encryptedfiles.FileStore;
import javax.inject.Provider;
import io.gallero.sdk.persistence.PageManager;
import app.pageprocess.PdfPageExtractor;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class PageSaverFactory implements dagger.internal.Factory<PdfPageExtractor> {
  private final SdkDependencyModule module;

  private final Provider<PageManager> pageFileStorageProvider;

  private final Provider<FileStore> fileIOProcessorProvider;

  public PageSaverFactory(SdkDependencyModule module,
      Provider<PageManager> pageFileStorageProvider,
      Provider<FileStore> fileIOProcessorProvider) {
    this.module = module;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  public static PageSaverFactory create(SdkDependencyModule module,
      Provider<PageManager> pageFileStorageProvider,
      Provider<FileStore> fileIOProcessorProvider) {
    return new PageSaverFactory(module, pageFileStorageProvider, fileIOProcessorProvider);
  }

  public static PdfPageExtractor providePageSaver(SdkDependencyModule instance,
      PageManager pageFileStorage, FileStore fileIOProcessor) {
    // Page manager first, file store second, as createPageFileProcessor takes them. A null return
    // raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPageFileProcessor(pageFileStorage, fileIOProcessor));
  }

  @Override
  public PdfPageExtractor get() {
    // The PageManager is obtained before the FileStore, because arguments are evaluated left to
    // right.
    return providePageSaver(module, pageFileStorageProvider.get(), fileIOProcessorProvider.get());
  }
}
