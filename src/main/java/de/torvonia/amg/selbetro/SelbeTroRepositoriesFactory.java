/*
 * Dagger gets SelbeTroManager here. The constructor or create() stores five repository providers.
 * get() pulls one object from each and passes them to newInstance(), which calls the manager's
 * constructor. Code that already holds the repositories can call newInstance() directly and skip
 * the providers.
 */
package de.torvonia.amg.selbetro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.selfservice.ScannerRepository;
import de.torvonia.amg.repositories.selfservice.selbetro.DeleteSelbeTroRepository;
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroCustomizingRepository;
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroFileRepository;
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroRepository;

/**
 * Builds a SelbeTroManager from five repositories. The factory has no scope, so each get()
 * creates a new manager and asks every provider again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelbeTroRepositoriesFactory implements Factory<SelbeTroManager> {
  /**
   * The providers line up with SelbeTroManager's constructor parameters. All five types differ,
   * so swapping two fails to compile instead of crossing repositories.
   */
  private final javax.inject.Provider<SelbeTroRepository> selbeTroRepositoryProvider;

  /**
   * Supplies the file repository, the manager's second constructor argument.
   */
  private final javax.inject.Provider<SelbeTroFileRepository> selbeTroFileRepositoryProvider;

  /**
   * Supplies the delete repository, the third argument.
   */
  private final javax.inject.Provider<DeleteSelbeTroRepository> deleteSelbeTroRepositoryProvider;

  /**
   * Supplies the customizing repository, the fourth argument.
   */
  private final javax.inject.Provider<SelbeTroCustomizingRepository> selbeTroCustomizingRepositoryProvider;

  /**
   * Supplies the scanner repository, the last argument and the only one whose type lives outside
   * the selbetro repository package.
   */
  private final javax.inject.Provider<ScannerRepository> scannerRepositoryProvider;

  public SelbeTroRepositoriesFactory(
      javax.inject.Provider<SelbeTroRepository> selbeTroRepositoryProvider,
      javax.inject.Provider<SelbeTroFileRepository> selbeTroFileRepositoryProvider,
      javax.inject.Provider<DeleteSelbeTroRepository> deleteSelbeTroRepositoryProvider,
      javax.inject.Provider<SelbeTroCustomizingRepository> selbeTroCustomizingRepositoryProvider,
      javax.inject.Provider<ScannerRepository> scannerRepositoryProvider) {
    // Stored as given, with no null check. No provider is called until get(), so building the
    // factory creates no repositories, and a null provider fails only at the first get().
    this.selbeTroRepositoryProvider = selbeTroRepositoryProvider;
    this.selbeTroFileRepositoryProvider = selbeTroFileRepositoryProvider;
    this.deleteSelbeTroRepositoryProvider = deleteSelbeTroRepositoryProvider;
    this.selbeTroCustomizingRepositoryProvider = selbeTroCustomizingRepositoryProvider;
    this.scannerRepositoryProvider = scannerRepositoryProvider;
  }

  @Override
  public SelbeTroManager get() {
    // Providers are called left to right: main, file, delete, customizing, scanner. If one throws,
    // no manager is built and the providers after it are not called. Whether a call returns a
    // shared or a new repository depends on that provider, not on this factory.
    return newInstance(selbeTroRepositoryProvider.get(), selbeTroFileRepositoryProvider.get(), deleteSelbeTroRepositoryProvider.get(), selbeTroCustomizingRepositoryProvider.get(), scannerRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; both build a new factory on each call rather than a
   * shared instance.
   */
  public static SelbeTroRepositoriesFactory create(
      javax.inject.Provider<SelbeTroRepository> selbeTroRepositoryProvider,
      javax.inject.Provider<SelbeTroFileRepository> selbeTroFileRepositoryProvider,
      javax.inject.Provider<DeleteSelbeTroRepository> deleteSelbeTroRepositoryProvider,
      javax.inject.Provider<SelbeTroCustomizingRepository> selbeTroCustomizingRepositoryProvider,
      javax.inject.Provider<ScannerRepository> scannerRepositoryProvider) {
    return new SelbeTroRepositoriesFactory(selbeTroRepositoryProvider, selbeTroFileRepositoryProvider, deleteSelbeTroRepositoryProvider, selbeTroCustomizingRepositoryProvider, scannerRepositoryProvider);
  }

  /**
   * Builds the manager directly from the given repositories without checking them here, so the
   * graph and the providers are bypassed.
   */
  public static SelbeTroManager newInstance(SelbeTroRepository selbeTroRepository,
      SelbeTroFileRepository selbeTroFileRepository,
      DeleteSelbeTroRepository deleteSelbeTroRepository,
      SelbeTroCustomizingRepository selbeTroCustomizingRepository,
      ScannerRepository scannerRepository) {
    return new SelbeTroManager(selbeTroRepository, selbeTroFileRepository, deleteSelbeTroRepository, selbeTroCustomizingRepository, scannerRepository);
  }
}
