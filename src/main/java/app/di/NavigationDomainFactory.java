/*
 * Exposes an AppNavigator as the domain Navigator. get() takes the AppNavigator from its provider
 * and passes it to NavigationProvidersModule.provideMainNavigator. The AppNavigator is fetched on
 * each get() call, so the scope of its own binding decides whether the same object is reused.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.amg.navigator.AppNavigator;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NavigationDomainFactory implements Factory<Navigator> {
  private final NavigationProvidersModule module;

  /**
   * A Provider rather than an instance, so the navigator is not looked up when the factory is
   * built.
   */
  private final Provider<AppNavigator> navigatorProvider;

  public NavigationDomainFactory(NavigationProvidersModule module,
      Provider<AppNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Navigator get() {
    return provideNavigationDomain(module, navigatorProvider.get());
  }

  public static NavigationDomainFactory create(NavigationProvidersModule module,
      Provider<AppNavigator> navigatorProvider) {
    return new NavigationDomainFactory(module, navigatorProvider);
  }

  public static Navigator provideNavigationDomain(NavigationProvidersModule instance,
      AppNavigator navigator) {
    // Throws NullPointerException if provideMainNavigator returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainNavigator(navigator));
  }
}
