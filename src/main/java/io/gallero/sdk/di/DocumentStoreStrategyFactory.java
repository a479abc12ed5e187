/*
 * Supplies the DocumentFileStorage by handing a Context and a SharedPreferences, each fetched from
 * its provider, to SdkDependencyModule.createDocumentStoreStrategy. The same storage type is an
 * input to CombinedDocumentDraftExtractorFactory, DocumentProcessorFactory and
 * DocumentProcessorMonitorFactory in this package.
 */
package io.gallero.sdk.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.persistence.DocumentFileStorage;
import javax.inject.Provider;

/**
 * The binding is unscoped, so each get() runs the module method again and no result is shared by
 * this class.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentStoreStrategyFactory implements Factory<DocumentFileStorage> {
  private final SdkDependencyModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DocumentStoreStrategyFactory(
      SdkDependencyModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static DocumentStoreStrategyFactory createDocumentStoreStrategy(
      SdkDependencyModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DocumentStoreStrategyFactory(module, contextProvider, preferencesProvider);
  }

  public static DocumentFileStorage provideDocumentStoreStrategy(
      SdkDependencyModule instance, Context context, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.createDocumentStoreStrategy(context, preferences));
  }

  @Override
  public DocumentFileStorage get() {
    // Context is resolved before preferences, in argument order, and a null result throws
    // NullPointerException inside the provide method.
    return provideDocumentStoreStrategy(module, contextProvider.get(), preferencesProvider.get());
  }
}
