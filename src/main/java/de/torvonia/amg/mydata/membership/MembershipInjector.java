/*
 * Dagger Hilt entry point installed in the fragment component; its inject method fills the
 * injected members of a MembershipFragment.
 */
package de.torvonia.amg.mydata.membership;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MembershipFragment.class
)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MembershipInjector {
  void inject(MembershipFragment fragmentUnsafe);
}
