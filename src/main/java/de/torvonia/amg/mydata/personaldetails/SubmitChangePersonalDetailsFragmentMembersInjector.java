/*
 * Injects the presenter field of SubmitChangePersonalDetailsFragment. Each injectMembers call
 * takes one value from the stored SubmitChangePersonalDetailsPresenter provider and writes it
 * through the static injectPresenter.
 */
package de.torvonia.amg.mydata.personaldetails;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class SubmitChangePersonalDetailsFragmentMembersInjector implements MembersInjector<SubmitChangePersonalDetailsFragment> {
  private final Provider<SubmitChangePersonalDetailsPresenter> presenterProvider;

  public SubmitChangePersonalDetailsFragmentMembersInjector(
      Provider<SubmitChangePersonalDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubmitChangePersonalDetailsFragment> create(
      Provider<SubmitChangePersonalDetailsPresenter> presenterProvider) {
    return new SubmitChangePersonalDetailsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubmitChangePersonalDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns instance.presenter directly, so the presenter field must be accessible from this
   * package. Callers holding a ready presenter can call it without going through a provider.
   */
  @InjectedFieldSignature("de.torvonia.amg.mydata.personaldetails.SubmitChangePersonalDetailsFragment.presenter")
  public static void injectPresenter(SubmitChangePersonalDetailsFragment instance,
      SubmitChangePersonalDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
