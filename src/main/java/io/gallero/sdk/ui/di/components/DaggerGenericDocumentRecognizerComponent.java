/*
 * Builds the objects for GenericDocumentRecognizerActivity and exposes three ViewModels through a
 * map keyed by GenericDocumentCameraViewModel, GenericDocumentFieldListViewModel and
 * PermissionViewModel. A DocumentRecognizer taken from the AppComponent is cached and wrapped into
 * a cached GenericDocumentScanController, and both feed the camera ViewModel. The same scan
 * controller is shared with the field-list ViewModel, together with one WrappingResultCache built
 * from the AppComponent's result-cache set. A Context-backed permission use case drives the third
 * ViewModel. Callers use newBuilder() and build(); inject() then gives the activity camera
 * settings and the cached ViewModelProvider.Factory.
 */
package io.gallero.sdk.ui.di.components;

import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.DocumentDataFactory;
import app.di.factory.GenericDocumentQualifiedViewModelFactory;
import app.di.factory.GenericDocumentViewFactory;
import app.di.factory.GenericDocumentViewModelFactory;
import app.di.factory.GenericDocumentViewModelModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.MultibindingSetFactory;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.results.WrappingResultCache;
import genericdocument.handler.DocumentRecognizer;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.genericdocument.BaseGenericDocumentRecognizerActivityMembersInjector;
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentCameraViewModel;
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentRecognizerActivity;
import io.gallero.sdk.ui.view.genericdocument.GenericDocumentScanController;
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentFieldListViewModel;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;

import java.util.Map;
import java.util.Set;

