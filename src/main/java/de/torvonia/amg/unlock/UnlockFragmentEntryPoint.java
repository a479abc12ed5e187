/*
 * Declares the inject method on the fragment component that HiltUnlockFragment calls on first
 * attach to fill UnlockAppFragment's members.
 */
package de.torvonia.amg.unlock;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(
    topLevelClass = UnlockAppFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface UnlockFragmentEntryPoint {
  void inject(UnlockAppFragment fragment);
}
