package de.torvonia.amg.activationflow.securityquestion;

import c7.e_2;

/**
 * Entry point that injects the fragment's members.
 */
@a7.a_2(topLevelClass = SecurityQuestionFragment.class)
@e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface SecurityQuestionFragmentComponent {
  /**
   * Called at most once per fragment, from HiltSecurityQuestionFragment.inject().
   */
  void inject(SecurityQuestionFragment fragment);
}
