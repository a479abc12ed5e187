/*
 * Provides a BiometricAvailabilityChecker by forwarding each get() through
 * proxyProvideBiometricManager to DomainProvidersModule.provideBiometricManager. The Singleton in
 * ScopeMetadata is only recorded data, and this class holds no instance of its own.
 */
package app.di;

import de.torvonia.amg.biometric.BiometricAvailabilityChecker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class BiometricFactory implements Factory<BiometricAvailabilityChecker> {
  private final DomainProvidersModule module;

  public BiometricFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public BiometricAvailabilityChecker get() {
    return proxyProvideBiometricManager(module);
  }

  public static BiometricFactory create(DomainProvidersModule module) {
    return new BiometricFactory(module);
  }

  public static BiometricAvailabilityChecker proxyProvideBiometricManager(
      DomainProvidersModule instance) {
    // A null from provideBiometricManager fails here with a NullPointerException instead of
    // reaching a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricManager());
  }
}
