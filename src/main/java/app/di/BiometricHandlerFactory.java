/*
 * Yields BiometricPreferences from AppProvidersModule.provideBiometricService. ScopeMetadata names
 * no scope, so the binding is unscoped and each get() asks the module again through the static
 * proxy.
 */
package app.di;

import de.torvonia.amg.biometric.BiometricPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

// ============================ Biometrics ============================
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class BiometricHandlerFactory implements Factory<BiometricPreferences> {
  /**
   * The factory's only state, fixed at construction.
   */
  private final AppProvidersModule module;

  public BiometricHandlerFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public BiometricPreferences get() {
    return proxyProvideBiometricService(module);
  }

  public static BiometricHandlerFactory create(AppProvidersModule module) {
    return new BiometricHandlerFactory(module);
  }

  public static BiometricPreferences proxyProvideBiometricService(
      AppProvidersModule instance) {
    // checkNotNullFromProvides rejects a null result from provideBiometricService with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricService());
  }
}
