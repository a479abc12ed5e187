package de.torvonia.amg.mydata.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SubmitChangeCommunicationDetailsFragment_MembersInjector implements p6.g_2<SubmitChangeCommunicationDetailsFragment> {
  private final aj.c_2<CommunicationChangePresenter> presenterProvider;

  public SubmitChangeCommunicationDetailsFragment_MembersInjector(
      aj.c_2<CommunicationChangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<SubmitChangeCommunicationDetailsFragment> create(
      aj.c_2<CommunicationChangePresenter> presenterProvider) {
    return new SubmitChangeCommunicationDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(SubmitChangeCommunicationDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A direct field write, so the field must not become private, and the signature string has to
   * match the field after any rename.
   */
  @InjectedFieldSignature("de.torvonia.amg.mydata.contact.SubmitChangeCommunicationDetailsFragment.presenter")
  public static void injectPresenter(SubmitChangeCommunicationDetailsFragment instance,
      CommunicationChangePresenter presenter) {
    instance.presenter = presenter;
  }
}
