/*
 * Supplies a TiffWriter built by SdkDependencyModule.createFileExporter from a single FileStore.
 * get() resolves the FileStore provider on each call and forwards it through the static
 * provideFileStorageProcessor, the same path a generated component takes when it calls that method
 * directly.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.encryptedfiles.FileStore;
import app.tiff.TiffWriter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FileStorageProcessorFactory implements Factory<TiffWriter> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<FileStore> fileIOProcessor;

  public FileStorageProcessorFactory(
      SdkDependencyModule module, javax.inject.Provider<FileStore> fileIOProcessorProvider) {
    this.module = module;
    this.fileIOProcessor = fileIOProcessorProvider;
  }

  @Override
  public TiffWriter get() {
    return provideFileStorageProcessor(module, fileIOProcessor.get());
  }

  public static FileStorageProcessorFactory create(
      SdkDependencyModule module, javax.inject.Provider<FileStore> fileIOProcessorProvider) {
    return new FileStorageProcessorFactory(module, fileIOProcessorProvider);
  }

  public static TiffWriter provideFileStorageProcessor(
      SdkDependencyModule instance, FileStore fileIOProcessor) {
    // A null TiffWriter from createFileExporter is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createFileExporter(fileIOProcessor));
  }
}
