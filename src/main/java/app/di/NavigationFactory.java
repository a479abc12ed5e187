/*
 * Builds a NavigationHandler from DomainProvidersModule.provideNavigator, which needs a Navigator.
 * get() first resolves the Navigator from navigatorProvider and then passes it to the static
 * proxy, so the Navigator is looked up anew on every get().
 */
package app.di;

import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.common.domain.navigation.NavigationHandler;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NavigationFactory implements Factory<NavigationHandler> {
  private final DomainProvidersModule module;

  /**
   * Held as a Provider rather than a Navigator, so the Navigator is fetched at each get() instead
   * of at construction.
   */
  private final Provider<Navigator> navigatorProvider;

  public NavigationFactory(DomainProvidersModule module,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NavigationHandler get() {
    return proxyProvideNavigator(module, navigatorProvider.get());
  }

  public static NavigationFactory create(DomainProvidersModule module,
      Provider<Navigator> navigatorProvider) {
    return new NavigationFactory(module, navigatorProvider);
  }

  public static NavigationHandler proxyProvideNavigator(DomainProvidersModule instance,
      Navigator navigator) {
    // A null handler from provideNavigator fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(navigator));
  }
}
