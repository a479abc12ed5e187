package de.torvonia.amg.feature.passwordforgotten.selection;

@a7.a_2(
    topLevelClass = PasswordForgottenSelectionFragment.class
)
@c7.e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface PasswordForgottenSelectionFragmentInjector {
  /**
   * Fills this fragment's injected members. PasswordForgottenSelectionFragmentBase.inject() calls
   * it at most once per instance.
   */
  void injectFragment(PasswordForgottenSelectionFragment fragment);
}
