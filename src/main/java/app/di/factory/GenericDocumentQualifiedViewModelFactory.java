/*
 * Builds a ViewModel from a GenericDocumentScanController and a WrappingResultCache of Object by
 * calling the module's provideGenericDocumentListViewModel. Both inputs come from providers that
 * are resolved on each get, the scan controller first. The static provideViewModel does the module
 * call and the null check, so it also works without a factory instance. The Named qualifier
 * metadata marks a qualified key among the bindings involved.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import app.results.WrappingResultCache;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentScanController;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class GenericDocumentQualifiedViewModelFactory implements Factory<ViewModel> {
  private final GenericDocumentViewModelModule module;

  private final Provider<GenericDocumentScanController> genericDocumentView;

  /**
   * Typed to Object, so this factory puts no constraint on what the cache holds.
   */
  private final Provider<WrappingResultCache<Object>> typedProvider;

  public GenericDocumentQualifiedViewModelFactory(GenericDocumentViewModelModule module,
      Provider<GenericDocumentScanController> genericDocumentView,
      Provider<WrappingResultCache<Object>> typedProvider) {
    this.module = module;
    this.genericDocumentView = genericDocumentView;
    this.typedProvider = typedProvider;
  }

  public static GenericDocumentQualifiedViewModelFactory create(
      GenericDocumentViewModelModule module,
      Provider<GenericDocumentScanController> genericDocumentView,
      Provider<WrappingResultCache<Object>> typedProvider) {
    return new GenericDocumentQualifiedViewModelFactory(module, genericDocumentView, typedProvider);
  }

  public static ViewModel provideViewModel(GenericDocumentViewModelModule module,
      GenericDocumentScanController genericDocumentView,
      WrappingResultCache<Object> typedProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideGenericDocumentListViewModel(genericDocumentView, typedProvider));
  }

  @Override
  public ViewModel get() {
    // Both providers are asked anew on every call, so this factory keeps no ViewModel between
    // calls.
    return provideViewModel(module, genericDocumentView.get(), typedProvider.get());
  }
}
