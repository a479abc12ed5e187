package de.torvonia.amg.studentcertificate.universityinput;

import a7.a_2;
import c7.e_2;
import r6.FragmentComponent;

@a_2(
    topLevelClass = UniversityInputFragment.class
)
@e_2
@dagger.hilt.e_2(FragmentComponent.class)
public interface UniversityInputEntryPoint {
  /**
   * Called once per fragment instance, from HiltUniversityInputFragment.injectIfNeeded.
   */
  void inject(UniversityInputFragment UniversityInputFragment);
}
