/*
 * Supplies a RegistrationRegexRepository from DomainProvidersModule, with no other inputs. Unlike
 * the notification and upload-size repositories, which come from AppProvidersModule, this one is
 * bound in the domain module, so changing its source means editing that module.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.repositories.management.RegistrationRegexRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RegistrationRegexRepositoryFactory implements Factory<RegistrationRegexRepository> {
  private final DomainProvidersModule module;

  public RegistrationRegexRepositoryFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public RegistrationRegexRepository get() {
    return provideRegistrationRegexRepository(module);
  }

  public static RegistrationRegexRepositoryFactory create(DomainProvidersModule module) {
    return new RegistrationRegexRepositoryFactory(module);
  }

  public static RegistrationRegexRepository provideRegistrationRegexRepository(
      DomainProvidersModule instance) {
    // Throws NullPointerException if the module returns null instead of handing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationRegexRepository());
  }
}
