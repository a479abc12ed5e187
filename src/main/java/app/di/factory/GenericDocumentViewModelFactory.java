/*
 * Builds a ViewModel from a scan controller and a DocumentRecognizer through the module's
 * provideGenericDocumentViewModel. On every call, get draws the controller and then the recognizer
 * from their providers. GenericDocumentViewFactory also takes a DocumentRecognizer provider, so
 * the controller and this ViewModel share a recognizer only if that provider returns one shared
 * instance.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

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
public final class GenericDocumentViewModelFactory implements Factory<ViewModel> {
  private final GenericDocumentViewModelModule module;

  private final Provider<GenericDocumentScanController> genericDocumentView;

  /**
   * Separate from the recognizer the controller received, unless the binding behind both providers
   * is the same scoped instance.
   */
  private final Provider<DocumentRecognizer> documentData;

  public GenericDocumentViewModelFactory(GenericDocumentViewModelModule module,
      Provider<GenericDocumentScanController> genericDocumentView,
      Provider<DocumentRecognizer> documentData) {
    this.module = module;
    this.genericDocumentView = genericDocumentView;
    this.documentData = documentData;
  }

  public static GenericDocumentViewModelFactory create(GenericDocumentViewModelModule module,
      Provider<GenericDocumentScanController> genericDocumentView,
      Provider<DocumentRecognizer> documentData) {
    return new GenericDocumentViewModelFactory(module, genericDocumentView, documentData);
  }

  public static ViewModel provideViewModel(GenericDocumentViewModelModule module,
      GenericDocumentScanController genericDocumentView, DocumentRecognizer documentData) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGenericDocumentViewModel(genericDocumentView, documentData));
  }

  @Override
  public ViewModel get() {
    // The controller is resolved before the recognizer because the arguments are evaluated left to
    // right.
    return provideViewModel(module, genericDocumentView.get(), documentData.get());
  }
}
