/*
 * Performs field injection for CertificatesSuccessFragment by setting its presenter from a
 * provider. The constructor and create only store the provider. Each injectMembers call fetches a
 * value from the provider and assigns it through the static helper.
 */
package de.torvonia.amg.certificates;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CertificatesSuccessFragmentMembersInjector implements MembersInjector<CertificatesSuccessFragment> {
    /**
     * Resolved once per injectMembers call, never cached here.
     */
    private final Provider<CertificatesSuccessPresenter> presenterProvider;

    public CertificatesSuccessFragmentMembersInjector(Provider<CertificatesSuccessPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CertificatesSuccessFragment> create(Provider<CertificatesSuccessPresenter> presenterProvider) {
        return new CertificatesSuccessFragmentMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("de.torvonia.amg.certificates.CertificatesSuccessFragment.presenter")
    public static void injectPresenter(CertificatesSuccessFragment instance, CertificatesSuccessPresenter presenter) {
        // Writes the field directly, so presenter must be visible from this package.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(CertificatesSuccessFragment instance) {
        injectPresenter(instance, this.presenterProvider.get());
    }
}
