package io.gallero.sdk.ui.di.components;

import app.di.factory.CompositeViewModelFactory;
import app.di.factory.DispatchersModule;
import app.di.factory.InteractorFactory;
import app.di.factory.PageEditViewModelModule;
import app.di.factory.PersistentContourInteractorFactory;
import app.di.factory.SharedConfigProvider;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.pageprocess.PageProcessor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import dispatchers.DispatchersProvider;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.persistence.PageManager;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;
import io.gallero.sdk.ui.view.edit.BaseCroppingActivityMembersInjector;
import io.gallero.sdk.ui.view.edit.CroppingActivity;
import io.gallero.sdk.ui.view.edit.EditPolygonViewModel;
import io.gallero.sdk.ui.view.interactor.CropAndRotateUseCase;
import io.gallero.sdk.ui.view.interactor.DetectPolygonOnPageUseCase;

import java.util.Map;

/**
 * Dependency graph for CroppingActivity. Every provider is built once in the constructor, and
 * values wrapped in DoubleCheck are then shared by every inject call made on the same instance.
 */
@DaggerGenerated
public final class DaggerCroppingComponent implements CroppingComponent {
  private final AppComponent appComponent;

  private final DaggerCroppingComponent self = this;

  private javax.inject.Provider<PageProcessor> processorProvider;

  private javax.inject.Provider<CropAndRotateUseCase> editInteractorProvider;

  private javax.inject.Provider<ContourDetector> contourDetectorProvider;

  private javax.inject.Provider<PageManager> persistenceProvider;

  private javax.inject.Provider<DetectPolygonOnPageUseCase> cropInteractorProvider;

  private javax.inject.Provider<DispatchersProvider> helperProvider;

  private javax.inject.Provider<ViewModel> viewModelProvider;

  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      viewModelMapProvider;

  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private DaggerCroppingComponent(
      ViewModelFactoryModule viewModelModule,
      PageEditViewModelModule fileStorageModule,
      DispatchersModule dispatchersModule,
      AppComponent appComponent) {
    this.appComponent = appComponent;

    // initialize is the only place the provider fields are assigned, so it must finish before
    // inject can run.
    initialize(viewModelModule, fileStorageModule, dispatchersModule, appComponent);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ViewModelFactoryModule viewModelModule,
      final PageEditViewModelModule fileStorageModule,
      final DispatchersModule dispatchersModule,
      final AppComponent appComponent) {
    // Order matters here. Each create call captures the provider fields passed to it, so a field
    // read before its assignment would be captured as null.
    this.processorProvider = new ProcessorProvider(appComponent);
    this.editInteractorProvider =
        InteractorFactory.create(fileStorageModule, processorProvider);
    this.contourDetectorProvider = new ContourDetectorProvider(appComponent);
    this.persistenceProvider = new PersistenceProvider(appComponent);
    this.cropInteractorProvider =
        PersistentContourInteractorFactory.create(
            fileStorageModule, contourDetectorProvider, persistenceProvider);
    this.helperProvider = SharedConfigProvider.create(dispatchersModule);
    // DoubleCheck keeps the first ViewModel it creates, so every request for EditPolygonViewModel
    // through this component yields that same instance.
    this.viewModelProvider =
        DoubleCheck.provider(
            CompositeViewModelFactory.create(
                fileStorageModule, editInteractorProvider, cropInteractorProvider, helperProvider));
    // The expected size 1 matches the single put. EditPolygonViewModel is the only class bound in
    // this map.
    this.viewModelMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(EditPolygonViewModel.class, viewModelProvider)
            .build();
    // This is cached too, so repeated inject calls hand out one factory object.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactoryProvider.create(viewModelModule, viewModelMapProvider));
  }

  @Override
  public void inject(CroppingActivity activity) {
    injectCroppingActivity(activity);
  }

  /**
   * Camera settings and the SAP manager are read from appComponent on each call. A null SAP
   * manager throws NullPointerException after the first two fields are already set.
   */
  private CroppingActivity injectCroppingActivity(CroppingActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getCameraController()));
    BaseCroppingActivityMembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
    BaseCroppingActivityMembersInjector.injectSapManager(
        instance, Preconditions.checkNotNullFromComponent(appComponent.getSapManager()));
    return instance;
  }

  public static final class Builder {
    private ViewModelFactoryModule viewModelModule;

    private PageEditViewModelModule fileStorageModule;

    private DispatchersModule dispatchersModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * fileStorageModule and appComponent have no default, and build throws IllegalStateException
     * if their setters were never called. The other two modules fall back to fresh no-argument
     * instances.
     */
    public CroppingComponent build() {
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelFactoryModule();
      }
      Preconditions.checkBuilderRequirement(fileStorageModule, PageEditViewModelModule.class);
      if (dispatchersModule == null) {
        this.dispatchersModule = new DispatchersModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCroppingComponent(
          viewModelModule, fileStorageModule, dispatchersModule, appComponent);
    }

    /**
     * Each setter rejects null with NullPointerException, so a null field in build always means
     * the setter was not called.
     */
    public Builder setViewModelModule(ViewModelFactoryModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public Builder setFirstModule(PageEditViewModelModule fileStorageModule) {
      this.fileStorageModule = Preconditions.checkNotNull(fileStorageModule);
      return this;
    }

    public Builder setSecondModule(DispatchersModule dispatchersModule) {
      this.dispatchersModule = Preconditions.checkNotNull(dispatchersModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * This is not cached. Each get() asks appComponent.getTempFileStorage() again and throws
   * NullPointerException on a null result.
   */
  private static final class ProcessorProvider implements javax.inject.Provider<PageProcessor> {
    private final AppComponent appComponent;

    ProcessorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageProcessor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPageProcessor());
    }
  }

  /**
   * This is the same uncached lookup, done through getContourDetector().
   */
  private static final class ContourDetectorProvider implements javax.inject.Provider<ContourDetector> {
    private final AppComponent appComponent;

    ContourDetectorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ContourDetector get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getContourDetector());
    }
  }

  /**
   * This is the same uncached lookup, done through getImageStorage().
   */
  private static final class PersistenceProvider implements javax.inject.Provider<PageManager> {
    private final AppComponent appComponent;

    PersistenceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getImageStorage());
    }
  }
}
