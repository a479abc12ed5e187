package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import app.encryptedfiles.FileStore;
import app.encryptedfiles.ImageFileIOProcessor;
import javax.inject.Provider;

/**
 * Supplies the ImageFileIOProcessor that StorageModule derives from a FileStore through toFileIOProcessor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ImageFileIOProcessorFactory implements Factory<ImageFileIOProcessor> {
  private final StorageModule module;

  private final Provider<FileStore> fileIOProcessorProvider;

  public ImageFileIOProcessorFactory(
      StorageModule module, Provider<FileStore> fileIOProcessorProvider) {
    this.module = module;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  public static ImageFileIOProcessorFactory createFileStorageProcessor(
      StorageModule module, Provider<FileStore> fileIOProcessorProvider) {
    return new ImageFileIOProcessorFactory(module, fileIOProcessorProvider);
  }

  public static ImageFileIOProcessor provideFileStorageProcessor(StorageModule instance, FileStore fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.toFileIOProcessor(fileIOProcessor));
  }

  @Override
  public ImageFileIOProcessor get() {
    // The FileStore comes from its provider on each call, and no ImageFileIOProcessor is kept, whatever
    // the Singleton scope metadata says.
    return provideFileStorageProcessor(module, fileIOProcessorProvider.get());
  }
}
