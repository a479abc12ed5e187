package de.torvonia.amg.unlock;

import a7.a_2;
import c7.e_2;
import r6.ActivityComponent;

@a_2(
    topLevelClass = UnlockAppActivity.class
)
@e_2
@dagger.hilt.e_2(ActivityComponent.class)
public interface UnlockActivityEntryPoint {
  /**
   * Called once per activity instance, from HiltUnlockActivity.injectIfNeeded.
   */
  void inject(UnlockAppActivity UnlockActivity);
}
