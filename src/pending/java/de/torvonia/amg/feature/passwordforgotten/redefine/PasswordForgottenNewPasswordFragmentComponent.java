package de.torvonia.amg.feature.passwordforgotten.redefine;

import codegen.ComponentEntryPoint;
import components.FragmentComponent;
import dagger.hilt.InstallIn;
import support.InjectorComponentMarker;

/**
 * PasswordForgottenNewPasswordFragmentBase.injectFragment casts the fragment component to this
 * interface and calls inject.
 */
@ComponentEntryPoint(topLevelClass = PasswordForgottenNewPasswordFragment.class)
@InjectorComponentMarker
@InstallIn(FragmentComponent.class)
public interface PasswordForgottenNewPasswordFragmentComponent {
  void inject(PasswordForgottenNewPasswordFragment passwordForgottenNewPasswordFragment);
}
