package io.gallero.sdk.ui.view.barcode.batch;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import aj.c_2;

import barcode.config2.BarcodeFormatter;

import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow;

import coroutines.DispatchersProvider;

/**
 * Builds a new BraroTecListViewModel on every get(); no instance is kept between calls.
 */
@e_2
@r_2
@s_2
public final class WelbeRenPresenterFactory implements h_2<BraroTecListViewModel> {
  private final c_2<BarcodeFormatter> interactorProvider;

  private final c_2<BarcodeResultFlow> scannerProvider;

  private final c_2<DispatchersProvider> settingsProvider;

  public WelbeRenPresenterFactory(c_2<BarcodeFormatter> interactorProvider,
      c_2<BarcodeResultFlow> scannerProvider, c_2<DispatchersProvider> settingsProvider) {
    this.interactorProvider = interactorProvider;
    this.scannerProvider = scannerProvider;
    this.settingsProvider = settingsProvider;
  }

  public static WelbeRenPresenterFactory create(
      c_2<BarcodeFormatter> interactorProvider, c_2<BarcodeResultFlow> scannerProvider,
      c_2<DispatchersProvider> settingsProvider) {
    return new WelbeRenPresenterFactory(interactorProvider, scannerProvider, settingsProvider);
  }

  /**
   * Arguments are passed by position in constructor order: formatter, result flow, dispatchers.
   * interactorProvider carries the formatter and settingsProvider the dispatchers, whatever the
   * field names say.
   */
  public static BraroTecListViewModel newInstance(BarcodeFormatter interactor,
      BarcodeResultFlow scanner, DispatchersProvider settings) {
    return new BraroTecListViewModel(interactor, scanner, settings);
  }

  @Override
  public BraroTecListViewModel get() {
    return newInstance(interactorProvider.get(), scannerProvider.get(), settingsProvider.get());
  }
}
