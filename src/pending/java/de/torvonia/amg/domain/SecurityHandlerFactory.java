package de.torvonia.amg.domain;

import aj.c_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.common.core.android.rx.SchedulerProvider;
import de.torvonia.common.domain.navigation.NavigationHandler;

/**
 * The singleton scope is only recorded here. get() itself builds a new SecurityHandler on every
 * call, so sharing depends on whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SecurityHandlerFactory implements Factory<SecurityHandler> {
  private final c_2<SchedulerProvider> schedulerProvider;

  private final c_2<Navigator> sessionUseCase;

  private final c_2<BundleUpdateCoordinator> connectivityUseCase;

  private final c_2<AppInactivityTimeoutUseCase> inactivityTimeout;

  private final c_2<NavigationHandler> navigationUseCase;

  public SecurityHandlerFactory(c_2<SchedulerProvider> schedulerProvider,
      c_2<Navigator> sessionUseCase,
      c_2<BundleUpdateCoordinator> connectivityUseCase,
      c_2<AppInactivityTimeoutUseCase> inactivityTimeout,
      c_2<NavigationHandler> navigationUseCase) {
    this.schedulerProvider = schedulerProvider;
    this.sessionUseCase = sessionUseCase;
    this.connectivityUseCase = connectivityUseCase;
    this.inactivityTimeout = inactivityTimeout;
    this.navigationUseCase = navigationUseCase;
  }

  @Override
  public SecurityHandler get() {
    // Calls get() on all five fields in constructor order every time. The argument order must
    // match the SecurityHandler constructor's parameter order.
    return newInstance(schedulerProvider.get(), sessionUseCase.get(), connectivityUseCase.get(), inactivityTimeout.get(), navigationUseCase.get());
  }

  public static SecurityHandlerFactory create(c_2<SchedulerProvider> schedulerProvider,
      c_2<Navigator> sessionUseCase,
      c_2<BundleUpdateCoordinator> connectivityUseCase,
      c_2<AppInactivityTimeoutUseCase> inactivityTimeout,
      c_2<NavigationHandler> navigationUseCase) {
    return new SecurityHandlerFactory(schedulerProvider, sessionUseCase, connectivityUseCase, inactivityTimeout, navigationUseCase);
  }

  /**
   * Constructs directly with no field lookups. The five arguments pass through unchanged and in
   * the same order.
   */
  public static SecurityHandler newInstance(SchedulerProvider schedulerProvider, Navigator sessionUseCase,
      BundleUpdateCoordinator connectivityUseCase, AppInactivityTimeoutUseCase inactivityTimeout,
      NavigationHandler navigationUseCase) {
    return new SecurityHandler(schedulerProvider, sessionUseCase, connectivityUseCase, inactivityTimeout, navigationUseCase);
  }
}
