package de.torvonia.amg.mydata.mainlist;

import c7.e_2;

@a7.a_2(
        topLevelClass = MyDataMainListFragment.class
)
@e_2
@dagger.hilt.e_2(r6.c_2.class)
public interface MainListInjector {
  /**
   * Called at most once per fragment, from MainListHiltFragment.inject().
   */
  void injectFragment(MyDataMainListFragment fragmentUnsafe);
}
