/*
 * Supplies BraroTecListViewModel instances to Dagger. It pulls a BarcodeFormatter, a
 * BarcodeResultFlow and a DispatchersProvider from three providers and passes them, in that order,
 * to the view-model constructor. get() delegates to the static newInstance, which can also be
 * called directly when the three objects are already at hand.
 */
package io.gallero.sdk.ui.view.barcode.batch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import barcode.config2.BarcodeFormatter;

import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow;

import dispatchers.DispatchersProvider;

/**
 * Builds a new BraroTecListViewModel on every get(); no instance is kept between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelbeRenPresenterFactory implements Factory<BraroTecListViewModel> {
  private final Provider<BarcodeFormatter> interactorProvider;

  private final Provider<BarcodeResultFlow> scannerProvider;

  private final Provider<DispatchersProvider> settingsProvider;

  public WelbeRenPresenterFactory(Provider<BarcodeFormatter> interactorProvider,
      Provider<BarcodeResultFlow> scannerProvider, Provider<DispatchersProvider> settingsProvider) {
    this.interactorProvider = interactorProvider;
    this.scannerProvider = scannerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static WelbeRenPresenterFactory create(
      Provider<BarcodeFormatter> interactorProvider, Provider<BarcodeResultFlow> scannerProvider,
      Provider<DispatchersProvider> settingsProvider) {
    return new WelbeRenPresenterFactory(interactorProvider, scannerProvider, settingsProvider);
  }

  /**
   * Argument order must match the BraroTecListViewModel constructor. The parameters interactor,
   * scanner and settings carry the formatter, the result flow and the dispatchers respectively.
   */
  public static BraroTecListViewModel newInstance(BarcodeFormatter interactor,
      BarcodeResultFlow scanner, DispatchersProvider settings) {
    return new BraroTecListViewModel(interactor, scanner, settings);
  }

  @Override
  public BraroTecListViewModel get() {
    // Providers are queried on every call, in constructor order.
    return newInstance(interactorProvider.get(), scannerProvider.get(), settingsProvider.get());
  }
}
