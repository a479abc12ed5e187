/*
 * Supplies a PasswordGenerator by routing each get() through proxyProvideEncryptionManager to
 * DomainProvidersModule.provideEncryptionManager; nothing is cached in this class.
 */
package app.di;

import de.torvonia.common.encryption.PasswordGenerator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class EncryptionServiceFactory implements Factory<PasswordGenerator> {
  /**
   * Final module reference, fixed at construction and used by every get().
   */
  private final DomainProvidersModule module;

  public EncryptionServiceFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public PasswordGenerator get() {
    return proxyProvideEncryptionManager(module);
  }

  public static EncryptionServiceFactory create(DomainProvidersModule module) {
    return new EncryptionServiceFactory(module);
  }

  public static PasswordGenerator proxyProvideEncryptionManager(DomainProvidersModule instance) {
    // checkNotNullFromProvides makes a null generator from the module throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionManager());
  }
}
