/*
 * Fills a SubmitChangeAddressFragment's presenter field with a ChangeAddressPresenter from the
 * held provider, fetching a value on every injectMembers call.
 */
package de.torvonia.amg.mydata.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class SubmitChangeAddressFragmentMembersInjector implements MembersInjector<SubmitChangeAddressFragment> {
  private final Provider<ChangeAddressPresenter> presenterProvider;

  public SubmitChangeAddressFragmentMembersInjector(
      Provider<ChangeAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubmitChangeAddressFragment> create(
      Provider<ChangeAddressPresenter> presenterProvider) {
    return new SubmitChangeAddressFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubmitChangeAddressFragment instance) {
    // Whether the fragment receives a new or a shared presenter is decided by the provider, not
    // here.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Direct field assignment requires presenter to be visible within this package. Renaming or
   * retyping the field breaks this method.
   */
  @InjectedFieldSignature("de.torvonia.amg.mydata.address.SubmitChangeAddressFragment.presenter")
  public static void injectPresenter(SubmitChangeAddressFragment instance,
      ChangeAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
