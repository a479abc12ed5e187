package de.torvonia.amg.certificates.membership;

import aj.c_2;

import dagger.internal.e_2;

import p6.g_2;

/**
 * Supplies a MembershipPresenter to MembershipAddressFragment. It keeps the provider, not a
 * presenter, so get runs once for every call to a.
 */
@e_2
@dagger.internal.r_2
public final class MembershipAddressFragmentInjector implements g_2<MembershipAddressFragment> {
  private final c_2<MembershipPresenter> presenterProvider;

  public MembershipAddressFragmentInjector(c_2<MembershipPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<MembershipAddressFragment> create(
      c_2<MembershipPresenter> presenterProvider) {
    return new MembershipAddressFragmentInjector(presenterProvider);
  }

  /**
   * The body sets the field directly, so presenter must stay visible from this package.
   */
  @dagger.internal.j_2("de.torvonia.amg.certificates.membership.MembershipAddressFragment.presenter")
  public static void injectPresenter(MembershipAddressFragment instance,
      MembershipPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void a(MembershipAddressFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
