/*
 * Fills the presenter field of a DeviceActivationConfirmationFragment. injectMembers takes one
 * presenter from the provider and passes it to the static injectPresenter, which assigns the field
 * directly, so the field must stay named presenter and visible from this package.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeviceActivationConfirmationFragmentMembersInjector implements MembersInjector<DeviceActivationConfirmationFragment> {
  private final Provider<DeviceActivationConfirmationPresenter> presenterProvider;

  public DeviceActivationConfirmationFragmentMembersInjector(
      Provider<DeviceActivationConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceActivationConfirmationFragment> create(
      Provider<DeviceActivationConfirmationPresenter> presenterProvider) {
    return new DeviceActivationConfirmationFragmentMembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("de.torvonia.amg.activationflow.deviceactivation.DeviceActivationConfirmationFragment.presenter")
  public static void injectPresenter(DeviceActivationConfirmationFragment instance,
      DeviceActivationConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DeviceActivationConfirmationFragment instance) {
    // The presenter factory for this type carries no scope metadata, so each injected fragment
    // normally receives its own presenter.
    injectPresenter(instance, presenterProvider.get());
  }
}
