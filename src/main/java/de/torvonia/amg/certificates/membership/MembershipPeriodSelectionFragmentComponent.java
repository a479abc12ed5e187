/*
 * Hilt entry point in the fragment component; MembershipPeriodSelectionFragmentBase casts its
 * generated component to this type to inject PeriodSelectionFragment.
 */
package de.torvonia.amg.certificates.membership;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PeriodSelectionFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface MembershipPeriodSelectionFragmentComponent {
    void inject(PeriodSelectionFragment fragment);
}
