/*
 * Builds the object graph for the workflow camera screen and hands it out through inject and
 * getWorkflowStepResult. Builder collects four modules plus the parent AppComponent, build fills
 * in defaults, and the constructor runs initialize once, which assigns every provider field in
 * dependency order. Objects owned by the parent reach the graph through five small adapter
 * classes, each calling an AppComponent getter on every get. Four providers are wrapped in
 * DoubleCheck, so their objects are made on first use and then shared for the life of this
 * component; the other providers create a fresh object per request.
 */
package io.gallero.sdk.ui.di.components;

import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.DispatchersModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.SharedConfigProvider;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.di.factory.WorkflowFactory;
import app.di.factory.WorkflowViewModelFactory;
import app.di.factory.WorkflowViewModelModule;

import app.storage.DocumentStorageManager;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import io.gallero.sdk.persistence.DraftPageStorageImpl;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory;
import io.gallero.sdk.ui.view.base.BaseFragmentMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.interactor.CameraFrameSaver;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase;
import io.gallero.sdk.ui.view.interactor.PreferencesInteractorFactory;
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase;
import io.gallero.sdk.ui.view.interactor.RepositoryInteractorFactory;
import io.gallero.sdk.ui.view.interactor.ResourceInteractorFactory;
import io.gallero.sdk.ui.view.interactor.SettingsInteractorFactory;
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver;
import io.gallero.sdk.ui.view.interactor.WorkflowDetectionUseCase;
import io.gallero.sdk.ui.view.interactor.WorkflowInteractorFactory;
import io.gallero.sdk.ui.view.workflow.WorkflowCameraFragment;
import io.gallero.sdk.ui.view.workflow.WorkflowCameraFragmentMembersInjector;
import io.gallero.sdk.ui.view.workflow.WorkflowCameraViewModel;

import dispatchers.DispatchersProvider;

import java.util.Map;

@dagger.internal.DaggerGenerated
public final class DaggerWorkflowComponent implements WorkflowComponent {
  private Provider<Application> applicationProvider;

  /**
   * Memoized, so getWorkflowStepResult, the WorkflowDetectionUseCase provider and the
   * WorkflowCameraViewModel provider all see the same WorkflowScannerFactory instance.
   */
  private Provider<WorkflowScannerFactory> workflowProvider;

  private Provider<DraftPageStorageImpl> persistenceProvider;

  private Provider<TakenPictureSaver> interactorProvider;

  private Provider<CameraFrameSaver> pageInteractorProvider;

  private Provider<WorkflowDetectionUseCase> interactorFactory;

  private Provider<DocumentStorageManager> featureProvider;

  private Provider<RemoveDraftPageUseCase> viewInteractorProvider;

  private Provider<DraftPageStorageProcessor> databaseProvider;

  private Provider<FinalizePagesUseCase> zoomInteractorProvider;

  /**
   * Built from DispatchersModule, which build creates with its no-argument constructor when no
   * module was set.
   */
  private Provider<DispatchersProvider> moduleProvider;

  /**
   * Memoized: every get on this provider returns the one WorkflowCameraViewModel built on the
   * first call.
   */
  private Provider<ViewModel> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<CheckCameraPermissionUseCase> interactorBuilder;

  private Provider<ViewModel> viewModelProvider;

  /**
   * Maps a ViewModel class to the provider for it; it holds exactly two keys,
   * WorkflowCameraViewModel and PermissionViewModel, and is the input to the
   * ViewModelProvider.Factory below.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMap;

  private Provider<ViewModelProvider.Factory> viewModelFactory;

  private final DaggerWorkflowComponent self = this;

  /**
   * Kept past initialize because injectMembers reads the camera controller from it on each inject
   * call; the adapter classes hold their own reference.
   */
  private final AppComponent appComponent;

