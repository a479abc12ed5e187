/*
 * Supplies a DocumentRecognizer by passing a SapManager and a BlobManager to
 * SdkDependencyModule.createIdCardRecognizer. get() resolves both providers and calls the static
 * provide method, which also serves callers that already hold the two values.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import genericdocument.handler.DocumentRecognizer;
import io.gallero.sap.SapManager;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SapBlobProcessorFactory implements Factory<DocumentRecognizer> {
  private final SdkDependencyModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public SapBlobProcessorFactory(
      SdkDependencyModule module, Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  public static SapBlobProcessorFactory createSapBlobProcessor(
      SdkDependencyModule module, Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new SapBlobProcessorFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static DocumentRecognizer provideSapBlobProcessor(
      SdkDependencyModule instance, SapManager sapManager, BlobManager blobManager) {
    // The module method used is createIdCardRecognizer, and a null result from it becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createIdCardRecognizer(sapManager, blobManager));
  }

  @Override
  public DocumentRecognizer get() {
    // SapManager is resolved before BlobManager. The binding is unscoped, so each call gets the
    // module's result anew.
    return provideSapBlobProcessor(module, sapManagerProvider.get(), blobManagerProvider.get());
  }
}
