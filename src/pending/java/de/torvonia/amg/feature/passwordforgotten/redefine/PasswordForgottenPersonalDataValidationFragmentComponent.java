package de.torvonia.amg.feature.passwordforgotten.redefine;

import codegen.ComponentEntryPoint;
import components.FragmentComponent;
import dagger.hilt.InstallIn;
import support.InjectorComponentMarker;

/**
 * PasswordForgottenPersonalDataValidationFragmentBase.injectFragment casts the fragment component
 * to this interface and calls inject.
 */
@ComponentEntryPoint(topLevelClass = PersonalDataValidationFragment.class)
@InjectorComponentMarker
@InstallIn(FragmentComponent.class)
public interface PasswordForgottenPersonalDataValidationFragmentComponent {
  void inject(PersonalDataValidationFragment personalDataValidationFragment);
}
