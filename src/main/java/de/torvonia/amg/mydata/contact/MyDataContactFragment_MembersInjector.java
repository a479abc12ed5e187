/*
 * Fills MyDataContactFragment's presenter field: injectMembers asks the stored provider for a
 * ContactPresenter on every call and hands it to injectPresenter, which assigns the field
 * directly.
 */
package de.torvonia.amg.mydata.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyDataContactFragment_MembersInjector implements dagger.MembersInjector<MyDataContactFragment> {
  private final javax.inject.Provider<ContactPresenter> presenterProvider;

  public MyDataContactFragment_MembersInjector(javax.inject.Provider<ContactPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<MyDataContactFragment> create(
      javax.inject.Provider<ContactPresenter> presenterProvider) {
    return new MyDataContactFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyDataContactFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.mydata.contact.MyDataContactFragment.presenter")
  public static void injectPresenter(MyDataContactFragment instance, ContactPresenter presenter) {
    instance.presenter = presenter;
  }
}
