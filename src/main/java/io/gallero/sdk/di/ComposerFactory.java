/*
 * Combines a PdfComposer and a DocumentStoreComposer into one ComposerRouter through
 * SdkDependencyModule.createCompositeComposer. get() resolves the PdfComposer provider before the
 * DocumentStoreComposer provider, then delegates to the static provideComposer. The constructor
 * and create only store the module and both providers.
 */
package io.gallero.sdk.di;

import composer.ComposerRouter;
import composer.DocumentStoreComposer;
import composer.PdfComposer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ComposerFactory implements Factory<ComposerRouter> {
  private final SdkDependencyModule module;

  /**
   * Its PdfComposer is passed first to createCompositeComposer; the same type is also an input of
   * DocumentScannerFactory.
   */
  private final javax.inject.Provider<PdfComposer> simpleComposer;

  /**
   * Named jpegComposer, but holds the DocumentStoreComposer provider, whose value is passed second
   * to createCompositeComposer.
   */
  private final javax.inject.Provider<DocumentStoreComposer> jpegComposer;

  public ComposerFactory(
      SdkDependencyModule module,
      javax.inject.Provider<PdfComposer> simpleComposerProvider,
      javax.inject.Provider<DocumentStoreComposer> jpegComposerProvider) {
    this.module = module;
    this.simpleComposer = simpleComposerProvider;
    this.jpegComposer = jpegComposerProvider;
  }

  @Override
  public ComposerRouter get() {
    return provideComposer(module, simpleComposer.get(), jpegComposer.get());
  }

  public static ComposerFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<PdfComposer> simpleComposerProvider,
      javax.inject.Provider<DocumentStoreComposer> jpegComposerProvider) {
    return new ComposerFactory(module, simpleComposerProvider, jpegComposerProvider);
  }

  public static ComposerRouter provideComposer(
      SdkDependencyModule instance, PdfComposer simpleComposer, DocumentStoreComposer jpegComposer) {
    // createCompositeComposer receives the PdfComposer, then the DocumentStoreComposer, and
    // checkNotNullFromProvides rejects a null ComposerRouter with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createCompositeComposer(simpleComposer, jpegComposer));
  }
}
