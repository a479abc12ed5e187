/*
 * injectMembers takes one PhoneNumberPresenter from the provider on each call and passes it to
 * injectPresenter. A second injection therefore replaces the presenter with whatever the provider
 * yields at that time.
 */
package de.torvonia.amg.registration.flow.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets PhoneInputFragment.presenter. The provider field is named factory but yields a
 * PhoneNumberPresenter.
 */
@DaggerGenerated
@QualifierMetadata
public final class RegistrationPhoneInputFragment_MembersInjector implements MembersInjector<PhoneInputFragment> {
  private final Provider<PhoneNumberPresenter> factory;

  public RegistrationPhoneInputFragment_MembersInjector(
      Provider<PhoneNumberPresenter> factory) {
    this.factory = factory;
  }

  public static MembersInjector<PhoneInputFragment> create(
      Provider<PhoneNumberPresenter> factory) {
    return new RegistrationPhoneInputFragment_MembersInjector(factory);
  }

  @Override
  public void injectMembers(PhoneInputFragment instance) {
    injectPresenter(instance, factory.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.registration.flow.phone.PhoneInputFragment.presenter")
  public static void injectPresenter(PhoneInputFragment instance,
      PhoneNumberPresenter presenter) {
    // A plain field write, so presenter must stay visible to this package.
    instance.presenter = presenter;
  }
}
