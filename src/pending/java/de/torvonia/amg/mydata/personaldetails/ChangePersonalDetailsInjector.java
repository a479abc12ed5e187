package de.torvonia.amg.mydata.personaldetails;

import r6.c_2;

@a7.a_2(
        topLevelClass = PersonalDetailsFragment.class
)
@c7.e_2
@dagger.hilt.e_2(c_2.class)
public interface ChangePersonalDetailsInjector {
  /**
   * Called at most once per fragment, from PersonalDetailsHiltFragment.inject().
   */
  void injectFragment(PersonalDetailsFragment fragmentUnsafe);
}
