/*
 * Factory for LoginPresenter: one shared factory instance, but every get builds a new presenter
 * with no arguments.
 */
package de.torvonia.amg.login;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginPresenterFactory
        implements Factory<LoginPresenter>
{
  /**
   * Holder idiom: INSTANCE is built on the first instance() call through class initialization,
   * which the JVM runs once and thread-safely.
   */
  private static final class PresenterFactoryHolder
  {
    private static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

    static LoginPresenterFactory instance()
    {
      return INSTANCE;
    }
  }

  public static LoginPresenterFactory create()
  {
    return PresenterFactoryHolder.instance();
  }

  public static LoginPresenter newInstance()
  {
    // No caching here; each call returns a new presenter.
    return new LoginPresenter();
  }

  @Override
  public LoginPresenter get()
  {
    return newInstance();
  }
}
