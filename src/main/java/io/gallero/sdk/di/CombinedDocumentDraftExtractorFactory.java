/*
 * Builds a CombinedDocumentDraftExtractor on request by calling
 * SdkDependencyModule.createCombinedDocumentDraftExtractor with a DocumentFileStorage and a
 * SharedPreferences taken from two providers. The static create method only wires the factory.
 * get() resolves both providers and passes them to the static provide method, which callers can
 * also use directly with values they already hold. Nothing is cached here, so each get() returns
 * whatever the module produces from fresh provider results.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import draft.CombinedDocumentDraftExtractor;
import io.gallero.sdk.persistence.DocumentFileStorage;
import javax.inject.Provider;

/**
 * Empty scope metadata marks the binding as unscoped, so every get() runs the module method again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CombinedDocumentDraftExtractorFactory implements Factory<CombinedDocumentDraftExtractor> {
  private final SdkDependencyModule module;

  private final Provider<DocumentFileStorage> documentStoreStrategyProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CombinedDocumentDraftExtractorFactory(
      SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static CombinedDocumentDraftExtractorFactory createCombinedDocumentDraftExtractor(
      SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CombinedDocumentDraftExtractorFactory(module, documentStoreStrategyProvider, sharedPreferencesProvider);
  }

  public static CombinedDocumentDraftExtractor provideCombinedDocumentDraftExtractor(
      SdkDependencyModule instance, DocumentFileStorage documentStoreStrategy, SharedPreferences sharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches whoever asked for the extractor.
    return Preconditions.checkNotNullFromProvides(instance.createCombinedDocumentDraftExtractor(documentStoreStrategy, sharedPreferences));
  }

  @Override
  public CombinedDocumentDraftExtractor get() {
    // Storage is resolved before preferences because Java evaluates arguments left to right.
    return provideCombinedDocumentDraftExtractor(module, documentStoreStrategyProvider.get(), sharedPreferencesProvider.get());
  }
}
