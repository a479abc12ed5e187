/*
 * Member injector for LoginViewModel whose only step is MvvmBase's initialize injection.
 */
package de.torvonia.amg.login.login;

import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class LoginViewModelMembersInjector
        implements MembersInjector<LoginViewModel>
{
  public static MembersInjector<LoginViewModel> create()
  {
    // Holds no state, so each call's new instance behaves the same.
    return new LoginViewModelMembersInjector();
  }

  @Override
  public void injectMembers(LoginViewModel instance)
  {
    // Same step that LoginViewModelFactory.get applies after construction.
    MvvmBaseMembersInjector.injectInitialize(instance);
  }
}
