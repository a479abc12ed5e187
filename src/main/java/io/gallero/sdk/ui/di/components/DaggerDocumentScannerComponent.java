/*
 * Builds the object graph for the document scanning camera screen and injects it into
 * DocumentScannerActivity. initialize adapts six AppComponent getters into providers. Four of them
 * each feed a single-argument use-case factory, the contour detector goes straight to the view
 * model, and the Context drives the permission check. The four use cases, the contour detector and
 * the dispatchers make up DocumentScannerCameraViewModel. That view model and PermissionViewModel
 * are registered by class in one map behind a memoized ViewModelProvider.Factory, which inject
 * passes to the activity along with the camera controller.
 */
package io.gallero.sdk.ui.di.components;

import javax.inject.Provider;
import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.CameraViewModelModule;
import app.di.factory.CameraViewModelFactory;
import app.di.factory.DispatchersModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.SharedConfigProvider;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.pageprocess.DraftDocumentProcessor;
import app.storage.DocumentStorageManager;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.DraftPageStorageImpl;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.camera.BaseDocumentScannerActivityMembersInjector;
import io.gallero.sdk.ui.view.camera.DocumentScannerActivity;
import io.gallero.sdk.ui.view.camera.DocumentScannerCameraViewModel;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;
import io.gallero.sdk.ui.view.interactor.DraftPageFilterUseCase;
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase;
import io.gallero.sdk.ui.view.interactor.GatewayInteractorFactory;
import io.gallero.sdk.ui.view.interactor.PreferencesInteractorFactory;
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase;
import io.gallero.sdk.ui.view.interactor.RepositoryInteractorFactory;
import io.gallero.sdk.ui.view.interactor.ResourceInteractorFactory;
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver;

import dispatchers.DispatchersProvider;

import java.util.Map;

@DaggerGenerated
public final class DaggerDocumentScannerComponent implements DocumentScannerComponent {
  /**
   * Unlike the four storage-related adapters below, this one goes straight into the camera view
   * model without a use case.
   */
  private Provider<ContourDetector> contourDetectorProvider;

  private Provider<DraftPageStorageImpl> persistenceProvider;

  /**
   * Each of the four use-case providers wraps exactly one adapter provider and is left unmemoized
   * by this component.
   */
  private Provider<TakenPictureSaver> scannerInteractor;

  private Provider<DraftDocumentProcessor> settingsProvider;

  private Provider<DraftPageFilterUseCase> cameraInteractor;

  private Provider<DocumentStorageManager> feedbackProvider;

  private Provider<RemoveDraftPageUseCase> feedbackInteractor;

  private Provider<DraftPageStorageProcessor> storageProvider;

  private Provider<FinalizePagesUseCase> storageInteractor;

  /**
   * Dispatchers provider built from the DispatchersModule, shared here only by the camera view
   * model.
   */
  private Provider<DispatchersProvider> bindingProvider;

  /**
   * The memoized camera view model; one instance per component sits behind the
   * DocumentScannerCameraViewModel.class key.
   */
  private Provider<ViewModel> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<CheckCameraPermissionUseCase> interactorProvider;

  private Provider<ViewModel> viewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Memoized, so every inject call on this component gives its activity the same Factory.
   */
  private Provider<ViewModelProvider.Factory> factoryProvider;

  private final DaggerDocumentScannerComponent self;

  /**
   * This is held after initialize because each injection asks it for the camera controller.
   */
  private final AppComponent applicationComponent;

  private DaggerDocumentScannerComponent(CameraViewModelModule documentScannerModuleParam,
      ViewModelFactoryModule viewModelFactoryModuleParam,
      CameraPermissionViewModelModule viewModelProviderModuleParam,
      DispatchersModule interactorModuleParam,
      AppComponent applicationComponentParam) {
    self = this;
    this.applicationComponent = applicationComponentParam;
    // initialize assigns every provider field, so it must finish in the constructor before any
    // inject call reads them.
    initialize(documentScannerModuleParam, viewModelFactoryModuleParam, viewModelProviderModuleParam, interactorModuleParam, applicationComponentParam);
  }

  public static DocumentScannerComponentBuilder builder() {
    return new DocumentScannerComponentBuilder();
  }

