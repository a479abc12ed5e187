/*
 * Builds the object graph for the check recognizer screen and injects it into
 * CheckRecognizerActivity. initialize reads a CheckScanner, a contour detector, a bitmap
 * processor, a set of result caches and the Context from the AppComponent through adapter
 * providers. It combines them into a CheckCameraViewModel and a PermissionViewModel and registers
 * both in a class-keyed map behind one memoized ViewModelProvider.Factory. Every module has a
 * default, so the AppComponent is the only input the builder insists on.
 */
package io.gallero.sdk.ui.di.components;

import javax.inject.Provider;
import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.CheckViewModelFactory;
import app.di.factory.CheckCameraViewModelFactory;
import app.di.factory.DetectorSetProvider;
import app.di.factory.DispatchersModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.SharedConfigProvider;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.imaging.BitmapProcessor;
import app.results.WrappingResultCache;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import check.recognition.CheckScanner;

import io.gallero.sdk.core.contourdetector.ContourDetector;
import io.gallero.sdk.ui.view.base.NFBaseActivityMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.check.BaseCheckRecognizerActivityMembersInjector;
import io.gallero.sdk.ui.view.check.CheckCameraViewModel;
import io.gallero.sdk.ui.view.check.CheckRecognizerActivity;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;

import dispatchers.DispatchersProvider;

import java.util.Map;
import java.util.Set;

@DaggerGenerated
public final class DaggerCheckRecognizerComponent implements CheckRecognizerComponent {
  /**
   * Adapter providers such as this one call the AppComponent on each get() and hold no value
   * between calls.
   */
  private Provider<CheckScanner> frameProvider;

  private Provider<ContourDetector> contourDetectorProvider;

  private Provider<BitmapProcessor> detectorProvider;

  private Provider<DispatchersProvider> bindingProvider;

  /**
   * This is the whole set of result caches from the AppComponent. Through the check module,
   * checkProvider derives from it the single WrappingResultCache that the view model takes.
   */
  private Provider<Set<WrappingResultCache<Object>>> captureSetProvider;

  /**
   * Memoized by DoubleCheck, so the step from set to single cache produces one result per
   * component.
   */
  private Provider<WrappingResultCache<Object>> checkProvider;

  /**
   * The memoized check view model: every read of the CheckCameraViewModel.class map entry returns
   * this one instance.
   */
  private Provider<ViewModel> recognizerProvider;

  private Provider<Context> contextProvider;

  private Provider<CheckCameraPermissionUseCase> interactorProvider;

  private Provider<ViewModel> viewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private Provider<ViewModelProvider.Factory> factoryProvider;

  private final DaggerCheckRecognizerComponent self;

  /**
   * This is retained so that injectActivity can fetch the camera controller on each injection.
   */
  private final AppComponent applicationComponent;

  private DaggerCheckRecognizerComponent(CheckViewModelFactory checkModuleParam,
      ViewModelFactoryModule viewModelFactoryModuleParam,
      CameraPermissionViewModelModule viewModelProviderModuleParam,
      DispatchersModule interactorModuleParam,
      AppComponent applicationComponentParam) {
    self = this;
    this.applicationComponent = applicationComponentParam;
    // The constructor must complete initialize before inject is usable, because every provider
    // field read there is assigned only in initialize.
    initialize(checkModuleParam, viewModelFactoryModuleParam, viewModelProviderModuleParam, interactorModuleParam, applicationComponentParam);
  }

  public static CheckRecognizerComponentBuilder builder() {
    return new CheckRecognizerComponentBuilder();
  }

