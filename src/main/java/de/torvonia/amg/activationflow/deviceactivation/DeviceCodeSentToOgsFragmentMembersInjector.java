/*
 * Fills the presenter field of a DeviceCodeSentToOgsFragment with a BundleInfoPresenter.
 * injectMembers takes one presenter from the provider per fragment and hands it to the static
 * injectPresenter, which writes the field directly, so the field's name and package visibility
 * must stay as they are.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeviceCodeSentToOgsFragmentMembersInjector implements MembersInjector<DeviceCodeSentToOgsFragment> {
  private final Provider<BundleInfoPresenter> presenterProvider;

  public DeviceCodeSentToOgsFragmentMembersInjector(
      Provider<BundleInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceCodeSentToOgsFragment> create(
      Provider<BundleInfoPresenter> presenterProvider) {
    return new DeviceCodeSentToOgsFragmentMembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentToOgsFragment.presenter")
  public static void injectPresenter(DeviceCodeSentToOgsFragment instance,
      BundleInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DeviceCodeSentToOgsFragment instance) {
    // Each call asks the provider again; the matching presenter factory is unscoped, so each
    // fragment normally gets a new presenter.
    injectPresenter(instance, presenterProvider.get());
  }
}
