/*
 * Builds ContactPresenter objects: get() takes an InsuranceBundleManager from the stored provider
 * and hands it to newInstance, which calls the constructor, so every get() call constructs a fresh
 * presenter.
 */
package de.torvonia.amg.mydata.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyDataContactPresenter_Factory implements Factory<ContactPresenter> {
  private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

  public MyDataContactPresenter_Factory(
      javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
    this.bundleCustomizerProvider = bundleCustomizerProvider;
  }

  public static MyDataContactPresenter_Factory create(
      javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
    return new MyDataContactPresenter_Factory(bundleCustomizerProvider);
  }

  /**
   * Direct construction path for callers that already hold a bundle manager; nothing else is done
   * to the presenter after construction.
   */
  public static ContactPresenter newInstance(InsuranceBundleManager bundleCustomizer) {
    return new ContactPresenter(bundleCustomizer);
  }

  @Override
  public ContactPresenter get() {
    return newInstance(bundleCustomizerProvider.get());
  }
}
