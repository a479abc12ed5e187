/*
 * Creates UnlockViewModel instances for the injection component. get() pulls an
 * InsuranceBundleManager, an AppVersionChecker and a BiometricAvailabilityChecker from the three
 * stored providers and passes them to the constructor through newUnlockViewModel. It then runs
 * MvvmBaseMembersInjector.injectInitialize on the result before returning it.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.biometric.BiometricAvailabilityChecker;
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

/**
 * No scope is recorded here, so every get() builds a fresh view model with fresh provider lookups.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnlockViewModel_Factory implements Factory<UnlockViewModel> {
  private final Provider<InsuranceBundleManager> bundleCustomizerProvider;

  private final Provider<AppVersionChecker> bundleCustomizerHelperProvider;

  private final Provider<BiometricAvailabilityChecker> biometricProvider;

  public UnlockViewModel_Factory(Provider<InsuranceBundleManager> bundleCustomizerProvider,
      Provider<AppVersionChecker> bundleCustomizerHelperProvider,
      Provider<BiometricAvailabilityChecker> biometricProvider) {
    this.bundleCustomizerProvider = bundleCustomizerProvider;
    this.bundleCustomizerHelperProvider = bundleCustomizerHelperProvider;
    this.biometricProvider = biometricProvider;
  }

  @Override
  public UnlockViewModel get() {
    UnlockViewModel instance = newUnlockViewModel(bundleCustomizerProvider.get(), bundleCustomizerHelperProvider.get(), biometricProvider.get());
    // Member injection works on the finished instance, so it has to follow construction. Leaving
    // it out would skip the injectInitialize step that the MVVM base expects.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static UnlockViewModel_Factory create(
      Provider<InsuranceBundleManager> bundleCustomizerProvider,
      Provider<AppVersionChecker> bundleCustomizerHelperProvider,
      Provider<BiometricAvailabilityChecker> biometricProvider) {
    return new UnlockViewModel_Factory(bundleCustomizerProvider, bundleCustomizerHelperProvider, biometricProvider);
  }

  /**
   * Constructs without member injection. A caller using this directly must run injectInitialize
   * itself to match what get() returns.
   */
  public static UnlockViewModel newUnlockViewModel(InsuranceBundleManager bundleCustomizer,
      AppVersionChecker bundleCustomizerHelper, BiometricAvailabilityChecker biometric) {
    return new UnlockViewModel(bundleCustomizer, bundleCustomizerHelper, biometric);
  }
}
