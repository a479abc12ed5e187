/*
 * Provides a KeyStoreManager from DomainProvidersModule.provideEncryptionHelper. get() forwards to
 * the static proxy on every call, and the factory itself holds no KeyStoreManager.
 */
package app.di;

import de.torvonia.common.encryption.KeyStoreManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class EncryptionKeyFactory implements Factory<KeyStoreManager> {
  /**
   * Assigned once by the constructor; the factory has no other state.
   */
  private final DomainProvidersModule module;

  public EncryptionKeyFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public KeyStoreManager get() {
    return proxyProvideEncryptionHelper(module);
  }

  public static EncryptionKeyFactory create(DomainProvidersModule module) {
    return new EncryptionKeyFactory(module);
  }

  public static KeyStoreManager proxyProvideEncryptionHelper(DomainProvidersModule instance) {
    // A null from provideEncryptionHelper fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionHelper());
  }
}
