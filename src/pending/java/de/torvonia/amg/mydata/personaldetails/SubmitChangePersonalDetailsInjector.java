package de.torvonia.amg.mydata.personaldetails;

import r6.c_2;

@a7.a_2(
        topLevelClass = SubmitChangePersonalDetailsFragment.class
)
@c7.e_2
@dagger.hilt.e_2(c_2.class)
public interface SubmitChangePersonalDetailsInjector {
  /**
   * Called at most once per fragment, from ChangePersonalDetailsHiltFragment.inject().
   */
  void injectFragment(SubmitChangePersonalDetailsFragment fragmentUnsafe);
}