  private DaggerWorkflowComponent(
      WorkflowViewModelModule appModule,
      ViewModelFactoryModule viewModelModule,
      CameraPermissionViewModelModule repositoryModule,
      DispatchersModule presenterModule,
      AppComponent appComponent) {

    this.appComponent = appComponent;
    // initialize must finish here, before any caller can reach inject or getWorkflowStepResult,
    // because every provider field is null until it runs.
    initialize(appModule, viewModelModule, repositoryModule, presenterModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final WorkflowViewModelModule appModule,
      final ViewModelFactoryModule viewModelModule,
      final CameraPermissionViewModelModule repositoryModule,
      final DispatchersModule presenterModule,
      final AppComponent appComponent) {
    // Steps run in dependency order: a provider field must be assigned before a later step passes
    // it on, so workflowProvider comes first, since the WorkflowDetectionUseCase and view-model
    // providers below reuse it.
    this.workflowProvider = dagger.internal.DoubleCheck.provider(WorkflowFactory.create(appModule, applicationProvider = new ApplicationProvider(appComponent)));
    // persistenceProvider is assigned inside this argument and read on the next line; moving the
    // CameraFrameSaver step above this one would hand its factory a null provider.
    this.interactorProvider = PreferencesInteractorFactory.create(persistenceProvider = new PersistenceProvider(appComponent));
    this.pageInteractorProvider = SettingsInteractorFactory.create(persistenceProvider);
    this.interactorFactory = WorkflowInteractorFactory.create(workflowProvider);
    this.viewInteractorProvider = ResourceInteractorFactory.create(featureProvider = new FeatureProvider(appComponent));
    this.zoomInteractorProvider = RepositoryInteractorFactory.create(databaseProvider = new DatabaseProvider(appComponent));
    this.moduleProvider = SharedConfigProvider.create(presenterModule);
    // Takes seven providers for WorkflowCameraViewModel, all assigned by the steps above, which is
    // why this step comes after them.
    this.presenterProvider = dagger.internal.DoubleCheck.provider(WorkflowViewModelFactory.create(appModule, workflowProvider, interactorProvider, pageInteractorProvider, interactorFactory, viewInteractorProvider, zoomInteractorProvider, moduleProvider));
    this.interactorBuilder = ContextInteractorFactory.create(contextProvider = new ContextProvider(appComponent));
    // The permission view model needs only the CheckCameraPermissionUseCase, which in turn reads
    // the Context from the parent component.
    this.viewModelProvider = dagger.internal.DoubleCheck.provider(InteractorViewModelFactory.create(repositoryModule, interactorBuilder));
    // builder(2) is given the number of entries that follow; a view-model class with no put here
    // has no provider in this map.
    this.viewModelMap = dagger.internal.MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(WorkflowCameraViewModel.class, presenterProvider).put(PermissionViewModel.class, viewModelProvider).build();
    // Built last since it needs the finished map; memoized, so every inject call passes the same
    // factory to its fragment.
    this.viewModelFactory = dagger.internal.DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelModule, viewModelMap));
  }

  /**
   * Sets both injected members and returns the same fragment; the camera controller is fetched
   * from the parent on each call, while the factory comes from the memoized provider.
   */
  private WorkflowCameraFragment injectMembers(WorkflowCameraFragment instance) {
    // checkNotNullFromComponent throws NullPointerException if the parent returns null, so
    // injection fails instead of leaving the fragment without camera settings.
    BaseFragmentMembersInjector.injectCameraUiSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCameraController()));
    WorkflowCameraFragmentMembersInjector.injectFactory(instance, viewModelFactory.get());
    return instance;
  }

  @Override
  public WorkflowScannerFactory getWorkflowStepResult() {
    // Returns the one memoized instance, created on the first call from this component.
    return workflowProvider.get();
  }

  @Override
  public void inject(WorkflowCameraFragment workflowCameraFragment) {
    injectMembers(workflowCameraFragment);
  }

  /**
   * Collects the modules and parent component before build; each setter stores its argument and
   * returns this for chaining.
   */
  public static final class Builder {
    private WorkflowViewModelModule appModule;

    private ViewModelFactoryModule viewModelModule;

    private CameraPermissionViewModelModule repositoryModule;

    private DispatchersModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * appModule and appComponent have no default and go through
     * Preconditions.checkBuilderRequirement; the other three modules fall back to a new instance
     * when their setter was never called.
     */
    public WorkflowComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appModule, WorkflowViewModelModule.class);
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelFactoryModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new CameraPermissionViewModelModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new DispatchersModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWorkflowComponent(appModule, viewModelModule, repositoryModule, presenterModule, appComponent);
    }

    public Builder setPresenterModule(DispatchersModule presenterModule) {
      // checkNotNull throws NullPointerException on null, so passing null cannot be used to get
      // the default module that build would create.
      this.presenterModule = dagger.internal.Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setRepositoryModule(CameraPermissionViewModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setViewModelModule(ViewModelFactoryModule viewModelModule) {
      this.viewModelModule = dagger.internal.Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder setAppModule(WorkflowViewModelModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Looks up the Application from the parent on every get, with no caching; only WorkflowFactory
   * receives it.
   */
  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApplication());
    }
  }

  /**
   * Shared by the TakenPictureSaver and CameraFrameSaver providers, so both read
   * getDraftPageStorage().
   */
  private static final class PersistenceProvider implements Provider<DraftPageStorageImpl> {
    private final AppComponent appComponent;

    PersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DraftPageStorageImpl get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDraftPageStorage());
    }
  }

  /**
   * Supplies the DocumentStorageManager dependency from appComponent.getDocumentStorageManager().
   */
  private static final class FeatureProvider implements Provider<DocumentStorageManager> {
    private final AppComponent appComponent;

    FeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DocumentStorageManager get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDocumentStorageManager());
    }
  }

  /**
   * Supplies DraftPageStorageProcessor from getDraftPageStorageProcessor(); only the FinalizePagesUseCase
   * provider uses it.
   */
  private static final class DatabaseProvider implements Provider<DraftPageStorageProcessor> {
    private final AppComponent appComponent;

    DatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DraftPageStorageProcessor get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDraftPageStorageProcessor());
    }
  }

  /**
   * Fetches the Context from the parent on each get; only the CheckCameraPermissionUseCase
   * provider uses it.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }
  }
}
