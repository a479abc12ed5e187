package de.torvonia.amg.activationflow.useractivation;

/**
 * Entry point that injects the fragment's members.
 */
@a7.a_2(topLevelClass = UserActivationCodeInputErrorFragment.class)
@c7.e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface UserActivationFragmentComponent {
  /**
   * Called at most once per fragment, from HiltUserActivationFragment.inject().
   */
  void inject(UserActivationCodeInputErrorFragment fragment);
}
