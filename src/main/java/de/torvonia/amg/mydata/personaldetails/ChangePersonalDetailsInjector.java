/*
 * Dagger Hilt entry point installed in the fragment component; its inject method fills the
 * injected members of a PersonalDetailsFragment.
 */
package de.torvonia.amg.mydata.personaldetails;

import dagger.hilt.android.components.FragmentComponent;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = PersonalDetailsFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface ChangePersonalDetailsInjector {
  void inject(PersonalDetailsFragment fragmentUnsafe);
}
