/*
 * Fills the presenter field of an AdditionalInputFragment with a UserAdditionalInputPresenter
 * taken from the stored provider. create wraps the provider in a new injector. injectMembers takes
 * one presenter per call and hands it to the static injectPresenter, which writes the field
 * directly.
 */
package de.torvonia.amg.activationflow.useractivation;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserAdditionalInputFragmentMembersInjector implements dagger.MembersInjector<AdditionalInputFragment> {
  private final Provider<UserAdditionalInputPresenter> presenterProvider;

  public UserAdditionalInputFragmentMembersInjector(
      Provider<UserAdditionalInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<AdditionalInputFragment> create(
      Provider<UserAdditionalInputPresenter> presenterProvider) {
    return new UserAdditionalInputFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdditionalInputFragment instance) {
    // One provider lookup per injection, so repeated injections share a presenter only if the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.UserAdditionalInputFragment.presenter")
  public static void injectPresenter(AdditionalInputFragment instance,
      UserAdditionalInputPresenter presenter) {
    // A direct field write, so the fragment's presenter field must stay reachable from this
    // package.
    instance.presenter = presenter;
  }
}
