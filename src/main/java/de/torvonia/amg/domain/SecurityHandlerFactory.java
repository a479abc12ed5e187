/*
 * Builds SecurityHandler instances from five providers: a SchedulerProvider, a Navigator, a
 * BundleUpdateCoordinator (the type ConnectivityUseCaseFactory builds), an
 * AppInactivityTimeoutUseCase and a NavigationHandler. The constructor and create only store the
 * providers. get() resolves all five in constructor order and passes them to newInstance, which
 * calls the SecurityHandler constructor. The singleton scope is only annotation metadata: the
 * factory caches nothing and builds a new handler on each get().
 */
package de.torvonia.amg.domain;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.common.core.android.rx.SchedulerProvider;
import de.torvonia.common.domain.navigation.NavigationHandler;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SecurityHandlerFactory implements Factory<SecurityHandler> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Navigator> sessionUseCase;

  private final Provider<BundleUpdateCoordinator> connectivityUseCase;

  private final Provider<AppInactivityTimeoutUseCase> inactivityTimeout;

  private final Provider<NavigationHandler> navigationUseCase;

  public SecurityHandlerFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<Navigator> sessionUseCase,
      Provider<BundleUpdateCoordinator> connectivityUseCase,
      Provider<AppInactivityTimeoutUseCase> inactivityTimeout,
      Provider<NavigationHandler> navigationUseCase) {
    this.schedulerProvider = schedulerProvider;
    this.sessionUseCase = sessionUseCase;
    this.connectivityUseCase = connectivityUseCase;
    this.inactivityTimeout = inactivityTimeout;
    this.navigationUseCase = navigationUseCase;
  }

  @Override
  public SecurityHandler get() {
    // The providers are resolved left to right, so an exception from one leaves the later ones
    // unresolved and no handler is built. The argument order must match the SecurityHandler
    // constructor, and because the five types all differ, the compiler catches any swap.
    return newInstance(schedulerProvider.get(), sessionUseCase.get(), connectivityUseCase.get(), inactivityTimeout.get(), navigationUseCase.get());
  }

  public static SecurityHandlerFactory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<Navigator> sessionUseCase,
      Provider<BundleUpdateCoordinator> connectivityUseCase,
      Provider<AppInactivityTimeoutUseCase> inactivityTimeout,
      Provider<NavigationHandler> navigationUseCase) {
    return new SecurityHandlerFactory(schedulerProvider, sessionUseCase, connectivityUseCase, inactivityTimeout, navigationUseCase);
  }

  public static SecurityHandler newInstance(SchedulerProvider schedulerProvider, Navigator sessionUseCase,
      BundleUpdateCoordinator connectivityUseCase, AppInactivityTimeoutUseCase inactivityTimeout,
      NavigationHandler navigationUseCase) {
    return new SecurityHandler(schedulerProvider, sessionUseCase, connectivityUseCase, inactivityTimeout, navigationUseCase);
  }
}