@DaggerGenerated
public final class DaggerGenericDocumentRecognizerComponent
    implements GenericDocumentRecognizerComponent {
  /**
   * Kept for inject(), which reads getCameraController() from it each time an activity is
   * injected.
   */
  private final AppComponent appComponent;

  private final DaggerGenericDocumentRecognizerComponent self = this;

  /**
   * Uncached view of getBitmapLoader(); only the DocumentDataFactory passes through it, and
   * scannerProvider keeps whatever that factory first produces.
   */
  private javax.inject.Provider<DocumentRecognizer> scannerSourceProvider;

  /**
   * Cached DocumentRecognizer used both by the scan controller and directly by the camera
   * ViewModel, so both paths see one instance.
   */
  private javax.inject.Provider<DocumentRecognizer> scannerProvider;

  /**
   * Cached as well and handed to two ViewModels, which makes the camera and field-list ViewModels
   * work on the same GenericDocumentScanController.
   */
  private javax.inject.Provider<GenericDocumentScanController> scannerAdapterProvider;

  private javax.inject.Provider<ViewModel> genericDocumentViewModelProvider;

  private javax.inject.Provider<Set<WrappingResultCache<Object>>> objectSetProvider;

  private javax.inject.Provider<WrappingResultCache<Object>> recognizerProvider;

  private javax.inject.Provider<ViewModel> listViewModelProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<CheckCameraPermissionUseCase> interactorProvider;

  private javax.inject.Provider<ViewModel> baseViewModelProvider;

  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      viewModelMapProvider;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private DaggerGenericDocumentRecognizerComponent(
      GenericDocumentViewModelModule scannerModule,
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
      final GenericDocumentViewModelModule scannerModule,
      final ViewModelFactoryModule viewModelModule,
      final CameraPermissionViewModelModule interactorModule,
      final AppComponent appComponent) {
    // Each create() receives the current field value, so every provider must be assigned before
    // any line that uses it; out of order, a factory would capture null.
    this.scannerSourceProvider = new ScannerProvider(appComponent);
    this.scannerProvider =
        DoubleCheck.provider(DocumentDataFactory.create(scannerModule, scannerSourceProvider));
    this.scannerAdapterProvider =
        DoubleCheck.provider(GenericDocumentViewFactory.create(scannerModule, scannerProvider));
    // Depends on scannerProvider both directly and through scannerAdapterProvider; because both
    // are cached, the two paths resolve to the same DocumentRecognizer.
    this.genericDocumentViewModelProvider =
        DoubleCheck.provider(
            GenericDocumentViewModelFactory.create(
                scannerModule, scannerAdapterProvider, scannerProvider));
    // getResultCaches() is read on each get() of objectSetProvider. recognizerProvider keeps the first
    // WrappingResultCache built from it, so later changes to the set are not picked up.
    this.objectSetProvider = new ObjectSetProvider(appComponent);
    this.recognizerProvider =
        DoubleCheck.provider(MultibindingSetFactory.create(scannerModule, objectSetProvider));
    // Shares scannerAdapterProvider with the camera ViewModel above, so both ViewModels see one
    // scan controller; recognizerProvider adds the single cached WrappingResultCache.
    this.listViewModelProvider =
        DoubleCheck.provider(
            GenericDocumentQualifiedViewModelFactory.create(
                scannerModule, scannerAdapterProvider, recognizerProvider));
    this.contextProvider = new ContextProvider(appComponent);
    // The use-case provider is uncached, but the ViewModel built from it is cached, so after the
    // first get() later lookups return the same PermissionViewModel without reaching this
    // provider.
    this.interactorProvider = ContextInteractorFactory.create(contextProvider);
    this.baseViewModelProvider =
        DoubleCheck.provider(
            InteractorViewModelFactory.create(interactorModule, interactorProvider));
    // builder(3) matches its three entries; keys are the ViewModel classes the activity can
    // request, and any class not listed has no provider in this component.
    this.viewModelMapProvider =
        MapProviderFactory
            .<Class<? extends ViewModel>, ViewModel>builder(3)
            .put(GenericDocumentCameraViewModel.class, genericDocumentViewModelProvider)
            .put(GenericDocumentFieldListViewModel.class, listViewModelProvider)
            .put(PermissionViewModel.class, baseViewModelProvider)
            .build();
    // Cached, so each inject() hands the activity the same factory and, through it, the same three
    // cached ViewModels.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactoryProvider.create(viewModelModule, viewModelMapProvider));
  }

  @Override
  public void inject(GenericDocumentRecognizerActivity activity) {
    injectGenericDocumentRecognizerActivity(activity);
  }

  /**
   * Injects two members in order; if getCameraController() returns null, NullPointerException is
   * thrown before the factory is set.
   */
  private GenericDocumentRecognizerActivity injectGenericDocumentRecognizerActivity(
      GenericDocumentRecognizerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCameraController()));
    BaseGenericDocumentRecognizerActivityMembersInjector.injectFactory(
        instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private GenericDocumentViewModelModule scannerModule;

    private ViewModelFactoryModule viewModelModule;

    private CameraPermissionViewModelModule interactorModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * All three modules have no-arg defaults that are stored back in the builder, so only the
     * AppComponent is required; a missing one throws IllegalStateException after the defaults have
     * been stored.
     */
    public GenericDocumentRecognizerComponent build() {
      if (scannerModule == null) {
        this.scannerModule = new GenericDocumentViewModelModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelFactoryModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new CameraPermissionViewModelModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGenericDocumentRecognizerComponent(
          scannerModule, viewModelModule, interactorModule, appComponent);
    }

    /**
     * Every setter rejects null with NullPointerException and overwrites an earlier value; this
     * module is the one passed to every scanner-side factory in initialize().
     */
    public Builder setScannerModule(GenericDocumentViewModelModule scannerModule) {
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
   * Reads getContext() on each get(); its only consumer is ContextInteractorFactory, which builds
   * the camera-permission use case from it.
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
   * This is uncached and reads getResultCaches() on each get(). A null set throws, while an empty set
   * is passed on unchanged.
   */
  private static final class ObjectSetProvider implements javax.inject.Provider<Set<WrappingResultCache<Object>>> {
    private final AppComponent appComponent;

    ObjectSetProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Set<WrappingResultCache<Object>> get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getResultCaches());
    }
  }

  /**
   * Returns appComponent.getBitmapLoader() typed as DocumentRecognizer on each get(), with no
   * caching; a null result throws NullPointerException.
   */
  private static final class ScannerProvider implements javax.inject.Provider<DocumentRecognizer> {
    private final AppComponent appComponent;

    ScannerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DocumentRecognizer get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getBitmapLoader());
    }
  }
}
