/*
 * Wraps a Navigator in a new PasswordForgottenNavigator. get() takes the Navigator from its
 * Provider and passes it to the static provideNavigator. This class keeps no reference to what it
 * returned.
 */
package de.torvonia.amg.feature.passwordforgotten;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.Navigator;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PasswordForgottenNavigatorFactory implements Factory<PasswordForgottenNavigator> {
  private final javax.inject.Provider<Navigator> domainProvider;

  public PasswordForgottenNavigatorFactory(javax.inject.Provider<Navigator> domainProvider) {
    this.domainProvider = domainProvider;
  }

  @Override
  public PasswordForgottenNavigator get() {
    return provideNavigator(domainProvider.get());
  }

  public static PasswordForgottenNavigatorFactory create(javax.inject.Provider<Navigator> domainProvider) {
    return new PasswordForgottenNavigatorFactory(domainProvider);
  }

  /**
   * Every call allocates a new wrapper, even when it is given the same Navigator.
   */
  public static PasswordForgottenNavigator provideNavigator(Navigator domainProvider) {
    return new PasswordForgottenNavigator(domainProvider);
  }
}
