/*
 * Fills the presenter field of a DifferentAddressFragment during member injection, drawing the
 * value from the stored provider.
 */
package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

/**
 * Writes presenter into DifferentAddressFragment. It keeps the provider itself, not a
 * presenter, so get runs once for every call to injectMembers().
 */
@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DifferentAddressFragmentInjector implements MembersInjector<DifferentAddressFragment> {
  private final Provider<DifferentAddressPresenter> presenterProvider;

  public DifferentAddressFragmentInjector(Provider<DifferentAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<DifferentAddressFragment> create(
      Provider<DifferentAddressPresenter> presenterProvider) {
    return new DifferentAddressFragmentInjector(presenterProvider);
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.certificates.membership.DifferentAddressFragment.presenter")
  public static void injectPresenter(DifferentAddressFragment instance,
      DifferentAddressPresenter presenter) {
    // Assigns the field directly, so the presenter field of DifferentAddressFragment cannot be
    // private; the annotation names that exact field.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DifferentAddressFragment instance) {
    // Calling this twice on one fragment replaces the earlier presenter with whatever the provider
    // returns on the second call.
    injectPresenter(instance, presenterProvider.get());
  }
}
