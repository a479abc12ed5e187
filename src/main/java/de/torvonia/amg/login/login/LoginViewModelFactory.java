/*
 * Builds LoginViewModel from three providers. Each get pulls one value from each provider, passes
 * them to the constructor, and then runs MvvmBase's initialize injection on the new instance.
 * newInstance alone only runs the constructor.
 */
package de.torvonia.amg.login.login;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.biometric.BiometricAvailabilityChecker;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginViewModelFactory
        implements dagger.internal.Factory<LoginViewModel>
{
  /**
   * Queried on every get; whether values are shared depends on how the provider is bound.
   */
  private final javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider;
  private final javax.inject.Provider<BiometricAvailabilityChecker> biometricProvider;
  /**
   * Supplies ConsentPreferences, passed as the constructor's third argument.
   */
  private final javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider;

  public LoginViewModelFactory(javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider, javax.inject.Provider<BiometricAvailabilityChecker> biometricProvider, javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider)
  {
    this.bundleManagerProvider = bundleManagerProvider;
    this.biometricProvider = biometricProvider;
    this.bundlePreferencesProvider = bundlePreferencesProvider;
  }

  public static LoginViewModelFactory create(javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider, javax.inject.Provider<BiometricAvailabilityChecker> biometricProvider, javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider)
  {
    return new LoginViewModelFactory(bundleManagerProvider, biometricProvider, bundlePreferencesProvider);
  }

  /**
   * Constructor call only; injectInitialize is not applied here.
   */
  public static LoginViewModel newInstance(InsuranceBundleManager bundleManager, BiometricAvailabilityChecker biometricAvailabilityChecker, app.consent.ConsentPreferences consentPreferences)
  {
    return new LoginViewModel(bundleManager, biometricAvailabilityChecker, consentPreferences);
  }

  @Override
  public LoginViewModel get()
  {
    // Arguments keep the constructor order: bundle manager, biometric checker, consent
    // preferences.
    LoginViewModel instance = newInstance(this.bundleManagerProvider.get(), this.biometricProvider.get(), this.bundlePreferencesProvider.get());

    // Runs after construction, so the instance is fully built before injectInitialize is applied.
    MvvmBaseMembersInjector.injectInitialize(instance);

    return instance;
  }
}
