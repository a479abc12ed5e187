/*
 * Hilt entry point in the fragment component; MembershipDifferentAddressFragmentBase casts its
 * generated component to this type to inject DifferentAddressFragment.
 */
package de.torvonia.amg.certificates.membership;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DifferentAddressFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface MembershipDifferentAddressFragmentComponent {
    void inject(DifferentAddressFragment fragment);
}
