/*
 * Sets the presenter field of a TaxOfficeCertificateFragment. injectMembers draws a
 * CertificatePresenter from the provider and hands it to the static injectPresenter, which also
 * serves callers that already have one.
 */
package de.torvonia.amg.certificates.taxoffice;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TaxOfficeFragmentMembersInjector implements MembersInjector<TaxOfficeCertificateFragment> {
  private final Provider<CertificatePresenter> presenterProvider;

  public TaxOfficeFragmentMembersInjector(Provider<CertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TaxOfficeCertificateFragment> create(
      Provider<CertificatePresenter> presenterProvider) {
    return new TaxOfficeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TaxOfficeCertificateFragment instance) {
    // The provider is consulted on every injection; its binding decides whether instances are
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.certificates.taxoffice.TaxOfficeCertificateFragment.presenter")
  public static void injectPresenter(TaxOfficeCertificateFragment instance,
      CertificatePresenter presenter) {
    // Plain field assignment, so the field must be accessible from this package.
    instance.presenter = presenter;
  }
}
