/*
 * Builds the object graph for the single barcode scanning screen and injects it into
 * BarcodeScannerActivity. The builder collects the modules and an AppComponent, and the
 * constructor hands them to initialize. initialize wraps AppComponent getters in small adapter
 * providers, feeds them into two use cases and a scanner view model, and adds a permission view
 * model that needs only the Context. Both view models go into one class-keyed map behind a
 * memoized ViewModelProvider.Factory. inject then gives the activity that Factory together with
 * the AppComponent's camera controller, so it may be called only on a fully built component.
 */
package io.gallero.sdk.ui.di.components;

import javax.inject.Provider;
import app.di.factory.BarcodeScannerViewModelFactory;
import app.di.factory.BarcodeScanningViewModelFactory;
import app.di.factory.BarcodeViewProvider;
import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.DispatchersModule;
import app.di.factory.InteractorViewModelFactory;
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

import io.gallero.sdk.persistence.BarcodeImageStorage;
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow;
import io.gallero.sdk.ui.view.barcode.BarcodeScannerActivity;
import io.gallero.sdk.ui.view.barcode.BarcodeScannerActivityMembersInjector;
import io.gallero.sdk.ui.view.barcode.BarcodeScannerViewModel;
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

@DaggerGenerated
public final class DaggerBarcodeScannerComponent implements BarcodeScannerComponent {
  /**
   * This adapter, like the persistence, settings and context adapters below, calls its
   * AppComponent getter on every get() and keeps no value of its own.
   */
  private Provider<BarcodeDetector> storageProvider;

  private Provider<BarcodeImageStorage> persistenceProvider;

  private Provider<ImageFileIOProcessor> settingsProvider;

  /**
   * The use-case providers returned by create(...) are not wrapped in DoubleCheck, so this
   * component adds no caching for them.
   */
  private Provider<BarcodePictureSaver> barcodeInteractor;

  private Provider<SaveBarcodePreviewFrameUseCase> interactor;

  private Provider<BarcodeResultFlow> scanConfigProvider;

  private Provider<DispatchersProvider> bindingProvider;

  /**
   * DoubleCheck wraps it in initialize, so every read of the BarcodeScannerViewModel map entry in
   * one component yields the same instance.
   */
  private Provider<ViewModel> scannerPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<CheckCameraPermissionUseCase> interactorProvider;

  private Provider<ViewModel> viewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Also memoized, so repeated inject calls on the same component hand out one and the same
   * Factory.
   */
  private Provider<ViewModelProvider.Factory> factoryProvider;

  private final DaggerBarcodeScannerComponent self;

  /**
   * This is kept after initialize because injectActivity asks it for the camera controller each
   * time an activity is injected.
   */
  private final AppComponent applicationComponent;

  private DaggerBarcodeScannerComponent(BarcodeScanningViewModelFactory applicationModuleParam,
      ViewModelFactoryModule viewModelFactoryModuleParam,
      CameraPermissionViewModelModule viewModelProviderModuleParam,
      DispatchersModule interactorModuleParam,
      AppComponent applicationComponentParam) {
    self = this;
    this.applicationComponent = applicationComponentParam;
    // The provider fields are not final and inject reads them, so they must all be assigned here,
    // during construction.
    initialize(applicationModuleParam, viewModelFactoryModuleParam, viewModelProviderModuleParam, interactorModuleParam, applicationComponentParam);
  }

  public static BarcodeScannerComponentBuilder builder() {
    return new BarcodeScannerComponentBuilder();
  }

