package de.torvonia.amg.launchflow;

import aj.c_2;

import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@dagger.internal.e_2
@r_2
@s_2
public final class LaunchFlowBundleFactory implements dagger.internal.h_2<RegionResolver> {
  private final c_2<InsuranceBundleManager> bundleCustomizerProvider;

  public LaunchFlowBundleFactory(c_2<InsuranceBundleManager> bundleCustomizerProvider) {
    this.bundleCustomizerProvider = bundleCustomizerProvider;
  }

  @Override
  public RegionResolver get() {
    return newInstance(bundleCustomizerProvider.get());
  }

  public static LaunchFlowBundleFactory create(
      c_2<InsuranceBundleManager> bundleCustomizerProvider) {
    return new LaunchFlowBundleFactory(bundleCustomizerProvider);
  }

  public static RegionResolver newInstance(InsuranceBundleManager bundleCustomizer) {
    return new RegionResolver(bundleCustomizer);
  }
}
