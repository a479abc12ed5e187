/*
 * Fills the presenter field of a DeviceCodeSentViaMailFragment with a DeviceCodeSentPresenter.
 * injectMembers takes one presenter from the provider per fragment and hands it to the static
 * injectPresenter, which writes the field directly, so the field must keep its name and stay
 * visible from this package.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DeviceCodeSentViaMailFragmentMembersInjector implements MembersInjector<DeviceCodeSentViaMailFragment> {
  private final Provider<DeviceCodeSentPresenter> presenterProvider;

  public DeviceCodeSentViaMailFragmentMembersInjector(
      Provider<DeviceCodeSentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceCodeSentViaMailFragment> create(
      Provider<DeviceCodeSentPresenter> presenterProvider) {
    return new DeviceCodeSentViaMailFragmentMembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentViaMailFragment.presenter")
  public static void injectPresenter(DeviceCodeSentViaMailFragment instance,
      DeviceCodeSentPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(DeviceCodeSentViaMailFragment instance) {
    // The provider is asked anew on each call, and this injector keeps no reference to the
    // presenter it assigns.
    injectPresenter(instance, presenterProvider.get());
  }
}