  private void initialize(final CameraViewModelModule documentScannerModuleParam,
      final ViewModelFactoryModule viewModelFactoryModuleParam,
      final CameraPermissionViewModelModule viewModelProviderModuleParam,
      final DispatchersModule interactorModuleParam, final AppComponent applicationComponentParam) {
    // Each field must be assigned before the line that passes it on, because create(...) receives
    // the field's value at call time. Reordering the lines would hand null to a factory.
    this.contourDetectorProvider = new DocumentScannerContourDetectorProvider(applicationComponentParam);
    // The provider from getDraftPageStorage() becomes TakenPictureSaver.
    this.persistenceProvider = new DocumentScannerPersistenceProvider(applicationComponentParam);
    this.scannerInteractor = PreferencesInteractorFactory.create(persistenceProvider);
    // The provider from getDraftDocumentProcessor() becomes DraftPageFilterUseCase.
    this.settingsProvider = new DocumentScannerSettingsProvider(applicationComponentParam);
    this.cameraInteractor = GatewayInteractorFactory.create(settingsProvider);
    // The provider from getDocumentStorageManager() becomes RemoveDraftPageUseCase.
    this.feedbackProvider = new DocumentScannerFeedbackProvider(applicationComponentParam);
    this.feedbackInteractor = ResourceInteractorFactory.create(feedbackProvider);
    // The provider from getDraftPageStorageProcessor() becomes FinalizePagesUseCase.
    this.storageProvider = new DocumentScannerStorageProvider(applicationComponentParam);
    this.storageInteractor = RepositoryInteractorFactory.create(storageProvider);
    // interactorModuleParam is never null here, since build() creates a default DispatchersModule
    // when none was set.
    this.bindingProvider = SharedConfigProvider.create(interactorModuleParam);
    // Seven arguments in create(...) order: module, contour detector, then the four use cases in
    // the order they were assigned above, then dispatchers.
    this.presenterProvider = DoubleCheck.provider(CameraViewModelFactory.create(documentScannerModuleParam, contourDetectorProvider, scannerInteractor, cameraInteractor, feedbackInteractor, storageInteractor, bindingProvider));
    // The permission wiring uses only the Context and shares no provider with the camera view
    // model.
    this.contextProvider = new DocumentScannerContextProvider(applicationComponentParam);
    this.interactorProvider = ContextInteractorFactory.create(contextProvider);
    this.viewModelProvider = DoubleCheck.provider(InteractorViewModelFactory.create(viewModelProviderModuleParam, interactorProvider));
    // Sized for the two entries that follow. The map stores the memoized providers themselves, so
    // no view model is created while the map is built.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(DocumentScannerCameraViewModel.class, presenterProvider).put(PermissionViewModel.class, viewModelProvider).build();
    this.factoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelFactoryModuleParam, viewModelMapProvider));
  }

  /**
   * getCameraController() is queried on every call. A null result throws NullPointerException
   * before the Factory is injected into the activity.
   */
  private DocumentScannerActivity injectActivity(DocumentScannerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getCameraController()));
    BaseDocumentScannerActivityMembersInjector.injectFactory(instance, factoryProvider.get());
    return instance;
  }

  @Override
  public void inject(DocumentScannerActivity activity) {
    injectActivity(activity);
  }

  public static final class DocumentScannerComponentBuilder {
    private CameraViewModelModule documentScannerModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private CameraPermissionViewModelModule viewModelProviderModule;

    private DispatchersModule interactorModule;

    private AppComponent applicationComponent;

    private DocumentScannerComponentBuilder() {
    }

    /**
     * documentScannerModule also falls back to a new instance, so the AppComponent is the only
     * required input, and leaving it out throws IllegalStateException. Defaults are stored in the
     * builder, so repeated build() calls share those module objects.
     */
    public DocumentScannerComponent build() {
      if (documentScannerModule == null) {
        this.documentScannerModule = new CameraViewModelModule();
      }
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
      return new DaggerDocumentScannerComponent(documentScannerModule, viewModelFactoryModule, viewModelProviderModule, interactorModule, applicationComponent);
    }

    public DocumentScannerComponentBuilder setInteractorModule(DispatchersModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    /**
     * Replaces the default CameraViewModelModule. Passing null throws NullPointerException at
     * once, not at build().
     */
    public DocumentScannerComponentBuilder setDocumentScannerModule(
        CameraViewModelModule documentScannerModule) {
      this.documentScannerModule = Preconditions.checkNotNull(documentScannerModule);
      return this;
    }

    public DocumentScannerComponentBuilder setViewModelProviderModule(
        CameraPermissionViewModelModule viewModelProviderModule) {
      this.viewModelProviderModule = Preconditions.checkNotNull(viewModelProviderModule);
      return this;
    }

    public DocumentScannerComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DocumentScannerComponentBuilder setViewModelFactoryModule(
        ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }
  }

  /**
   * Returns AppComponent.getDraftPageStorageProcessor() for FinalizePagesUseCase.
   */
  private static final class DocumentScannerStorageProvider implements Provider<DraftPageStorageProcessor> {
    private final AppComponent applicationComponent;

    DocumentScannerStorageProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DraftPageStorageProcessor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getDraftPageStorageProcessor());
    }
  }

  /**
   * Feeds ContextInteractorFactory. This is the only use of the Context in this component.
   */
  private static final class DocumentScannerContextProvider implements Provider<Context> {
    private final AppComponent applicationComponent;

    DocumentScannerContextProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
    }
  }

  /**
   * Returns AppComponent.getDocumentStorageManager(), typed as DocumentStorageManager, for
   * RemoveDraftPageUseCase.
   */
  private static final class DocumentScannerFeedbackProvider implements Provider<DocumentStorageManager> {
    private final AppComponent applicationComponent;

    DocumentScannerFeedbackProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DocumentStorageManager get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getDocumentStorageManager());
    }
  }

  /**
   * Returns AppComponent.getDraftDocumentProcessor(), typed as DraftDocumentProcessor, for
   * DraftPageFilterUseCase.
   */
  private static final class DocumentScannerSettingsProvider implements Provider<DraftDocumentProcessor> {
    private final AppComponent applicationComponent;

    DocumentScannerSettingsProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DraftDocumentProcessor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getDraftDocumentProcessor());
    }
  }

  /**
   * Returns AppComponent.getDraftPageStorage() for TakenPictureSaver.
   */
  private static final class DocumentScannerPersistenceProvider implements Provider<DraftPageStorageImpl> {
    private final AppComponent applicationComponent;

    DocumentScannerPersistenceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DraftPageStorageImpl get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getDraftPageStorage());
    }
  }

  /**
   * This provider is used directly by the camera view model and reads getContourDetector() on
   * every get().
   */
  private static final class DocumentScannerContourDetectorProvider implements Provider<ContourDetector> {
    private final AppComponent applicationComponent;

    DocumentScannerContourDetectorProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ContourDetector get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getContourDetector());
    }
  }
}
