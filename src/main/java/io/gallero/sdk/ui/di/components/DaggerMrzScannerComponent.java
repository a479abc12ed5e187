/*
 * Builds the objects for MRZScannerActivity. An MrzEngine taken from the AppComponent and a cached
 * MrzScanningSession built from the MRZ module feed the camera ViewModel, and a Context-backed
 * camera-permission use case feeds a PermissionViewModel. Both ViewModels are cached and mapped
 * under MrzCameraViewModelImpl and PermissionViewModel, behind one cached
 * ViewModelProvider.Factory. Unlike the other modules here, the MRZ module has no default and must
 * be supplied through setMrzModule() before build(); inject() then sets camera settings and the
 * factory on the activity.
 */
package io.gallero.sdk.ui.di.components;

import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.MrzViewModelFactory;
import app.di.factory.MrzCameraViewModelFactory;
import app.di.factory.MrzViewProvider;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.mrz.engine.MrzEngine;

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
import io.gallero.sdk.ui.view.mrz.MRZScannerActivity;
import io.gallero.sdk.ui.view.mrz.MrzCameraViewModelImpl;
import io.gallero.sdk.ui.view.mrz.MrzScannerActivityMembersInjector;
import io.gallero.sdk.ui.view.mrz.MrzScanningSession;

import java.util.Map;

@DaggerGenerated
public final class DaggerMrzScannerComponent implements MrzScannerComponent {
  /**
   * Also read on each inject() call for getCameraController().
   */
  private final AppComponent appComponent;

  private final DaggerMrzScannerComponent self = this;

  private javax.inject.Provider<MrzEngine> mrzProvider;

  /**
   * Cached session that the camera ViewModel factory receives alongside the engine provider.
   */
  private javax.inject.Provider<MrzScanningSession> mrzScannerProvider;

  private javax.inject.Provider<ViewModel> scannerViewModelProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<CheckCameraPermissionUseCase> interactorProvider;

  private javax.inject.Provider<ViewModel> baseViewModelProvider;

  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      viewModelMapProvider;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private DaggerMrzScannerComponent(
      MrzViewModelFactory mrzModule,
      ViewModelFactoryModule viewModelModule,
      CameraPermissionViewModelModule interactorModule,
      AppComponent appComponent) {
    this.appComponent = appComponent;

    initialize(mrzModule, viewModelModule, interactorModule, appComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final MrzViewModelFactory mrzModule,
      final ViewModelFactoryModule viewModelModule,
      final CameraPermissionViewModelModule interactorModule,
      final AppComponent appComponent) {
    // mrzProvider must be assigned before MrzCameraViewModelFactory.create captures it. It is not
    // cached, so getOrientationDetector() is called on each of its get() calls.
    this.mrzProvider = new MrzProvider(appComponent);
    // Built from the module alone, with no AppComponent input, and cached, so the camera ViewModel
    // gets one MrzScanningSession per component.
    this.mrzScannerProvider =
        DoubleCheck.provider(MrzViewProvider.create(mrzModule));
    // Cached, so every lookup of MrzCameraViewModelImpl returns the instance first built from the
    // engine and session providers above.
    this.scannerViewModelProvider =
        DoubleCheck.provider(MrzCameraViewModelFactory.create(mrzModule, mrzProvider, mrzScannerProvider));
    this.contextProvider = new ContextProvider(appComponent);
    // The use-case provider is uncached, but it is reached only through the cached permission
    // ViewModel.
    this.interactorProvider = ContextInteractorFactory.create(contextProvider);
    this.baseViewModelProvider =
        DoubleCheck.provider(
            InteractorViewModelFactory.create(interactorModule, interactorProvider));
    // builder(2) sizes the map for its two entries; the key for the camera ViewModel is the
    // implementation class MrzCameraViewModelImpl.
    this.viewModelMapProvider =
        MapProviderFactory
            .<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(MrzCameraViewModelImpl.class, scannerViewModelProvider)
            .put(PermissionViewModel.class, baseViewModelProvider)
            .build();
    // Cached, so each inject() hands out the same factory and the same two ViewModels.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactoryProvider.create(viewModelModule, viewModelMapProvider));
  }

  @Override
  public void inject(MRZScannerActivity activity) {
    injectMRZScannerActivity(activity);
  }

  /**
   * Camera settings are set before the factory; a null getCameraController() throws
   * NullPointerException and leaves the factory unset.
   */
  private MRZScannerActivity injectMRZScannerActivity(MRZScannerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCameraController()));
    MrzScannerActivityMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private MrzViewModelFactory mrzModule;

    private ViewModelFactoryModule viewModelModule;

    private CameraPermissionViewModelModule interactorModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The two checks are not at the start and end by chance: if the MRZ module is missing, this
     * throws IllegalStateException before any default is stored; if only the AppComponent is
     * missing, the default modules are stored in the builder before the exception.
     */
    public MrzScannerComponent build() {
      Preconditions.checkBuilderRequirement(mrzModule, MrzViewModelFactory.class);
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelFactoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new CameraPermissionViewModelModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMrzScannerComponent(
          mrzModule, viewModelModule, interactorModule, appComponent);
    }

    /**
     * Each setter rejects null with NullPointerException and replaces an earlier value;
     * setMrzModule is the only one build() cannot do without, besides setAppComponent.
     */
    public Builder setMrzModule(MrzViewModelFactory mrzModule) {
      this.mrzModule = Preconditions.checkNotNull(mrzModule);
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
   * Reads getContext() on each get(); a null result throws NullPointerException.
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
   * Returns appComponent.getOrientationDetector() typed as MrzEngine, throwing
   * NullPointerException when the result is null.
   */
  private static final class MrzProvider implements javax.inject.Provider<MrzEngine> {
    private final AppComponent appComponent;

    MrzProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MrzEngine get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getOrientationDetector());
    }
  }
}
