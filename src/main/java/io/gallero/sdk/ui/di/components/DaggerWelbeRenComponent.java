/*
 * Builds the object graph for WelbeRenActivity from two required view-model modules, three
 * defaulted modules and an AppComponent. initialize first wires the barcode branch, in which the
 * detector, storage and file processor adapters feed two use cases and a memoized
 * BarcodeResultFlow. It then builds the list branch, which reuses that flow and the dispatchers,
 * and finally the permission branch. inject passes the camera controller and the memoized Factory
 * to the activity through the barcode activity's members injector.
 */
package io.gallero.sdk.ui.di.components;

import javax.inject.Provider;
import app.di.factory.BarcodeScannerViewModelFactory;
import app.di.factory.BarcodeScanningViewModelFactory;
import app.di.factory.BarcodeViewProvider;
import app.di.factory.BraroTecViewModelFactory;
import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.DispatchersModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.ScannerConfigProvider;
import app.di.factory.ScannerViewModelFactory;
import app.di.factory.SharedConfigProvider;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.encryptedfiles.ImageFileIOProcessor;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import barcode.BarcodeDetector;
import barcode.config2.BarcodeFormatter;

import io.gallero.sdk.persistence.BarcodeImageStorage;
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow;
import io.gallero.sdk.ui.view.barcode.BarcodeScannerActivityMembersInjector;
import io.gallero.sdk.ui.view.barcode.BarcodeScannerViewModel;
import io.gallero.sdk.ui.view.barcode.batch.BraroTecListViewModel;
import io.gallero.sdk.ui.view.barcode.batch.WelbeRenActivity;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.interactor.BarcodePictureSaver;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase;
import io.gallero.sdk.ui.view.interactor.StorageConfigInteractorFactory;
import io.gallero.sdk.ui.view.interactor.StorageConfigSecondInteractorFactory;

import dispatchers.DispatchersProvider;

import java.util.Map;

/**
 * Wires the batch barcode screen. It builds the same scanner view model as the single-scan
 * component and adds a BraroTecListViewModel. Both view models sit in one class-keyed map
 * behind a single ViewModelProvider.Factory.
 */
@DaggerGenerated
public final class DaggerWelbeRenComponent implements WelbeRenComponent {
  private Provider<BarcodeDetector> storageProvider;

  private Provider<BarcodeImageStorage> persistenceProvider;

  private Provider<ImageFileIOProcessor> settingsProvider;

  private Provider<BarcodePictureSaver> batchInteractor;

  private Provider<SaveBarcodePreviewFrameUseCase> interactor;

  /**
   * Memoized, so any get() on it returns one flow instance. The scanner view model and the
   * BraroTecListViewModel therefore receive the same BarcodeResultFlow within a component.
   */
  private Provider<BarcodeResultFlow> scanConfigProvider;

  /**
   * This dispatchers provider is passed to both the scanner and the list view model.
   */
  private Provider<DispatchersProvider> bindingProvider;

  private Provider<ViewModel> barcodeScannerProvider;

  /**
   * Built once from the batch module and, in this component, consumed only by the list view model.
   */
  private Provider<BarcodeFormatter> moduleProvider;

  /**
   * The memoized list view model stored under the BraroTecListViewModel.class key.
   */
  private Provider<ViewModel> batchPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<CheckCameraPermissionUseCase> interactorProvider;

  private Provider<ViewModel> viewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Memoized, so every WelbeRenActivity injected by one component gets the same Factory.
   */
  private Provider<ViewModelProvider.Factory> factoryProvider;

  private final DaggerWelbeRenComponent self;

  /**
   * This is kept so that injectActivity can read the camera controller on each call.
   */
  private final AppComponent applicationComponent;

  private DaggerWelbeRenComponent(BarcodeScanningViewModelFactory applicationModuleParam,
      BraroTecViewModelFactory scannerModuleParam,
      ViewModelFactoryModule viewModelFactoryModuleParam,
      CameraPermissionViewModelModule viewModelProviderModuleParam,
      DispatchersModule interactorModuleParam,
      AppComponent applicationComponentParam) {
    self = this;
    this.applicationComponent = applicationComponentParam;
    // Six module and component arguments are passed on in the same order initialize declares them.
    // All provider fields are assigned there before inject can run.
    initialize(applicationModuleParam, scannerModuleParam, viewModelFactoryModuleParam, viewModelProviderModuleParam, interactorModuleParam, applicationComponentParam);
  }

  public static WelbeRenComponentBuilder builder() {
    return new WelbeRenComponentBuilder();
  }

