package de.torvonia.amg.certificates.membership;

import aj.c_2;

import dagger.internal.e_2;

import p6.g_2;

/**
 * The presenter type is MembershipCertificatePresenter, not a period-selection type. The field in
 * MembershipPeriodSelectionFragment must be declared with that type.
 */
@e_2
@dagger.internal.r_2
public final class MembershipPeriodSelectionFragmentInjector implements g_2<MembershipPeriodSelectionFragment> {
  private final c_2<MembershipCertificatePresenter> presenterProvider;

  public MembershipPeriodSelectionFragmentInjector(
      c_2<MembershipCertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<MembershipPeriodSelectionFragment> create(
      c_2<MembershipCertificatePresenter> presenterProvider) {
    return new MembershipPeriodSelectionFragmentInjector(presenterProvider);
  }

  /**
   * The body sets the field directly, so presenter must stay visible from this package.
   */
  @dagger.internal.j_2("de.torvonia.amg.certificates.membership.MembershipPeriodSelectionFragment.presenter")
  public static void injectPresenter(MembershipPeriodSelectionFragment instance,
      MembershipCertificatePresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void a(MembershipPeriodSelectionFragment instance) {
    // Each injected fragment receives whatever one call to get returns.
    injectPresenter(instance, presenterProvider.get());
  }
}
