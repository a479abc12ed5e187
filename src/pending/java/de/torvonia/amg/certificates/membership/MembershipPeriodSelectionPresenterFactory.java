package de.torvonia.amg.certificates.membership;

import dagger.internal.e_2;
import dagger.internal.h_2;

/**
 * Despite its name, it produces MembershipCertificatePresenter. It holds no state, so create
 * always hands out one shared factory.
 */
@e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class MembershipPeriodSelectionPresenterFactory implements h_2<MembershipCertificatePresenter> {
  @Override
  public MembershipCertificatePresenter get() {
    return newInstance();
  }

  public static MembershipPeriodSelectionPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds a new presenter on every call. Nothing is cached.
   */
  public static MembershipCertificatePresenter newInstance() {
    return new MembershipCertificatePresenter();
  }

  private static final class InstanceHolder {
    private static final MembershipPeriodSelectionPresenterFactory INSTANCE = new MembershipPeriodSelectionPresenterFactory();
  }
}
