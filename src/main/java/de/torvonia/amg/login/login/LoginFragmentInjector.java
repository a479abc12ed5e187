/*
 * Fragment-component entry point that InjectableLoginFragment casts its component to, so it can
 * inject a LoginFragment.
 */
package de.torvonia.amg.login.login;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = LoginFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn({dagger.hilt.android.components.FragmentComponent.class})
public abstract interface LoginFragmentInjector
{
  // Fills the fragment's injected members.
  public abstract void inject(LoginFragment fragment);
}
