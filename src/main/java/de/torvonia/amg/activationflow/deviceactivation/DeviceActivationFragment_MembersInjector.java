/*
 * Fills the presenter field of a DeviceActivationCodeInputFragment. injectMembers takes one
 * presenter from the stored provider and passes it to the static injectPresenter, which assigns
 * the field.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DeviceActivationFragment_MembersInjector implements dagger.MembersInjector<DeviceActivationCodeInputFragment> {
  private final Provider<DeviceActivationCodePresenter> presenterProvider;

  public DeviceActivationFragment_MembersInjector(Provider<DeviceActivationCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<DeviceActivationCodeInputFragment> create(
      Provider<DeviceActivationCodePresenter> presenterProvider) {
    return new DeviceActivationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceActivationCodeInputFragment instance) {
    // The provider is asked on every call, so each injection may get a fresh presenter unless its
    // binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.activationflow.deviceactivation.DeviceActivationFragment.presenter")
  public static void injectPresenter(DeviceActivationCodeInputFragment instance,
      DeviceActivationCodePresenter presenter) {
    // This is a plain assignment, so the field has to be visible from this package.
    instance.presenter = presenter;
  }
}
