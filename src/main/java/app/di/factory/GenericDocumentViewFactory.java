/*
 * Creates a GenericDocumentScanController by passing a DocumentRecognizer from its provider to the
 * module's provideScanningSession. Its output type is an input type of
 * GenericDocumentViewModelFactory and GenericDocumentQualifiedViewModelFactory. A new controller
 * is requested from the module on each get unless the component scopes this binding.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentScanController;
import genericdocument.handler.DocumentRecognizer;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class GenericDocumentViewFactory implements Factory<GenericDocumentScanController> {
  private final GenericDocumentViewModelModule module;

  private final Provider<DocumentRecognizer> documentData;

  public GenericDocumentViewFactory(GenericDocumentViewModelModule module,
      Provider<DocumentRecognizer> documentData) {
    this.module = module;
    this.documentData = documentData;
  }

  public static GenericDocumentViewFactory create(GenericDocumentViewModelModule module,
      Provider<DocumentRecognizer> documentData) {
    return new GenericDocumentViewFactory(module, documentData);
  }

  public static GenericDocumentScanController provideGenericDocumentView(
      GenericDocumentViewModelModule module, DocumentRecognizer documentData) {
    // A null controller from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideScanningSession(documentData));
  }

  @Override
  public GenericDocumentScanController get() {
    // The recognizer is fetched from its provider on every call before the module runs.
    return provideGenericDocumentView(module, documentData.get());
  }
}
