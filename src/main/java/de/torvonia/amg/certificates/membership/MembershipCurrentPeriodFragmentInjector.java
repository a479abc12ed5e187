/*
 * Sets the presenter field of a CertificateMembershipCurrentPeriodFragment during member
 * injection, taking the value from the stored provider. Only that one field is written; nothing
 * else on the fragment is touched.
 */
package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

/**
 * Supplies MembershipCurrentPeriodPresenter to CertificateMembershipCurrentPeriodFragment. It keeps the
 * provider, so get runs once for every call to injectMembers().
 */
@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MembershipCurrentPeriodFragmentInjector implements MembersInjector<CertificateMembershipCurrentPeriodFragment> {
  private final Provider<MembershipCurrentPeriodPresenter> presenterProvider;

  public MembershipCurrentPeriodFragmentInjector(
      Provider<MembershipCurrentPeriodPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the provider; no presenter is requested here, so building the injector has no
   * repository side effects.
   */
  public static MembersInjector<CertificateMembershipCurrentPeriodFragment> create(
      Provider<MembershipCurrentPeriodPresenter> presenterProvider) {
    return new MembershipCurrentPeriodFragmentInjector(presenterProvider);
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.certificates.membership.CertificateMembershipCurrentPeriodFragment.presenter")
  public static void injectPresenter(CertificateMembershipCurrentPeriodFragment instance,
                                     MembershipCurrentPeriodPresenter presenter) {
    // Direct assignment means the fragment's presenter field must not be private and must accept a
    // MembershipCurrentPeriodPresenter.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CertificateMembershipCurrentPeriodFragment instance) {
    // If the provider throws, the exception propagates and the field keeps its earlier value,
    // because the assignment in injectPresenter is never reached.
    injectPresenter(instance, presenterProvider.get());
  }
}
