/*
 * Entry point installed in FragmentComponent; the base class casts the component to it and calls
 * injectFragment to fill the fragment's injected members.
 */
package de.torvonia.amg.feature.passwordforgotten.selection;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = PasswordForgottenSelectionFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PasswordForgottenSelectionFragmentInjector {
  void injectFragment(PasswordForgottenSelectionFragment fragment);
}
