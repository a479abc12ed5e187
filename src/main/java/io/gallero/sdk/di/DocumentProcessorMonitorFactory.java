/*
 * Supplies the ThrowingConsumer<Document> that SdkDependencyModule.createDocumentProcessorMonitor
 * builds from a DocumentFileStorage. get() resolves the storage from its provider and hands it to
 * the static provide method, which refuses a null result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.persistence.DocumentFileStorage;
import app.pageprocess.ThrowingConsumer;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentProcessorMonitorFactory implements Factory<ThrowingConsumer<Document>> {
  private final SdkDependencyModule module;

  private final Provider<DocumentFileStorage> documentStoreStrategyProvider;

  public DocumentProcessorMonitorFactory(
      SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
  }

  public static DocumentProcessorMonitorFactory createDocumentProcessorMonitor(
      SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider) {
    return new DocumentProcessorMonitorFactory(module, documentStoreStrategyProvider);
  }

  public static ThrowingConsumer<Document> provideDocumentProcessorMonitor(
      SdkDependencyModule instance, DocumentFileStorage documentStoreStrategy) {
    return Preconditions.checkNotNullFromProvides(instance.createDocumentProcessorMonitor(documentStoreStrategy));
  }

  @Override
  public ThrowingConsumer<Document> get() {
    // Storage is fetched from the provider on every call, and this class caches nothing.
    return provideDocumentProcessorMonitor(module, documentStoreStrategyProvider.get());
  }
}
