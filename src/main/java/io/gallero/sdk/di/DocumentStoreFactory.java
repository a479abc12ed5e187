/*
 * Builds a DocumentStoreComposer for Dagger by pulling a DocumentFileStorage and a PageManager
 * from their providers and passing them to createJpegComposer on SdkDependencyModule. get resolves
 * both providers on every call, in that order, then defers to the static proxy, which rejects a
 * null result.
 */
package io.gallero.sdk.di;

import composer.DocumentStoreComposer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.persistence.DocumentFileStorage;
import io.gallero.sdk.persistence.PageManager;
import javax.inject.Provider;

/**
 * No scope is recorded, so each get calls the module again and nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentStoreFactory implements Factory<DocumentStoreComposer> {
  private final SdkDependencyModule module;

  private final Provider<DocumentFileStorage> documentStoreStrategyProvider;

  private final Provider<PageManager> pageFileStorageProvider;

  public DocumentStoreFactory(
      SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<PageManager> pageFileStorageProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
  }

  @Override
  public DocumentStoreComposer get() {
    // Resolving the providers here rather than in the constructor defers fetching the storage
    // objects until a composer is requested.
    return proxyProvideDocumentStore(module, documentStoreStrategyProvider.get(), pageFileStorageProvider.get());
  }

  public static DocumentStoreFactory create(SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<PageManager> pageFileStorageProvider) {
    return new DocumentStoreFactory(module, documentStoreStrategyProvider, pageFileStorageProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createJpegComposer(DocumentFileStorage,PageManager)}.
   */
  public static DocumentStoreComposer proxyProvideDocumentStore(
      SdkDependencyModule instance, DocumentFileStorage documentStoreStrategy,
      PageManager pageFileStorage) {
    // A null composer from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createJpegComposer(documentStoreStrategy, pageFileStorage));
  }
}
