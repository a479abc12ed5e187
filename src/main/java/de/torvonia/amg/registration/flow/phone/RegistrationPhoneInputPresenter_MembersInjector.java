/*
 * Member injection for an existing PhoneNumberPresenter. It sets only the InsuranceBundleManager
 * through RegistrationBasePresenterMembersInjector.injectBundleManager, the same step
 * RegistrationPhoneInputPresenter_Factory.get performs after construction.
 */
package de.torvonia.amg.registration.flow.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RegistrationPhoneInputPresenter_MembersInjector implements MembersInjector<PhoneNumberPresenter> {
  private final Provider<InsuranceBundleManager> bundleCustomizer;

  public RegistrationPhoneInputPresenter_MembersInjector(
      Provider<InsuranceBundleManager> bundleCustomizer) {
    this.bundleCustomizer = bundleCustomizer;
  }

  public static MembersInjector<PhoneNumberPresenter> create(
      Provider<InsuranceBundleManager> bundleCustomizer) {
    return new RegistrationPhoneInputPresenter_MembersInjector(bundleCustomizer);
  }

  @Override
  public void injectMembers(PhoneNumberPresenter instance) {
    // Takes a bundle manager from the provider on every call, so repeated injection replaces the
    // previous one.
    RegistrationBasePresenterMembersInjector.injectBundleManager(instance, bundleCustomizer.get());
  }
}
