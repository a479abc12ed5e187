/*
 * Fills the presenter field of a DeviceActivationCodeRequestFragment with a
 * DeviceActivationPresenter. injectMembers fetches one from the stored provider and passes it to
 * the static injectPresenter.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DeviceActivationRequestFragment_MembersInjector implements dagger.MembersInjector<DeviceActivationCodeRequestFragment> {
  private final Provider<DeviceActivationPresenter> presenterProvider;

  public DeviceActivationRequestFragment_MembersInjector(
      Provider<DeviceActivationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<DeviceActivationCodeRequestFragment> create(
      Provider<DeviceActivationPresenter> presenterProvider) {
    return new DeviceActivationRequestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceActivationCodeRequestFragment instance) {
    // The provider is queried on each injection, so a fresh presenter may arrive every time unless
    // its binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.activationflow.deviceactivation.DeviceActivationRequestFragment.presenter")
  public static void injectPresenter(DeviceActivationCodeRequestFragment instance,
      DeviceActivationPresenter presenter) {
    // This is a direct assignment, so the field must be reachable from this package.
    instance.presenter = presenter;
  }
}
