/*
 * Supplies a DocumentProcessor that SdkDependencyModule.createDocumentProcessor assembles from
 * four inputs: a SapManager, a DocumentFileStorage, a ComposerFactory and a ThrowingConsumer of
 * Document. The constructor and the static create method only store the providers. get() resolves
 * all four and delegates to the static provide method, which null-checks the module's result. The
 * binding is unscoped, and the factory keeps no instance.
 */
package io.gallero.sdk.di;

import composer.ComposerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sap.SapManager;
import io.gallero.sdk.entity.Document;
import io.gallero.sdk.persistence.DocumentFileStorage;
import app.pageprocess.DocumentProcessor;
import app.pageprocess.ThrowingConsumer;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentProcessorFactory implements Factory<DocumentProcessor> {
  private final SdkDependencyModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<DocumentFileStorage> documentStoreStrategyProvider;

  private final Provider<ComposerFactory> composerFactoryProvider;

  /**
   * The type is ThrowingConsumer<Document>, the same type that DocumentProcessorMonitorFactory
   * supplies.
   */
  private final Provider<ThrowingConsumer<Document>> documentProcessorMonitorProvider;

  public DocumentProcessorFactory(
      SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<ComposerFactory> composerFactoryProvider,
      Provider<ThrowingConsumer<Document>> documentProcessorMonitorProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.composerFactoryProvider = composerFactoryProvider;
    this.documentProcessorMonitorProvider = documentProcessorMonitorProvider;
  }

  public static DocumentProcessorFactory createDocumentProcessor(
      SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<ComposerFactory> composerFactoryProvider,
      Provider<ThrowingConsumer<Document>> documentProcessorMonitorProvider) {
    // Creating the factory resolves no provider; that waits until get().
    return new DocumentProcessorFactory(module, sapManagerProvider, documentStoreStrategyProvider, composerFactoryProvider, documentProcessorMonitorProvider);
  }

  public static DocumentProcessor provideDocumentProcessor(
      SdkDependencyModule instance,
      SapManager sapManager,
      DocumentFileStorage documentStoreStrategy,
      ComposerFactory composerFactory,
      ThrowingConsumer<Document> documentProcessorMonitor) {
    // A null from createDocumentProcessor becomes a NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.createDocumentProcessor(sapManager, documentStoreStrategy, composerFactory, documentProcessorMonitor));
  }

  @Override
  public DocumentProcessor get() {
    // Providers are resolved in argument order, SapManager first and the monitor last. If an
    // earlier provider throws, the later ones are never asked and the module is not called.
    return provideDocumentProcessor(module, sapManagerProvider.get(), documentStoreStrategyProvider.get(), composerFactoryProvider.get(), documentProcessorMonitorProvider.get());
  }
}
