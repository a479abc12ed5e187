package de.torvonia.amg.login.login;

import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.biometric.BiometricAvailabilityChecker;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@dagger.internal.e_2
@r_2
@s_2
public final class LoginViewModelFactory
        implements dagger.internal.h_2<LoginViewModel>
{
  /**
   * The three providers must stay in the order of the LoginViewModel constructor arguments.
   */
  private final aj.c_2<InsuranceBundleManager> userProvider;
  private final aj.c_2<BiometricAvailabilityChecker> biometricProvider;
  private final aj.c_2<y8.a_2> thirdDependencyProvider;

  public LoginViewModelFactory(aj.c_2<InsuranceBundleManager> userProvider, aj.c_2<BiometricAvailabilityChecker> biometricProvider, aj.c_2<y8.a_2> thirdDependencyProvider)
  {
    this.userProvider = userProvider;
    this.biometricProvider = biometricProvider;
    this.thirdDependencyProvider = thirdDependencyProvider;
  }

  public static LoginViewModelFactory create(aj.c_2<InsuranceBundleManager> userProvider, aj.c_2<BiometricAvailabilityChecker> biometricProvider, aj.c_2<y8.a_2> thirdDependencyProvider)
  {
    return new LoginViewModelFactory(userProvider, biometricProvider, thirdDependencyProvider);
  }

  public static LoginViewModel newInstance(InsuranceBundleManager user, BiometricAvailabilityChecker biometricAvailabilityChecker, y8.a_2 consentPreferences)
  {
    return new LoginViewModel(user, biometricAvailabilityChecker, consentPreferences);
  }

  @Override
  public LoginViewModel get()
  {
    // Each get() reads all three providers and builds a new view model. No instance is reused.
    LoginViewModel instance = newInstance(this.userProvider.get(), this.biometricProvider.get(), this.thirdDependencyProvider.get());

    // Base-class members are injected before the instance is handed out. Callers never see a
    // half-injected view model.
    MvvmBaseMembersInjector.inject(instance);

    return instance;
  }
}
