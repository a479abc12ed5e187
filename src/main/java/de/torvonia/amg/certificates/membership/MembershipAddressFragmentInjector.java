/*
 * Sets the presenter field of a CertificateAddressFragment during Hilt member injection, taking a
 * MembershipPresenter from the stored provider.
 */
package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

/**
 * Supplies a MembershipPresenter to CertificateAddressFragment. It keeps the provider, not a
 * presenter, so get runs once for every call to injectMembers().
 */
@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MembershipAddressFragmentInjector implements MembersInjector<CertificateAddressFragment> {
  private final Provider<MembershipPresenter> presenterProvider;

  public MembershipAddressFragmentInjector(Provider<MembershipPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the provider; no presenter is requested until injectMembers runs.
   */
  public static MembersInjector<CertificateAddressFragment> create(
      Provider<MembershipPresenter> presenterProvider) {
    return new MembershipAddressFragmentInjector(presenterProvider);
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.certificates.membership.CertificateAddressFragment.presenter")
  public static void injectPresenter(CertificateAddressFragment instance,
      MembershipPresenter presenter) {
    // Direct assignment requires the fragment's presenter field to be reachable from this package,
    // so it cannot be private.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CertificateAddressFragment instance) {
    // A repeated call overwrites the field with a new value from the provider instead of keeping
    // the first presenter.
    injectPresenter(instance, presenterProvider.get());
  }
}
