/*
 * Supplies a DocumentDraftExtractor that SdkDependencyModule.createDocumentDraftExtractor builds
 * from two other extractors: a CombinedDocumentDraftExtractor and a
 * MultipleDocumentsDraftExtractor. The combined extractor has its own factory in this package,
 * built from storage and preferences. get() resolves both extractor providers and passes them
 * through the static provide method, which null-checks the module's result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import draft.CombinedDocumentDraftExtractor;
import draft.DocumentDraftExtractor;
import draft.MultipleDocumentsDraftExtractor;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DraftExtractorFactory implements Factory<DocumentDraftExtractor> {
  private final SdkDependencyModule module;

  /**
   * Both providers are resolved on every get(), so both extractors are obtained before the module
   * method runs.
   */
  private final Provider<CombinedDocumentDraftExtractor> combinedDocumentDraftExtractorProvider;

  private final Provider<MultipleDocumentsDraftExtractor> multipleDocumentsDraftExtractorProvider;

  public DraftExtractorFactory(
      SdkDependencyModule module,
      Provider<CombinedDocumentDraftExtractor> combinedDocumentDraftExtractorProvider,
      Provider<MultipleDocumentsDraftExtractor> multipleDocumentsDraftExtractorProvider) {
    this.module = module;
    this.combinedDocumentDraftExtractorProvider = combinedDocumentDraftExtractorProvider;
    this.multipleDocumentsDraftExtractorProvider = multipleDocumentsDraftExtractorProvider;
  }

  public static DraftExtractorFactory createDraftExtractor(
      SdkDependencyModule module,
      Provider<CombinedDocumentDraftExtractor> combinedDocumentDraftExtractorProvider,
      Provider<MultipleDocumentsDraftExtractor> multipleDocumentsDraftExtractorProvider) {
    // The factory only stores the providers here.
    return new DraftExtractorFactory(module, combinedDocumentDraftExtractorProvider, multipleDocumentsDraftExtractorProvider);
  }

  public static DocumentDraftExtractor provideDraftExtractor(
      SdkDependencyModule instance, CombinedDocumentDraftExtractor combinedDocumentDraftExtractor, MultipleDocumentsDraftExtractor multipleDocumentsDraftExtractor) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDocumentDraftExtractor(combinedDocumentDraftExtractor, multipleDocumentsDraftExtractor));
  }

  @Override
  public DocumentDraftExtractor get() {
    // The combined extractor is requested first and the multiple-documents one second, following
    // argument order.
    return provideDraftExtractor(module, combinedDocumentDraftExtractorProvider.get(), multipleDocumentsDraftExtractorProvider.get());
  }
}
