/*
 * Despite its name, builds a RegionResolver from an InsuranceBundleManager. Every get() resolves
 * the bundle-manager provider again and constructs a new resolver, and the metadata records no
 * scope.
 */
package de.torvonia.amg.launchflow;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LaunchFlowBundleFactory implements dagger.internal.Factory<RegionResolver> {
  private final Provider<InsuranceBundleManager> bundleCustomizerProvider;

  public LaunchFlowBundleFactory(Provider<InsuranceBundleManager> bundleCustomizerProvider) {
    this.bundleCustomizerProvider = bundleCustomizerProvider;
  }

  @Override
  public RegionResolver get() {
    return newInstance(bundleCustomizerProvider.get());
  }

  public static LaunchFlowBundleFactory create(
      Provider<InsuranceBundleManager> bundleCustomizerProvider) {
    return new LaunchFlowBundleFactory(bundleCustomizerProvider);
  }

  /**
   * Direct construction path for callers that already hold the bundle manager.
   */
  public static RegionResolver newInstance(InsuranceBundleManager bundleCustomizer) {
    return new RegionResolver(bundleCustomizer);
  }
}
