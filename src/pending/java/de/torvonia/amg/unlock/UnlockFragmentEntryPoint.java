package de.torvonia.amg.unlock;

import a7.a_2;
import c7.e_2;
import r6.FragmentComponent;

@a_2(
    topLevelClass = UnlockAppFragment.class
)
@e_2
@dagger.hilt.e_2(FragmentComponent.class)
public interface UnlockFragmentEntryPoint {
  /**
   * Called once per fragment instance, from HiltUnlockFragment.injectIfNeeded.
   */
  void inject(UnlockAppFragment fragment);
}
