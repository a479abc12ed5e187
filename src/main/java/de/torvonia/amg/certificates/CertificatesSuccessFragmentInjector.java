/*
 * Entry point in the fragment component that CertificatesSuccessFragmentBase casts to when it
 * injects the concrete fragment.
 */
package de.torvonia.amg.certificates;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CertificatesSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CertificatesSuccessFragmentInjector {
    void inject(CertificatesSuccessFragment fragment);
}
