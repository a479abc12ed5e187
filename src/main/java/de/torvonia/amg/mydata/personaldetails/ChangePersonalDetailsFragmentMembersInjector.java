/*
 * Injects the presenter field of PersonalDetailsFragment. Each injectMembers call takes one value
 * from the stored MyDataPersonalDetailsPresenter provider and writes it through the static
 * injectPresenter.
 */
package de.torvonia.amg.mydata.personaldetails;

import javax.inject.Provider;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class ChangePersonalDetailsFragmentMembersInjector implements MembersInjector<PersonalDetailsFragment> {
  private final Provider<MyDataPersonalDetailsPresenter> presenterProvider;

  public ChangePersonalDetailsFragmentMembersInjector(
      Provider<MyDataPersonalDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalDetailsFragment> create(
      Provider<MyDataPersonalDetailsPresenter> presenterProvider) {
    return new ChangePersonalDetailsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns instance.presenter directly, so the presenter field must be accessible from this
   * package. Callers holding a ready presenter can call it without any provider.
   */
  @InjectedFieldSignature("de.torvonia.amg.mydata.personaldetails.MyDataPersonalDetailsFragment.presenter")
  public static void injectPresenter(PersonalDetailsFragment instance,
      MyDataPersonalDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
