package de.torvonia.amg.mydata.membership;

import c7.e_2;

@a7.a_2(
        topLevelClass = MembershipFragment.class
)
@e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface MembershipInjector {
  /**
   * Called at most once per fragment, from MembershipHiltFragment.inject().
   */
  void injectFragment(MembershipFragment fragmentUnsafe);
}
