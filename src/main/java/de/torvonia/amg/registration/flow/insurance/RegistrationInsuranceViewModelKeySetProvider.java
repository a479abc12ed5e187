/*
 * Exposes the insurance view model's key string under the HiltViewModelMap.KeySet qualifier by
 * delegating to ViewModelKeyModule.provideViewModelKey.
 */
package de.torvonia.amg.registration.flow.insurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RegistrationInsuranceViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static RegistrationInsuranceViewModelKeySetProvider create() {
    // The provider keeps no state, so one instance, created when SingletonHolder is first loaded,
    // serves every caller.
    return SingletonHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // A null from the module method fails here rather than entering the set.
    return Preconditions.checkNotNullFromProvides(RegistrationInsuranceViewModelHiltModules.ViewModelKeyModule.provideViewModelKey()
);
  }

  private static final class SingletonHolder {
    private static final RegistrationInsuranceViewModelKeySetProvider INSTANCE = new RegistrationInsuranceViewModelKeySetProvider();
  }
}
