/*
 * Sets the presenter field of a PeriodSelectionFragment during member injection, taking a value
 * from the stored provider on each call.
 */
package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;

import dagger.MembersInjector;

/**
 * The presenter type is MembershipCertificatePresenter, not a period-selection type. The field in
 * PeriodSelectionFragment must be declared with that type.
 */
@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MembershipPeriodSelectionFragmentInjector implements MembersInjector<PeriodSelectionFragment> {
  private final Provider<MembershipCertificatePresenter> presenterProvider;

  public MembershipPeriodSelectionFragmentInjector(
      Provider<MembershipCertificatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the provider; no presenter is built until injectMembers runs.
   */
  public static MembersInjector<PeriodSelectionFragment> create(
      Provider<MembershipCertificatePresenter> presenterProvider) {
    return new MembershipPeriodSelectionFragmentInjector(presenterProvider);
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.certificates.membership.PeriodSelectionFragment.presenter")
  public static void injectPresenter(PeriodSelectionFragment instance,
      MembershipCertificatePresenter presenter) {
    // Direct assignment means the field must not be private; the annotation records the exact
    // field name that receives the presenter.
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PeriodSelectionFragment instance) {
    // Each call requests a new value from the provider, so re-injecting the same fragment replaces
    // its earlier presenter.
    injectPresenter(instance, presenterProvider.get());
  }
}
