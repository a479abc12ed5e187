package de.torvonia.amg.login;

@a7.a_2(
        topLevelClass = LoginActivity.class
)
@c7.e_2
@dagger.hilt.e_2({r6.a_2.class})
public abstract interface LoginActivityInjector
{
  // InjectableLoginActivity calls this at most once per activity instance.
  public abstract void inject(LoginActivity activity);
}
