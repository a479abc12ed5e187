/*
 * Produces a DocumentRecognizer by passing another DocumentRecognizer, taken from its provider,
 * through the module's providePerSessionGenericDocumentRecognizer. Input and output have the same
 * type, so the Named qualifier recorded in the metadata is what keeps the two binding keys apart
 * in the component.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import genericdocument.handler.DocumentRecognizer;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class DocumentDataFactory implements Factory<DocumentRecognizer> {
  private final GenericDocumentViewModelModule module;

  private final Provider<DocumentRecognizer> documentData;

  public DocumentDataFactory(GenericDocumentViewModelModule module,
      Provider<DocumentRecognizer> documentData) {
    this.module = module;
    this.documentData = documentData;
  }

  public static DocumentDataFactory create(GenericDocumentViewModelModule module,
      Provider<DocumentRecognizer> documentData) {
    return new DocumentDataFactory(module, documentData);
  }

  /**
   * A null result from the module raises a NullPointerException here instead of being returned.
   */
  public static DocumentRecognizer provideDocumentData(GenericDocumentViewModelModule module,
      DocumentRecognizer documentData) {
    return Preconditions.checkNotNullFromProvides(module.providePerSessionGenericDocumentRecognizer(documentData));
  }

  @Override
  public DocumentRecognizer get() {
    // Each call fetches the input recognizer again and runs the module method on it once more.
    return provideDocumentData(module, documentData.get());
  }
}
