/*
 * Hilt entry point in the fragment component; MembershipAddressFragmentBase casts its generated
 * component to this type to inject CertificateAddressFragment.
 */
package de.torvonia.amg.certificates.membership;

import dagger.hilt.internal.GeneratedEntryPoint;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CertificateAddressFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@GeneratedEntryPoint
public interface MembershipAddressFragmentComponent {
    void inject(CertificateAddressFragment fragment);
}
