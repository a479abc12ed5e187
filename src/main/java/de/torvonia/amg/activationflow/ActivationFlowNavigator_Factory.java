/*
 * Builds ActivationFlowNavigator from a Navigator and an AppEnvironmentApi. get() asks both
 * providers on every call and forwards the values to newInstance, so each call to this factory
 * yields a new navigator and any reuse comes from the activity-retained scope recorded in the
 * metadata.
 */
package de.torvonia.amg.activationflow;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.amg.feature.environment.AppEnvironmentApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ActivationFlowNavigator_Factory implements Factory<ActivationFlowNavigator> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<AppEnvironmentApi> appEnvironmentApiProvider;

  public ActivationFlowNavigator_Factory(Provider<Navigator> navigatorProvider,
      Provider<AppEnvironmentApi> appEnvironmentApiProvider) {
    this.navigatorProvider = navigatorProvider;
    this.appEnvironmentApiProvider = appEnvironmentApiProvider;
  }

  public static ActivationFlowNavigator_Factory create(Provider<Navigator> navigatorProvider,
      Provider<AppEnvironmentApi> appEnvironmentApiProvider) {
    return new ActivationFlowNavigator_Factory(navigatorProvider, appEnvironmentApiProvider);
  }

  public static ActivationFlowNavigator newInstance(Navigator navigator,
      AppEnvironmentApi appEnvironmentApi) {
    return new ActivationFlowNavigator(navigator, appEnvironmentApi);
  }

  @Override
  public ActivationFlowNavigator get() {
    // Navigator is resolved before AppEnvironmentApi, matching the navigator constructor's
    // parameter order.
    return newInstance(navigatorProvider.get(), appEnvironmentApiProvider.get());
  }
}