  private void initialize(final BarcodeScanningViewModelFactory applicationModuleParam,
      final ViewModelFactoryModule viewModelFactoryModuleParam,
      final CameraPermissionViewModelModule viewModelProviderModuleParam,
      final DispatchersModule interactorModuleParam, final AppComponent applicationComponentParam) {
    // Order matters: each create(...) below receives a field's value at the time of the call, so
    // using a provider before the line that assigns it would pass null.
    this.storageProvider = new BarcodeScannerStorageProvider(applicationComponentParam);
    this.persistenceProvider = new BarcodeScannerPersistenceProvider(applicationComponentParam);
    this.settingsProvider = new BarcodeScannerSettingsProvider(applicationComponentParam);
    // Both use cases get the same persistence and settings providers, so they read storage and the
    // file processor from the same AppComponent getters.
    this.barcodeInteractor = StorageConfigSecondInteractorFactory.create(persistenceProvider, settingsProvider);
    this.interactor = StorageConfigInteractorFactory.create(persistenceProvider, settingsProvider);
    // Memoized: every get() on scanConfigProvider returns one BarcodeResultFlow for the
    // component's lifetime.
    this.scanConfigProvider = DoubleCheck.provider(BarcodeViewProvider.create(applicationModuleParam));
    // The dispatchers come from the DispatchersModule, which build() replaces with a new default
    // instance when none was set.
    this.bindingProvider = SharedConfigProvider.create(interactorModuleParam);
    this.scannerPresenterProvider = DoubleCheck.provider(BarcodeScannerViewModelFactory.create(applicationModuleParam, storageProvider, barcodeInteractor, interactor, scanConfigProvider, bindingProvider));
    // The permission branch shares nothing with the scanner branch. It needs only the Context
    // adapter and a permission-check use case.
    this.contextProvider = new BarcodeScannerContextProvider(applicationComponentParam);
    this.interactorProvider = ContextInteractorFactory.create(contextProvider);
    this.viewModelProvider = DoubleCheck.provider(InteractorViewModelFactory.create(viewModelProviderModuleParam, interactorProvider));
    // The map has two entries, matching builder(2): BarcodeScannerViewModel.class points to the
    // scanner provider and PermissionViewModel.class to the permission provider. Building the map
    // stores the providers themselves and calls get() on neither.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(BarcodeScannerViewModel.class, scannerPresenterProvider).put(PermissionViewModel.class, viewModelProvider).build();
    // The Factory provider receives the map provider rather than a finished map.
    this.factoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelFactoryModuleParam, viewModelMapProvider));
  }

  /**
   * The base-class member is set first, then the activity's Factory. If getCameraController()
   * returns null, checkNotNullFromComponent throws NullPointerException before the Factory is
   * injected.
   */
  private BarcodeScannerActivity injectActivity(BarcodeScannerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getCameraController()));
    BarcodeScannerActivityMembersInjector.injectFactory(instance, factoryProvider.get());
    return instance;
  }

  @Override
  public void inject(BarcodeScannerActivity activity) {
    injectActivity(activity);
  }

  /**
   * Each setter rejects null with NullPointerException and returns the builder, so calls can be
   * chained in any order before build().
   */
  public static final class BarcodeScannerComponentBuilder {
    private BarcodeScanningViewModelFactory applicationModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private CameraPermissionViewModelModule viewModelProviderModule;

    private DispatchersModule interactorModule;

    private AppComponent applicationComponent;

    private BarcodeScannerComponentBuilder() {
    }

    public BarcodeScannerComponentBuilder setApplicationModule(
        BarcodeScanningViewModelFactory applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * applicationModule and applicationComponent are required, and a missing one throws
     * IllegalStateException. The other three modules default to new instances. The defaults are
     * written back into the builder, so a second build() reuses the same module objects.
     */
    public BarcodeScannerComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, BarcodeScanningViewModelFactory.class);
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
      return new DaggerBarcodeScannerComponent(applicationModule, viewModelFactoryModule, viewModelProviderModule, interactorModule, applicationComponent);
    }

    public BarcodeScannerComponentBuilder setInteractorModule(DispatchersModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public BarcodeScannerComponentBuilder setViewModelProviderModule(
        CameraPermissionViewModelModule viewModelProviderModule) {
      this.viewModelProviderModule = Preconditions.checkNotNull(viewModelProviderModule);
      return this;
    }

    public BarcodeScannerComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BarcodeScannerComponentBuilder setViewModelFactoryModule(
        ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }
  }

  /**
   * Supplies the BarcodeDetector for the scanner view model, taken from
   * AppComponent.getBarcodeDetector().
   */
  private static final class BarcodeScannerStorageProvider implements Provider<BarcodeDetector> {
    private final AppComponent applicationComponent;

    BarcodeScannerStorageProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BarcodeDetector get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getBarcodeDetector());
    }
  }

  private static final class BarcodeScannerContextProvider implements Provider<Context> {
    private final AppComponent applicationComponent;

    BarcodeScannerContextProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
    }
  }

  /**
   * Exposes getSettingsRepository() under the ImageFileIOProcessor type, which is the second
   * argument of both barcode use-case factories.
   */
  private static final class BarcodeScannerSettingsProvider implements Provider<ImageFileIOProcessor> {
    private final AppComponent applicationComponent;

    BarcodeScannerSettingsProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ImageFileIOProcessor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getSettingsRepository());
    }
  }

  /**
   * Exposes getAppStorage() as BarcodeImageStorage, the first argument of both barcode use-case
   * factories. A null result throws NullPointerException.
   */
  private static final class BarcodeScannerPersistenceProvider implements Provider<BarcodeImageStorage> {
    private final AppComponent applicationComponent;

    BarcodeScannerPersistenceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BarcodeImageStorage get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getAppStorage());
    }
  }
}
