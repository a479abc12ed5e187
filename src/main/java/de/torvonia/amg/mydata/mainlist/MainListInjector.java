/*
 * Dagger Hilt entry point installed in the fragment component; its inject method fills the
 * injected members of a MyDataMainListFragment.
 */
package de.torvonia.amg.mydata.mainlist;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MyDataMainListFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MainListInjector {
  void inject(MyDataMainListFragment fragmentUnsafe);
}
