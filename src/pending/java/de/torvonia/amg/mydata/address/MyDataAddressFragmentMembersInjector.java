package de.torvonia.amg.mydata.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class MyDataAddressFragmentMembersInjector implements MembersInjector<MyDataAddressFragment> {
  private final Provider<AddressPresenter> presenterProvider;

  public MyDataAddressFragmentMembersInjector(Provider<AddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyDataAddressFragment> create(
      Provider<AddressPresenter> presenterProvider) {
    return new MyDataAddressFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDataAddressFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.mydata.address.MyDataAddressFragment.presenter")
  public static void injectPresenter(MyDataAddressFragment instance, AddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
