/*
 * Declares the inject method on the activity component that HiltUnlockActivity calls once to fill
 * UnlockAppActivity's injected members.
 */
package de.torvonia.amg.unlock;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(
    topLevelClass = UnlockAppActivity.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(ActivityComponent.class)
public interface UnlockActivityEntryPoint {
  void inject(UnlockAppActivity UnlockActivity);
}