  private void initialize(final BarcodeScanningViewModelFactory applicationModuleParam,
      final BraroTecViewModelFactory scannerModuleParam,
      final ViewModelFactoryModule viewModelFactoryModuleParam,
      final CameraPermissionViewModelModule viewModelProviderModuleParam,
      final DispatchersModule interactorModuleParam, final AppComponent applicationComponentParam) {
    // Assignment order matters: every create(...) call copies the current field value, so a
    // provider referenced before its assignment would be passed as null.
    this.storageProvider = new BatchScannerStorageProvider(applicationComponentParam);
    this.persistenceProvider = new BatchScannerPersistenceProvider(applicationComponentParam);
    this.settingsProvider = new BatchScannerSettingsProvider(applicationComponentParam);
    // Both barcode use cases share the persistence and settings adapters, as in the single-scan
    // wiring.
    this.batchInteractor = StorageConfigSecondInteractorFactory.create(persistenceProvider, settingsProvider);
    this.interactor = StorageConfigInteractorFactory.create(persistenceProvider, settingsProvider);
    this.scanConfigProvider = DoubleCheck.provider(BarcodeViewProvider.create(applicationModuleParam));
    this.bindingProvider = SharedConfigProvider.create(interactorModuleParam);
    // Uses the barcode module together with the detector, both use cases, the shared flow and
    // dispatchers, all assigned on the lines above.
    this.barcodeScannerProvider = DoubleCheck.provider(BarcodeScannerViewModelFactory.create(applicationModuleParam, storageProvider, batchInteractor, interactor, scanConfigProvider, bindingProvider));
    this.moduleProvider = DoubleCheck.provider(ScannerConfigProvider.create(scannerModuleParam));
    // Reuses scanConfigProvider and bindingProvider rather than creating new ones, so this line
    // must stay after both assignments.
    this.batchPresenterProvider = DoubleCheck.provider(ScannerViewModelFactory.create(scannerModuleParam, moduleProvider, scanConfigProvider, bindingProvider));
    this.contextProvider = new BatchScannerContextProvider(applicationComponentParam);
    // The permission branch depends only on the Context adapter.
    this.interactorProvider = ContextInteractorFactory.create(contextProvider);
    this.viewModelProvider = DoubleCheck.provider(InteractorViewModelFactory.create(viewModelProviderModuleParam, interactorProvider));
    // Three entries, matching builder(3): BarcodeScannerViewModel.class,
    // BraroTecListViewModel.class and PermissionViewModel.class, each mapped to a memoized
    // provider.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(BarcodeScannerViewModel.class, barcodeScannerProvider).put(BraroTecListViewModel.class, batchPresenterProvider).put(PermissionViewModel.class, viewModelProvider).build();
    this.factoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelFactoryModuleParam, viewModelMapProvider));
  }

  /**
   * The Factory goes through BarcodeScannerActivityMembersInjector, the same injector the
   * single-scan component uses. A null camera controller throws NullPointerException before that
   * step.
   */
  private WelbeRenActivity injectActivity(WelbeRenActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getCameraController()));
    BarcodeScannerActivityMembersInjector.injectFactory(instance, factoryProvider.get());
    return instance;
  }

  @Override
  public void inject(WelbeRenActivity activity) {
    injectActivity(activity);
  }

  public static final class WelbeRenComponentBuilder {
    private BarcodeScanningViewModelFactory applicationModule;

    private BraroTecViewModelFactory scannerModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private CameraPermissionViewModelModule viewModelProviderModule;

    private DispatchersModule interactorModule;

    private AppComponent applicationComponent;

    private WelbeRenComponentBuilder() {
    }

    public WelbeRenComponentBuilder setApplicationModule(
        BarcodeScanningViewModelFactory applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Supplies the module behind the BarcodeFormatter and the list view model. A null argument
     * throws NullPointerException immediately.
     */
    public WelbeRenComponentBuilder setBatchScannerModule(
        BraroTecViewModelFactory scannerModule) {
      this.scannerModule = Preconditions.checkNotNull(scannerModule);
      return this;
    }

    /**
     * Both view-model modules are required, and a missing one makes checkBuilderRequirement throw
     * IllegalStateException. The other three modules default to new instances kept in the builder,
     * so later build() calls reuse them.
     */
    public WelbeRenComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, BarcodeScanningViewModelFactory.class);
      Preconditions.checkBuilderRequirement(scannerModule, BraroTecViewModelFactory.class);
      if (viewModelFactoryModule == null) {
        this.viewModelFactoryModule = new ViewModelFactoryModule();
      }
      if (viewModelProviderModule == null) {
        this.viewModelProviderModule = new CameraPermissionViewModelModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new DispatchersModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DaggerWelbeRenComponent(applicationModule, scannerModule, viewModelFactoryModule, viewModelProviderModule, interactorModule, applicationComponent);
    }

    public WelbeRenComponentBuilder setInteractorModule(
        DispatchersModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public WelbeRenComponentBuilder setViewModelProviderModule(
        CameraPermissionViewModelModule viewModelProviderModule) {
      this.viewModelProviderModule = Preconditions.checkNotNull(viewModelProviderModule);
      return this;
    }

    public WelbeRenComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public WelbeRenComponentBuilder setViewModelFactoryModule(
        ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }
  }

  /**
   * Supplies the BarcodeDetector from AppComponent.getBarcodeDetector(). No value is kept between calls.
   */
  private static final class BatchScannerStorageProvider implements Provider<BarcodeDetector> {
    private final AppComponent applicationComponent;

    BatchScannerStorageProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BarcodeDetector get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getBarcodeDetector());
    }
  }

  /**
   * Supplies the Context for the permission use case and reads getContext() on every get().
   */
  private static final class BatchScannerContextProvider implements Provider<Context> {
    private final AppComponent applicationComponent;

    BatchScannerContextProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
    }
  }

  /**
   * Exposes getSettingsRepository() as ImageFileIOProcessor for both barcode use cases.
   */
  private static final class BatchScannerSettingsProvider implements Provider<ImageFileIOProcessor> {
    private final AppComponent applicationComponent;

    BatchScannerSettingsProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageFileIOProcessor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsRepository());
    }
  }

  /**
   * Exposes getAppStorage() as BarcodeImageStorage. Being the first argument of both use-case
   * factories, it is read each time either of them asks.
   */
  private static final class BatchScannerPersistenceProvider implements Provider<BarcodeImageStorage> {
    private final AppComponent applicationComponent;

    BatchScannerPersistenceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BarcodeImageStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getAppStorage());
    }
  }
}
