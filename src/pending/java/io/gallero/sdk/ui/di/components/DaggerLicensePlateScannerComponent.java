package io.gallero.sdk.ui.di.components;

import app.config.licenseplate.LicensePlateScanner;
import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.FeatureViewModelFactory;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.LicensePlateViewModelFactory;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerActivity;
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerActivityMembersInjector;
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerCameraViewModel;

import java.util.Map;

/**
 * Dependency graph for LicensePlateScannerActivity. It binds LicensePlateScannerCameraViewModel
 * and PermissionViewModel, and each is created at most once per component.
 */
@DaggerGenerated
public final class DaggerLicensePlateScannerComponent
    implements LicensePlateScannerComponent {
  private final AppComponent appComponent;

  private final DaggerLicensePlateScannerComponent self = this;

  private javax.inject.Provider<LicensePlateScanner> licensePlateProvider;

  private javax.inject.Provider<ViewModel> scannerViewModelProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<CheckCameraPermissionUseCase> interactorProvider;

  private javax.inject.Provider<ViewModel> baseViewModelProvider;

  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      viewModelMapProvider;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * scannerModule is typed LicensePlateViewModelFactory and is used as a module, passed to
   * FeatureViewModelFactory.create.
   */
  private DaggerLicensePlateScannerComponent(
      LicensePlateViewModelFactory scannerModule,
      ViewModelFactoryModule viewModelModule,
      CameraPermissionViewModelModule interactorModule,
      AppComponent appComponent) {
    this.appComponent = appComponent;

    initialize(scannerModule, viewModelModule, interactorModule, appComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final LicensePlateViewModelFactory scannerModule,
      final ViewModelFactoryModule viewModelModule,
      final CameraPermissionViewModelModule interactorModule,
      final AppComponent appComponent) {
    // licensePlateProvider must be assigned before FeatureViewModelFactory.create captures it. The
    // lookup itself is uncached and runs whenever the wrapped factory asks for it.
    this.licensePlateProvider = new LicensePlateProvider(appComponent);
    // DoubleCheck keeps the first ViewModel, so later requests never reach licensePlateProvider
    // again.
    this.scannerViewModelProvider =
        DoubleCheck.provider(
            FeatureViewModelFactory.create(scannerModule, licensePlateProvider));
    this.contextProvider = new ContextProvider(appComponent);
    this.interactorProvider = ContextInteractorFactory.create(contextProvider);
    this.baseViewModelProvider =
        DoubleCheck.provider(
            InteractorViewModelFactory.create(interactorModule, interactorProvider));
    // The expected size 2 matches the two puts. Only these two classes are bound in the map.
    this.viewModelMapProvider =
        MapProviderFactory
            .<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(LicensePlateScannerCameraViewModel.class, scannerViewModelProvider)
            .put(PermissionViewModel.class, baseViewModelProvider)
            .build();
    // The factory is cached too, so every inject call on this component passes one shared object.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactoryProvider.create(viewModelModule, viewModelMapProvider));
  }

  @Override
  public void inject(LicensePlateScannerActivity activity) {
    injectLicensePlateScannerActivity(activity);
  }

  /**
   * The camera settings lookup runs on each inject, and a null value throws NullPointerException
   * before the factory is set.
   */
  private LicensePlateScannerActivity injectLicensePlateScannerActivity(
      LicensePlateScannerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCameraController()));
    LicensePlateScannerActivityMembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private LicensePlateViewModelFactory scannerModule;

    private ViewModelFactoryModule viewModelModule;

    private CameraPermissionViewModelModule interactorModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Every module has a no-argument default. Only appComponent must be supplied, otherwise build
     * throws IllegalStateException.
     */
    public LicensePlateScannerComponent build() {
      if (scannerModule == null) {
        this.scannerModule = new LicensePlateViewModelFactory();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelFactoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new CameraPermissionViewModelModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLicensePlateScannerComponent(
          scannerModule, viewModelModule, interactorModule, appComponent);
    }

    /**
     * A null argument throws NullPointerException, leaving any earlier value in place.
     */
    public Builder setScannerModule(LicensePlateViewModelFactory scannerModule) {
      this.scannerModule = Preconditions.checkNotNull(scannerModule);
      return this;
    }

    public Builder setViewModelModule(ViewModelFactoryModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder setInteractorModule(CameraPermissionViewModelModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This is uncached and reads getContext() on every get(). A null result throws
   * NullPointerException.
   */
  private static final class ContextProvider implements javax.inject.Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }
  }

  /**
   * This is uncached and reads getMetadataReader() on every get(). A null result throws
   * NullPointerException.
   */
  private static final class LicensePlateProvider implements javax.inject.Provider<LicensePlateScanner> {
    private final AppComponent appComponent;

    LicensePlateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LicensePlateScanner get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLicensePlateScanner());
    }
  }
}
