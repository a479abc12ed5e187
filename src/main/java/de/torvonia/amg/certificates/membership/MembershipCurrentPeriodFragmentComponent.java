/*
 * Hilt entry point in the fragment component; MembershipCurrentPeriodFragmentBase casts its
 * generated component to this type to inject CertificateMembershipCurrentPeriodFragment.
 */
package de.torvonia.amg.certificates.membership;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CertificateMembershipCurrentPeriodFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface MembershipCurrentPeriodFragmentComponent {
    void inject(CertificateMembershipCurrentPeriodFragment fragment);
}
