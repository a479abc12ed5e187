package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

/**
 * Supplies MembershipCurrentPeriodPresenter to MembershipCurrentPeriodFragment. It keeps the
 * provider, so get runs once for every call to a.
 */
@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MembershipCurrentPeriodFragmentInjector implements MembersInjector<MembershipCurrentPeriodFragment> {
  private final Provider<MembershipCurrentPeriodPresenter> presenterProvider;

  public MembershipCurrentPeriodFragmentInjector(
      Provider<MembershipCurrentPeriodPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MembershipCurrentPeriodFragment> create(
      Provider<MembershipCurrentPeriodPresenter> presenterProvider) {
    return new MembershipCurrentPeriodFragmentInjector(presenterProvider);
  }

  /**
   * The body sets the field directly, so presenter must stay visible from this package.
   */
  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.certificates.membership.MembershipCurrentPeriodFragment.presenter")
  public static void injectPresenter(MembershipCurrentPeriodFragment instance,
                                     MembershipCurrentPeriodPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MembershipCurrentPeriodFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