  private void initialize(final CheckViewModelFactory checkModuleParam,
      final ViewModelFactoryModule viewModelFactoryModuleParam,
      final CameraPermissionViewModelModule viewModelProviderModuleParam,
      final DispatchersModule interactorModuleParam, final AppComponent applicationComponentParam) {
    // Keep assignments ahead of their uses: each create(...) call copies the current field value,
    // so moving a line below its first use would pass null.
    this.frameProvider = new CheckFrameProvider(applicationComponentParam);
    this.contourDetectorProvider = new CheckContourDetectorProvider(applicationComponentParam);
    this.detectorProvider = new CheckDetectorProvider(applicationComponentParam);
    this.bindingProvider = SharedConfigProvider.create(interactorModuleParam);
    this.captureSetProvider = new CheckCaptureSetProvider(applicationComponentParam);
    // Receives the set provider itself, not a set. DoubleCheck then keeps the resulting cache for
    // the component's lifetime.
    this.checkProvider = DoubleCheck.provider(DetectorSetProvider.create(checkModuleParam, captureSetProvider));
    // The arguments follow the create(...) signature: module, scanner, contour detector, bitmap
    // processor, dispatchers and result cache, all assigned on the lines above.
    this.recognizerProvider = DoubleCheck.provider(CheckCameraViewModelFactory.create(checkModuleParam, frameProvider, contourDetectorProvider, detectorProvider, bindingProvider, checkProvider));
    this.contextProvider = new CheckContextProvider(applicationComponentParam);
    // The permission branch needs only the Context and is independent of the check view model
    // wiring.
    this.interactorProvider = ContextInteractorFactory.create(contextProvider);
    this.viewModelProvider = DoubleCheck.provider(InteractorViewModelFactory.create(viewModelProviderModuleParam, interactorProvider));
    // Two entries, as sized by builder(2): CheckCameraViewModel.class and
    // PermissionViewModel.class, each backed by a memoized provider.
    this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(CheckCameraViewModel.class, recognizerProvider).put(PermissionViewModel.class, viewModelProvider).build();
    this.factoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelFactoryModuleParam, viewModelMapProvider));
  }

  /**
   * Injects the camera controller into the base activity's member first, then the Factory. A null
   * controller from the AppComponent throws NullPointerException and stops the Factory injection.
   */
  private CheckRecognizerActivity injectActivity(CheckRecognizerActivity instance) {
    NFBaseActivityMembersInjector.injectCameraUiSettings(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getCameraController()));
    BaseCheckRecognizerActivityMembersInjector.injectFactory(instance, factoryProvider.get());
    return instance;
  }

  @Override
  public void inject(CheckRecognizerActivity activity) {
    injectActivity(activity);
  }

  public static final class CheckRecognizerComponentBuilder {
    private CheckViewModelFactory checkModule;

    private ViewModelFactoryModule viewModelFactoryModule;

    private CameraPermissionViewModelModule viewModelProviderModule;

    private DispatchersModule interactorModule;

    private AppComponent applicationComponent;

    private CheckRecognizerComponentBuilder() {
    }

    public CheckRecognizerComponentBuilder setCheckRecognizerModule(
        CheckViewModelFactory checkModule) {
      this.checkModule = Preconditions.checkNotNull(checkModule);
      return this;
    }

    /**
     * All four modules fall back to new instances stored in the builder, so only
     * setApplicationComponent is mandatory. Without it, checkBuilderRequirement throws
     * IllegalStateException.
     */
    public CheckRecognizerComponent build() {
      if (checkModule == null) {
        this.checkModule = new CheckViewModelFactory();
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
      return new DaggerCheckRecognizerComponent(checkModule, viewModelFactoryModule, viewModelProviderModule, interactorModule, applicationComponent);
    }

    public CheckRecognizerComponentBuilder setInteractorModule(DispatchersModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public CheckRecognizerComponentBuilder setViewModelProviderModule(
        CameraPermissionViewModelModule viewModelProviderModule) {
      this.viewModelProviderModule = Preconditions.checkNotNull(viewModelProviderModule);
      return this;
    }

    public CheckRecognizerComponentBuilder setApplicationComponent(
        AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public CheckRecognizerComponentBuilder setViewModelFactoryModule(
        ViewModelFactoryModule viewModelFactoryModule) {
      this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
      return this;
    }
  }

  /**
   * Supplies the CheckScanner instance, taken from AppComponent.getLicenseChecker().
   */
  private static final class CheckFrameProvider implements Provider<CheckScanner> {
    private final AppComponent applicationComponent;

    CheckFrameProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CheckScanner get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getLicenseChecker());
    }
  }

  private static final class CheckContextProvider implements Provider<Context> {
    private final AppComponent applicationComponent;

    CheckContextProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getContext());
    }
  }

  /**
   * getResultCaches() is read on every get(). A null set throws NullPointerException here instead
   * of reaching the cache step.
   */
  private static final class CheckCaptureSetProvider implements Provider<Set<WrappingResultCache<Object>>> {
    private final AppComponent applicationComponent;

    CheckCaptureSetProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Set<WrappingResultCache<Object>> get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getResultCaches());
    }
  }

  /**
   * Passes getBitmapProcessor() to the check view model unchanged, with no use-case wrapper in
   * between.
   */
  private static final class CheckDetectorProvider implements Provider<BitmapProcessor> {
    private final AppComponent applicationComponent;

    CheckDetectorProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BitmapProcessor get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getBitmapProcessor());
    }
  }

  /**
   * Reads getContourDetector() anew on each get(), so any caching is up to the AppComponent.
   */
  private static final class CheckContourDetectorProvider implements Provider<ContourDetector> {
    private final AppComponent applicationComponent;

    CheckContourDetectorProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ContourDetector get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.getContourDetector());
    }
  }
}
