/*
 * Supplies the FileStore from StorageModule.createFileIOProcessor, which takes no inputs. The
 * draft and page storage factories in this package take this FileStore type as an input.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import app.encryptedfiles.FileStore;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FileIOProcessorFactory implements Factory<FileStore> {
  private final StorageModule module;

  public FileIOProcessorFactory(StorageModule module) {
    this.module = module;
  }

  public static FileIOProcessorFactory createFileIOProcessor(StorageModule module) {
    return new FileIOProcessorFactory(module);
  }

  public static FileStore provideFileIOProcessor(StorageModule instance) {
    // A null FileStore from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createFileIOProcessor());
  }

  @Override
  public FileStore get() {
    // The module is called afresh on every request, and nothing is held.
    return provideFileIOProcessor(module);
  }
}
