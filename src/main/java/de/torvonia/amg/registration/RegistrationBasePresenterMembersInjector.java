/*
 * Sets the bundleManager field of any BundleAwarePresenter: injectMembers takes one
 * InsuranceBundleManager from the provider and passes it to the static injectBundleManager, which
 * assigns the field. The class is generic over the view type so one injector type covers
 * presenters bound to any MvpViewContract.
 */
package de.torvonia.amg.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvp.MvpViewContract;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@DaggerGenerated
@QualifierMetadata
public final class RegistrationBasePresenterMembersInjector<V extends MvpViewContract> implements dagger.MembersInjector<BundleAwarePresenter<V>> {
  private final javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider;

  public RegistrationBasePresenterMembersInjector(
      javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider) {
    this.bundleManagerProvider = bundleManagerProvider;
  }

  /**
   * V only fixes the type of the returned injector; the same provider is kept whatever view type
   * is chosen.
   */
  public static <V extends MvpViewContract> dagger.MembersInjector<BundleAwarePresenter<V>> create(
      javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider) {
    return new RegistrationBasePresenterMembersInjector<V>(bundleManagerProvider);
  }

  @Override
  public void injectMembers(BundleAwarePresenter<V> instance) {
    injectBundleManager(instance, bundleManagerProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.registration.BundleAwarePresenter.bundleManager")
  public static <V extends MvpViewContract> void injectBundleManager(
      BundleAwarePresenter<V> instance, InsuranceBundleManager bundleManager) {
    // Direct assignment with no check; a repeated injection overwrites the earlier manager.
    instance.bundleManager = bundleManager;
  }
}
