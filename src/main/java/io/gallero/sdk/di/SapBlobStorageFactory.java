/*
 * Supplies a GenericTextRecognizer by handing a SapManager and a BlobManager to
 * SdkDependencyModule.createTextLineRecognizer. It takes the same two inputs as
 * SapBlobProcessorFactory but calls a different module method and binds a different type.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sap.SapManager;
import app.ocr.GenericTextRecognizer;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SapBlobStorageFactory implements Factory<GenericTextRecognizer> {
  private final SdkDependencyModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public SapBlobStorageFactory(
      SdkDependencyModule module, Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  public static SapBlobStorageFactory createSapBlobStorage(
      SdkDependencyModule module, Provider<SapManager> sapManagerProvider, Provider<BlobManager> blobManagerProvider) {
    return new SapBlobStorageFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static GenericTextRecognizer provideSapBlobStorage(
      SdkDependencyModule instance, SapManager sapManager, BlobManager blobManager) {
    // checkNotNullFromProvides makes a null recognizer from the module fail with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createTextLineRecognizer(sapManager, blobManager));
  }

  @Override
  public GenericTextRecognizer get() {
    // Both providers are asked on every call, SapManager first, and this class keeps no recognizer
    // between calls.
    return provideSapBlobStorage(module, sapManagerProvider.get(), blobManagerProvider.get());
  }
}
