/*
 * Wires the generic text scanning screen: the parent AppComponent's text recognizer and Context
 * feed a text-scanner ViewModel and a permission ViewModel, and a ViewModelProvider.Factory plus
 * the camera UI settings are injected into TextDataScannerActivity. The builder defaults all three
 * modules and requires only the parent. initialize runs once from the constructor in dependency
 * order. Every activity this component injects shares the ViewModels and the factory that
 * initialize caches.
 */
package io.gallero.sdk.ui.di.components;

import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.GenericTextViewModelModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.PresenterViewModelFactory;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.ocr.GenericTextRecognizer;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.generictext.TextDataScannerActivity;
import io.gallero.sdk.ui.view.generictext.TextDataScannerActivityMembersInjector;
import io.gallero.sdk.ui.view.generictext.TextDataScannerCameraViewModel;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;

import java.util.Map;

@DaggerGenerated
public final class DaggerTextDataScannerComponent implements TextDataScannerInjectorComponent {
  private Provider<GenericTextRecognizer> interactorProvider;

  private Provider<CheckCameraPermissionUseCase> interactorFactoryProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<ViewModel> viewModelProvider;

  private Provider<Context> contextProvider;

  private Provider<ViewModel> presenterProvider;

  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Read only by injectActivity, for the camera settings.
   */
  private final AppComponent baseComponent;

  private final DaggerTextDataScannerComponent self = this;

  private DaggerTextDataScannerComponent(
      GenericTextViewModelModule textModule,
      ViewModelFactoryModule factoryModule,
      CameraPermissionViewModelModule viewModelModule,
      AppComponent applicationComponent) {
    // The parent is stored for injectActivity and also passed to initialize, where the adapters
    // capture it directly.
    this.baseComponent = applicationComponent;
    initialize(textModule, factoryModule, viewModelModule, applicationComponent);
  }

  public static TextDataScannerComponentBuilder builder() {
    return new TextDataScannerComponentBuilder();
  }

  private void initialize(
      final GenericTextViewModelModule textModule,
      final ViewModelFactoryModule factoryModule,
      final CameraPermissionViewModelModule viewModelModule,
      final AppComponent applicationComponent) {
    // Each provider must be assigned before the create call that takes it, since the factories
    // capture the field's current value; this adapter feeds presenterProvider on the next
    // statement.
    this.interactorProvider = new InteractorProvider(applicationComponent);

    // DoubleCheck keeps the first TextDataScannerCameraViewModel built and returns it on every
    // later get for this component.
    this.presenterProvider =
        DoubleCheck.provider(PresenterViewModelFactory.create(textModule, interactorProvider));
    this.contextProvider = new ContextProvider(applicationComponent);

    // The permission use case gets no caching here; only the ViewModel holding it is kept.
    this.interactorFactoryProvider = ContextInteractorFactory.create(contextProvider);

    this.viewModelProvider =
        DoubleCheck.provider(InteractorViewModelFactory.create(viewModelModule, interactorFactoryProvider));

    // Keys are ViewModel classes and values are providers, so nothing is built here. For example,
    // the first request for TextDataScannerCameraViewModel.class calls presenterProvider.get,
    // which builds and stores the ViewModel; a second request returns that stored object.
    viewModelMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(TextDataScannerCameraViewModel.class, this.presenterProvider)
            .put(PermissionViewModel.class, this.viewModelProvider)
            .build();

    // One factory per component, handed to every injected activity.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactoryProvider.create(factoryModule, viewModelMapProvider));
  }

  /**
   * The camera settings come fresh from the parent each time and must be non-null; the factory is
   * the cached one.
   */
  private TextDataScannerActivity injectActivity(
      final TextDataScannerActivity textDataScannerActivity) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(
        textDataScannerActivity,
        Preconditions.checkNotNullFromComponent(this.baseComponent.getCameraController()));
    TextDataScannerActivityMembersInjector.injectViewModelFactory(
        textDataScannerActivity, this.viewModelFactoryProvider.get());
    return textDataScannerActivity;
  }

  @Override
  public void inject(TextDataScannerActivity textDataScannerActivity) {
    injectActivity(textDataScannerActivity);
  }

  /**
   * Only the parent component is required.
   */
  public static final class TextDataScannerComponentBuilder {
    private GenericTextViewModelModule textModule;

    private CameraPermissionViewModelModule viewModelModule;

    private ViewModelFactoryModule factoryModule;

    private AppComponent applicationComponent;

    private TextDataScannerComponentBuilder() {}

    /**
     * Setters reject null at once; an uncalled setter means build uses the default.
     */
    public TextDataScannerComponentBuilder setTextModule(GenericTextViewModelModule textModule) {
      this.textModule = Preconditions.checkNotNull(textModule);
      return this;
    }

    public TextDataScannerComponentBuilder setViewModelModule(
        CameraPermissionViewModelModule viewModelModule) {
      this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    public TextDataScannerComponentBuilder setFactoryModule(ViewModelFactoryModule factoryModule) {
      this.factoryModule = Preconditions.checkNotNull(factoryModule);
      return this;
    }

    public TextDataScannerComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Defaults are stored back, so repeated builds reuse the modules; the parent check throws
     * IllegalStateException if the parent was never set.
     */
    public TextDataScannerInjectorComponent build() {
      if (this.textModule == null) {
        this.textModule = new GenericTextViewModelModule();
      }
      if (this.viewModelModule == null) {
        this.viewModelModule = new CameraPermissionViewModelModule();
      }
      if (this.factoryModule == null) {
        this.factoryModule = new ViewModelFactoryModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new DaggerTextDataScannerComponent(
          textModule, factoryModule, viewModelModule, applicationComponent);
    }
  }

  /**
   * Context from the parent on every get, with no caching.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AppComponent applicationComponent;

    ContextProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(this.applicationComponent.getContext());
    }
  }

  /**
   * Text recognizer from the parent on every get, checked for null.
   */
  private static final class InteractorProvider implements Provider<GenericTextRecognizer> {
    private final AppComponent applicationComponent;

    InteractorProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GenericTextRecognizer get() {
      return Preconditions.checkNotNullFromComponent(
          this.applicationComponent.getGenericTextRecognizer());
    }
  }
}
