package de.torvonia.amg.login.login;

@a7.a_2(
        topLevelClass = LoginFragment.class
)
@c7.e_2
@dagger.hilt.e_2({r6.c_2.class})
public abstract interface LoginFragmentInjector
{
  // InjectableLoginFragment calls this at most once per fragment instance.
  public abstract void inject(LoginFragment fragment);
}
