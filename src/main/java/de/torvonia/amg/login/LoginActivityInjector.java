/*
 * Activity-component entry point that InjectableLoginActivity casts its component to, so it can
 * inject a LoginActivity.
 */
package de.torvonia.amg.login;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = LoginActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.ActivityComponent.class})
public abstract interface LoginActivityInjector
{
  // Fills the activity's injected members.
  public abstract void inject(LoginActivity activity);
}
