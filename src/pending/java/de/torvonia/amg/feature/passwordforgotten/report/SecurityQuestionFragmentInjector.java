package de.torvonia.amg.feature.passwordforgotten.report;

/** Generated entry point to inject fields into *.PasswordForgottenSecurityQuestionFragment. */
@a7.a_2(topLevelClass = PasswordForgottenSecurityQuestionFragment.class)
@c7.e_2
@dagger.hilt.e_2({r6.c_2.class})
public interface SecurityQuestionFragmentInjector {
  // SecurityQuestionFragmentHiltBase casts its component object to this interface, so the
  // component must implement it.
  void injectPasswordForgottenSecurityQuestionFragment(PasswordForgottenSecurityQuestionFragment fragment);
}
