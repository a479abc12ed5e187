package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

/**
 * Supplies a MembershipPresenter to MembershipAddressFragment. It keeps the provider, not a
 * presenter, so get runs once for every call to a.
 */
@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MembershipAddressFragmentInjector implements MembersInjector<MembershipAddressFragment> {
  private final Provider<MembershipPresenter> presenterProvider;

  public MembershipAddressFragmentInjector(Provider<MembershipPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MembershipAddressFragment> create(
      Provider<MembershipPresenter> presenterProvider) {
    return new MembershipAddressFragmentInjector(presenterProvider);
  }

  /**
   * The body sets the field directly, so presenter must stay visible from this package.
   */
  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.certificates.membership.MembershipAddressFragment.presenter")
  public static void injectPresenter(MembershipAddressFragment instance,
      MembershipPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MembershipAddressFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
