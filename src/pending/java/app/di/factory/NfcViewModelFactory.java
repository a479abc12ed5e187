package app.di.factory;

import androidx.lifecycle.ViewModel;

import app.mrz.engine.MrzEngine;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.nfc.BitmapListener;
import io.gallero.sdk.ui.view.nfc.interactor.CheckNfcStateUseCase;
import io.gallero.sdk.ui.view.nfc.interactor.ProcessNfcTagUseCase;
import io.gallero.sdk.ui.view.nfc.interactor.SaveNfcPassportImageUseCase;

/**
 * Builds the NFC passport view model from six inputs. The field names differ from their types:
 * nfcInteractorProvider gives the NFC state check, nfcReaderProvider the tag processing,
 * nfcGateProvider the image saver, and nfcViewProvider a BitmapListener.
 */
@ScopeMetadata(
    "io.gallero.sdk.ui.di.PerFragment"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NfcViewModelFactory implements Factory<ViewModel> {
  private final NfcViewModelModule module;

  private final Provider<CheckNfcStateUseCase> nfcInteractorProvider;

  private final Provider<ProcessNfcTagUseCase> nfcReaderProvider;

  private final Provider<SaveNfcPassportImageUseCase> nfcGateProvider;

  // The BitmapListener is not checked for null here before it reaches the module.
  private final Provider<BitmapListener> nfcViewProvider;

  private final Provider<MrzEngine> mrzInputProvider;

  private final Provider<DispatchersProvider> sharedConfigProvider;

  public NfcViewModelFactory(NfcViewModelModule module,
      Provider<CheckNfcStateUseCase> nfcInteractorProvider,
      Provider<ProcessNfcTagUseCase> nfcReaderProvider,
      Provider<SaveNfcPassportImageUseCase> nfcGateProvider,
      Provider<BitmapListener> nfcViewProvider, Provider<MrzEngine> mrzInputProvider,
      Provider<DispatchersProvider> sharedConfigProvider) {
    this.module = module;
    this.nfcInteractorProvider = nfcInteractorProvider;
    this.nfcReaderProvider = nfcReaderProvider;
    this.nfcGateProvider = nfcGateProvider;
    this.nfcViewProvider = nfcViewProvider;
    this.mrzInputProvider = mrzInputProvider;
    this.sharedConfigProvider = sharedConfigProvider;
  }

  // All six providers are queried on every call, and the view model is never cached.
  @Override
  public ViewModel get() {
    return provide(module, nfcInteractorProvider.get(), nfcReaderProvider.get(), nfcGateProvider.get(), nfcViewProvider.get(), mrzInputProvider.get(), sharedConfigProvider.get());
  }

  public static NfcViewModelFactory create(NfcViewModelModule module,
      Provider<CheckNfcStateUseCase> nfcInteractorProvider,
      Provider<ProcessNfcTagUseCase> nfcReaderProvider,
      Provider<SaveNfcPassportImageUseCase> nfcGateProvider,
      Provider<BitmapListener> nfcViewProvider, Provider<MrzEngine> mrzInputProvider,
      Provider<DispatchersProvider> sharedConfigProvider) {
    return new NfcViewModelFactory(module, nfcInteractorProvider, nfcReaderProvider, nfcGateProvider, nfcViewProvider, mrzInputProvider, sharedConfigProvider);
  }

  public static ViewModel provide(NfcViewModelModule module,
      CheckNfcStateUseCase nfcInteractor, ProcessNfcTagUseCase nfcReader,
      SaveNfcPassportImageUseCase nfcGate, BitmapListener nfcView, MrzEngine mrzInput,
      DispatchersProvider sharedConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideNfcPassportViewModel(nfcInteractor, nfcReader, nfcGate, nfcView, mrzInput, sharedConfig));
  }
}
