package de.torvonia.amg.certificates.membership;

import aj.c_2;

import dagger.internal.e_2;

import p6.g_2;

/**
 * Supplies MembershipCurrentPeriodPresenter to MembershipCurrentPeriodFragment. It keeps the
 * provider, so get runs once for every call to a.
 */
@e_2
@dagger.internal.r_2
public final class MembershipCurrentPeriodFragmentInjector implements g_2<MembershipCurrentPeriodFragment> {
  private final c_2<MembershipCurrentPeriodPresenter> presenterProvider;

  public MembershipCurrentPeriodFragmentInjector(
      c_2<MembershipCurrentPeriodPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<MembershipCurrentPeriodFragment> create(
      c_2<MembershipCurrentPeriodPresenter> presenterProvider) {
    return new MembershipCurrentPeriodFragmentInjector(presenterProvider);
  }

  /**
   * The body sets the field directly, so presenter must stay visible from this package.
   */
  @dagger.internal.j_2("de.torvonia.amg.certificates.membership.MembershipCurrentPeriodFragment.presenter")
  public static void injectPresenter(MembershipCurrentPeriodFragment instance,
                                     MembershipCurrentPeriodPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void a(MembershipCurrentPeriodFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
