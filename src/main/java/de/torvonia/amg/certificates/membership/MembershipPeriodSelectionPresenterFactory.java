/*
 * Dagger factory for MembershipCertificatePresenter, which takes no dependencies. create() hands
 * out one shared factory, and get() builds a new presenter on each call.
 */
package de.torvonia.amg.certificates.membership;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class MembershipPeriodSelectionPresenterFactory implements Factory<MembershipCertificatePresenter> {
  @Override
  public MembershipCertificatePresenter get() {
    return newInstance();
  }

  public static MembershipPeriodSelectionPresenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MembershipCertificatePresenter newInstance() {
    return new MembershipCertificatePresenter();
  }

  /**
   * The holder delays creating the shared factory until create() first runs, and JVM class
   * initialization ensures it is created only once.
   */
  private static final class InstanceHolder {
    private static final MembershipPeriodSelectionPresenterFactory INSTANCE = new MembershipPeriodSelectionPresenterFactory();
  }
}
