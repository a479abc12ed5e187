/*
 * Builds the objects for HealthInsuranceCardScannerActivity. A HealthCardRecognizer taken from the
 * AppComponent feeds the camera ViewModel, and a Context taken from it feeds a camera-permission
 * use case and its ViewModel. Both ViewModels are cached and listed in a two-entry map keyed by
 * HealthInsuranceCardCameraViewModel and PermissionViewModel, and that map backs one cached
 * ViewModelProvider.Factory. newBuilder() and build() create the component, whose constructor
 * wires each provider once; inject() then sets camera settings and the factory on the activity.
 */
package io.gallero.sdk.ui.di.components;

import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.HealthInsuranceCardViewModelModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.di.factory.ViewModelFromInteractorFactory;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import healthcard.HealthCardRecognizer;

import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardCameraViewModel;
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardScannerActivity;
import io.gallero.sdk.ui.view.hic.HealthInsuranceCardScannerActivityMembersInjector;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;

import java.util.Map;

@DaggerGenerated
public final class DaggerHealthInsuranceCardScannerComponent
    implements HealthInsuranceCardScannerComponent {
  /**
   * Also read on every inject() call, where getCameraController() is fetched directly rather than
   * through a provider.
   */
  private final AppComponent appComponent;

  private final DaggerHealthInsuranceCardScannerComponent self = this;

  /**
   * Uncached wrapper around getImageProcessor(); its only consumer is the factory behind the
   * cached camera ViewModel.
   */
  private javax.inject.Provider<HealthCardRecognizer> scannerInfoProvider;

  private javax.inject.Provider<ViewModel> scannerViewModelProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<CheckCameraPermissionUseCase> interactorProvider;

  private javax.inject.Provider<ViewModel> baseViewModelProvider;

  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      viewModelMapProvider;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private DaggerHealthInsuranceCardScannerComponent(
      HealthInsuranceCardViewModelModule scannerModule,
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
      final HealthInsuranceCardViewModelModule scannerModule,
      final ViewModelFactoryModule viewModelModule,
      final CameraPermissionViewModelModule interactorModule,
      final AppComponent appComponent) {
    // Assigned in dependency order because each create() receives the field's current value; a
    // provider used before its own line would be passed as null.
    this.scannerInfoProvider = new ScannerInfoProvider(appComponent);
    // Cached: every factory lookup of HealthInsuranceCardCameraViewModel gets the same instance
    // for this component.
    this.scannerViewModelProvider =
        DoubleCheck.provider(
            ViewModelFromInteractorFactory.create(scannerModule, scannerInfoProvider));
    // Context flows from the AppComponent into the permission use case; the use-case provider is
    // not cached, but the cached permission ViewModel consumes it only when it is first built.
    this.contextProvider = new ContextProvider(appComponent);
    this.interactorProvider = ContextInteractorFactory.create(contextProvider);
    this.baseViewModelProvider =
        DoubleCheck.provider(
            InteractorViewModelFactory.create(interactorModule, interactorProvider));
    // builder(2) sizes the map for its two entries; a ViewModel class missing from it has no
    // provider in this component.
    this.viewModelMapProvider =
        MapProviderFactory
            .<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(HealthInsuranceCardCameraViewModel.class, scannerViewModelProvider)
            .put(PermissionViewModel.class, baseViewModelProvider)
            .build();
    // Cached, so repeated inject() calls share one factory and therefore the same two ViewModels.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactoryProvider.create(viewModelModule, viewModelMapProvider));
  }

  @Override
  public void inject(HealthInsuranceCardScannerActivity activity) {
    injectHealthInsuranceCardScannerActivity(activity);
  }

  /**
   * Camera settings are injected first; a null getCameraController() throws NullPointerException
   * and the view-model factory is then never set.
   */
  private HealthInsuranceCardScannerActivity injectHealthInsuranceCardScannerActivity(
      HealthInsuranceCardScannerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCameraController()));
    HealthInsuranceCardScannerActivityMembersInjector.injectViewModelFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private HealthInsuranceCardViewModelModule scannerModule;

    private ViewModelFactoryModule viewModelModule;

    private CameraPermissionViewModelModule interactorModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Every module has a default created here and kept in the builder, so
     * newBuilder().setAppComponent(c).build() is enough; without an AppComponent this throws
     * IllegalStateException.
     */
    public HealthInsuranceCardScannerComponent build() {
      if (scannerModule == null) {
        this.scannerModule = new HealthInsuranceCardViewModelModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelFactoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new CameraPermissionViewModelModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHealthInsuranceCardScannerComponent(
          scannerModule, viewModelModule, interactorModule, appComponent);
    }

    /**
     * Each setter rejects null with NullPointerException and a second call replaces the first
     * value.
     */
    public Builder setScannerModule(HealthInsuranceCardViewModelModule scannerModule) {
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
   * Reads getContext() on each get() and throws NullPointerException when the AppComponent returns
   * null.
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
   * Exposes getImageProcessor() as the HealthCardRecognizer on each get(), uncached; a null result
   * throws NullPointerException.
   */
  private static final class ScannerInfoProvider implements javax.inject.Provider<HealthCardRecognizer> {
    private final AppComponent appComponent;

    ScannerInfoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HealthCardRecognizer get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getImageProcessor());
    }
  }
}
