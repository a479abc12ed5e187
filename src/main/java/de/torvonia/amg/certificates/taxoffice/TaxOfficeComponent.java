/*
 * Fragment-component entry point that the tax-office base casts to in order to inject the
 * fragment.
 */
package de.torvonia.amg.certificates.taxoffice;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = TaxOfficeCertificateFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface TaxOfficeComponent {
    void inject(TaxOfficeCertificateFragment fragment);
}
