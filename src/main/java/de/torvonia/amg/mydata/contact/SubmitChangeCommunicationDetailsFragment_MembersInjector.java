/*
 * Fills SubmitChangeCommunicationFragment's presenter field with a CommunicationChangePresenter.
 * injectMembers requests one presenter from the stored provider per call and passes it to
 * injectPresenter. injectPresenter writes the field directly, so the field must stay accessible
 * from this package.
 */
package de.torvonia.amg.mydata.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SubmitChangeCommunicationDetailsFragment_MembersInjector implements dagger.MembersInjector<SubmitChangeCommunicationFragment> {
  /**
   * Held as a provider rather than an instance, so each injectMembers call asks it anew; whether
   * that yields a new presenter depends on the provider.
   */
  private final javax.inject.Provider<CommunicationChangePresenter> presenterProvider;

  public SubmitChangeCommunicationDetailsFragment_MembersInjector(
      javax.inject.Provider<CommunicationChangePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SubmitChangeCommunicationFragment> create(
      javax.inject.Provider<CommunicationChangePresenter> presenterProvider) {
    return new SubmitChangeCommunicationDetailsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubmitChangeCommunicationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.mydata.contact.SubmitChangeCommunicationFragment.presenter")
  public static void injectPresenter(SubmitChangeCommunicationFragment instance,
      CommunicationChangePresenter presenter) {
    instance.presenter = presenter;
  }
}
