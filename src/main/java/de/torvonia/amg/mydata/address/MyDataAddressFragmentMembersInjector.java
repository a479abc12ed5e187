/*
 * Fills the presenter field of an AddressFragment with an AddressPresenter drawn from the held
 * provider on each injectMembers call.
 */
package de.torvonia.amg.mydata.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class MyDataAddressFragmentMembersInjector implements MembersInjector<AddressFragment> {
  private final Provider<AddressPresenter> presenterProvider;

  public MyDataAddressFragmentMembersInjector(Provider<AddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressFragment> create(
      Provider<AddressPresenter> presenterProvider) {
    return new MyDataAddressFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package and keep its name
   * and type. The static form lets a component set it without an injector instance.
   */
  @InjectedFieldSignature("de.torvonia.amg.mydata.address.AddressFragment.presenter")
  public static void injectPresenter(AddressFragment instance, AddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
