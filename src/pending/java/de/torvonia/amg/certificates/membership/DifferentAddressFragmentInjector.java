package de.torvonia.amg.certificates.membership;

import aj.c_2;

import dagger.internal.e_2;

import p6.g_2;

/**
 * Writes presenter into MembershipDifferentAddressFragment. It keeps the provider itself, not a
 * presenter, so get runs once for every call to a.
 */
@e_2
@dagger.internal.r_2
public final class DifferentAddressFragmentInjector implements g_2<MembershipDifferentAddressFragment> {
  private final c_2<DifferentAddressPresenter> presenterProvider;

  public DifferentAddressFragmentInjector(c_2<DifferentAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<MembershipDifferentAddressFragment> create(
      c_2<DifferentAddressPresenter> presenterProvider) {
    return new DifferentAddressFragmentInjector(presenterProvider);
  }

  /**
   * The body sets the field directly, so presenter must stay visible from this package.
   */
  @dagger.internal.j_2("de.torvonia.amg.certificates.membership.MembershipDifferentAddressFragment.presenter")
  public static void injectPresenter(MembershipDifferentAddressFragment instance,
      DifferentAddressPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void a(MembershipDifferentAddressFragment instance) {
    // Each injected fragment receives whatever one call to get returns.
    injectPresenter(instance, presenterProvider.get());
  }
}
