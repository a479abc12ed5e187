package de.torvonia.amg.mydata.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MyDataContactFragment_MembersInjector implements p6.g_2<MyDataContactFragment> {
  private final aj.c_2<ContactPresenter> presenterProvider;

  public MyDataContactFragment_MembersInjector(aj.c_2<ContactPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<MyDataContactFragment> create(
      aj.c_2<ContactPresenter> presenterProvider) {
    return new MyDataContactFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(MyDataContactFragment instance) {
    // The provider is queried on every call; whether that yields a new presenter depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible in this package, and this string
   * must follow any rename.
   */
  @InjectedFieldSignature("de.torvonia.amg.mydata.contact.MyDataContactFragment.presenter")
  public static void injectPresenter(MyDataContactFragment instance, ContactPresenter presenter) {
    instance.presenter = presenter;
  }
}
