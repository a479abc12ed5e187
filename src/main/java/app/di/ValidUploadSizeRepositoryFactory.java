/*
 * Supplies ValidUploadSizeRepository from AppProvidersModule.provideValidUploadSizeRepository.
 * get() keeps no state of its own, so every call goes back to the module, and any reuse for the
 * singleton scope must come from outside this class.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ValidUploadSizeRepositoryFactory implements Factory<ValidUploadSizeRepository> {
  private final AppProvidersModule module;

  public ValidUploadSizeRepositoryFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public ValidUploadSizeRepository get() {
    return provideValidUploadSizeRepository(module);
  }

  public static ValidUploadSizeRepositoryFactory create(AppProvidersModule module) {
    return new ValidUploadSizeRepositoryFactory(module);
  }

  /**
   * Static, so the value can be obtained from a module instance directly; it shares the null check
   * with get().
   */
  public static ValidUploadSizeRepository provideValidUploadSizeRepository(
      AppProvidersModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideValidUploadSizeRepository());
  }
}
