/*
 * Fills a DeviceActivationCodeInputErrorFragment with a DeviceActivationCodeInputErrorPresenter.
 * injectMembers reads the provider once per fragment and delegates to injectPresenter, which the
 * component can also call directly when it already holds a presenter.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Assigns the DeviceActivationCodeInputErrorPresenter field of DeviceActivationCodeInputErrorFragment
 * directly. The field must keep this name and stay visible from this package.
 */
@DaggerGenerated
@QualifierMetadata
public final class DeviceActivationErrorFragmentMembersInjector implements MembersInjector<DeviceActivationCodeInputErrorFragment> {
  private final Provider<DeviceActivationCodeInputErrorPresenter> presenterProvider;

  public DeviceActivationErrorFragmentMembersInjector(
      Provider<DeviceActivationCodeInputErrorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceActivationCodeInputErrorFragment> create(
      Provider<DeviceActivationCodeInputErrorPresenter> presenterProvider) {
    return new DeviceActivationErrorFragmentMembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputErrorFragment.presenter")
  public static void injectPresenter(DeviceActivationCodeInputErrorFragment instance,
      DeviceActivationCodeInputErrorPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DeviceActivationCodeInputErrorFragment instance) {
    // A new value is requested from the provider on each call, and nothing is kept in this
    // injector, so two fragments share a presenter only if the binding behind the provider is
    // scoped.
    injectPresenter(instance, presenterProvider.get());
  }
}
