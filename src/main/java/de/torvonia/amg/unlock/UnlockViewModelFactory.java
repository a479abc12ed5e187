/*
 * Builds UnlockViewModel instances for dependency injection. The factory holds one provider per
 * constructor argument. Each get call pulls a value from all four, constructs the view model
 * through newInstance and runs MvvmBaseMembersInjector.injectInitialize on it before returning it.
 * The constructor and create only store the providers, so nothing is resolved until get.
 */
package de.torvonia.amg.unlock;

import javax.inject.Provider;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.biometric.BiometricAvailabilityChecker;
import de.torvonia.amg.biometric.BiometricPreferences;
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class UnlockViewModelFactory implements dagger.internal.Factory<UnlockViewModel> {
  private final Provider<InsuranceBundleManager> customizerProvider;

  private final Provider<AppVersionChecker> bundleProvider;

  private final Provider<BiometricAvailabilityChecker> biometricProvider;

  private final Provider<BiometricPreferences> biometricHelperProvider;

  public UnlockViewModelFactory(Provider<InsuranceBundleManager> customizerProvider,
      Provider<AppVersionChecker> bundleProvider,
      Provider<BiometricAvailabilityChecker> biometricProvider,
      Provider<BiometricPreferences> biometricHelperProvider) {
    this.customizerProvider = customizerProvider;
    this.bundleProvider = bundleProvider;
    this.biometricProvider = biometricProvider;
    this.biometricHelperProvider = biometricHelperProvider;
  }

  public static UnlockViewModelFactory create(
      Provider<InsuranceBundleManager> customizerProvider,
      Provider<AppVersionChecker> bundleProvider,
      Provider<BiometricAvailabilityChecker> biometricProvider,
      Provider<BiometricPreferences> biometricHelperProvider) {
    return new UnlockViewModelFactory(customizerProvider, bundleProvider, biometricProvider, biometricHelperProvider);
  }

  /**
   * Argument order follows UnlockViewModel's constructor: bundle manager, version checker,
   * availability checker, then preferences.
   */
  public static UnlockViewModel newInstance(InsuranceBundleManager customizer,
      AppVersionChecker bundle, BiometricAvailabilityChecker biometric,
      BiometricPreferences biometricHelper) {
    return new UnlockViewModel(customizer, bundle, biometric, biometricHelper);
  }

  @Override
  public UnlockViewModel get() {
    UnlockViewModel instance = newInstance(customizerProvider.get(), bundleProvider.get(), biometricProvider.get(), biometricHelperProvider.get());
    // Runs after construction and before the instance is returned, the same step
    // UnlockViewModelMembersInjector.injectMembers performs.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }
}
