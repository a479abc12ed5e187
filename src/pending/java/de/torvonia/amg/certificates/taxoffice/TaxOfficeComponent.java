package de.torvonia.amg.certificates.taxoffice;

import hiltcodegen.ComponentEntryPoint;
import hiltcomponents.FragmentComponent;

/**
 * TaxOfficeCertificateFragmentBase casts its fragment component to this type before calling
 * inject.
 */
@ComponentEntryPoint(topLevelClass = TaxOfficeCertificateFragment.class)
@hiltinternal.InjectorComponentMarker
@dagger.hilt.InstallIn(FragmentComponent.class)
public interface TaxOfficeComponent {
    void inject(TaxOfficeCertificateFragment fragment);
}
