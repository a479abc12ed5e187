package de.torvonia.amg.activationflow.useractivation;

/**
 * Entry point that injects the fragment's members.
 */
@a7.a_2(topLevelClass = UserCodeSentByLetterFragment.class)
@c7.e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface UserCodeSentByLetterFragmentComponent {
  /**
   * Called at most once per fragment, from HiltUserCodeSentByLetterFragment.inject().
   */
  void inject(UserCodeSentByLetterFragment fragment);
}
