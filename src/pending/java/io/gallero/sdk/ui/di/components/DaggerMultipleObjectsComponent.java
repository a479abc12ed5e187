package io.gallero.sdk.ui.di.components;

import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.DocumentViewModelFactory;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.MultipleObjectsViewModelFactory;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.imaging.BitmapProcessor;
import app.pageprocess.PageProcessor;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import detection.ObjectDetector;

import javax.inject.Provider;

import io.gallero.sdk.persistence.PageManager;
import io.gallero.sdk.ui.view.base.BaseFragmentMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase;
import io.gallero.sdk.ui.view.interactor.FourDependencyInteractorFactory;
import io.gallero.sdk.ui.view.multiple_objects.BusinessCardsScannerViewModel;
import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsDetectorFragmentMembersInjector;
import io.gallero.sdk.ui.view.multiple_objects.ScannerFragment;

import java.util.Map;

/**
 * Object graph for ScannerFragment. It is wired like the other per-screen components: app-level
 * services come through the adapter providers at the bottom, and DoubleCheck-wrapped providers are
 * created once per component.
 */
@DaggerGenerated
public final class DaggerMultipleObjectsComponent implements MultipleObjectsInjectorComponent {
    private Provider<CheckCameraPermissionUseCase>
        interactorFactoryProvider;

    private Provider<DetectSaveMultipleObjectsUseCase>
        interactorProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
        viewModelMapProvider;

    private Provider<ViewModel>
        viewModelProvider;

    private Provider<Context>
        contextProvider;

    private Provider<ViewModel>
        presenterProvider;

    private Provider<BitmapProcessor>
        analyticsProvider;

    private Provider<ViewModelProvider.Factory>
        viewModelFactoryProvider;

    private Provider<ObjectDetector>
        storageProvider;

    private Provider<PageProcessor>
        settingsProvider;

    private Provider<PageManager>
        persistenceProvider;

    private final AppComponent baseComponent;

    private final DaggerMultipleObjectsComponent self = this;

    private DaggerMultipleObjectsComponent(
        MultipleObjectsViewModelFactory interactorModule,
        ViewModelFactoryModule factoryModule,
        CameraPermissionViewModelModule viewModelModule,
        AppComponent applicationComponent
    ) {
        this.baseComponent = applicationComponent;
        initialize(interactorModule, factoryModule, viewModelModule, applicationComponent);
    }

    public static MultipleObjectsComponentBuilder builder() {
        return new MultipleObjectsComponentBuilder();
    }

    /**
     * Each field is assigned before the factories that capture it. A factory given a still-null
     * field would fail only when get() is first called.
     */
    private void initialize(
        final MultipleObjectsViewModelFactory interactorModule,
        final ViewModelFactoryModule factoryModule,
        final CameraPermissionViewModelModule viewModelModule,
        final AppComponent applicationComponent
    ) {
        // The same StorageProvider instance feeds both the use case and the view model below. The
        // ObjectDetector is fetched from the app graph on each get().
        this.storageProvider = new StorageProvider(applicationComponent);
        this.settingsProvider = new SettingsProvider(applicationComponent);
        this.persistenceProvider = new PersistenceProvider(applicationComponent);
        this.analyticsProvider = new AnalyticsProvider(applicationComponent);
        // Arguments follow the factory's parameter order: PageProcessor, PageManager,
        // BitmapProcessor, ObjectDetector. The four element types differ, so a swap would not
        // compile. This provider is not memoized, so each get() asks the factory again.
        this.interactorProvider =
            FourDependencyInteractorFactory
            .create(settingsProvider,
                    persistenceProvider,
                    analyticsProvider,
                    storageProvider
            )
        ;
        // Memoized: every lookup of BusinessCardsScannerViewModel through this component yields
        // one instance, built with the use case it received on first creation.
        this.presenterProvider =
            DoubleCheck.provider(
                DocumentViewModelFactory.create(
                    interactorModule,
                    storageProvider,
                    interactorProvider)
            )
        ;
        // Here only the camera-permission use case needs the Context.
        this.contextProvider = new ContextProvider(applicationComponent);
        this.interactorFactoryProvider = ContextInteractorFactory.create(contextProvider);
        this.viewModelProvider =
            DoubleCheck.provider(InteractorViewModelFactory.create(viewModelModule, interactorFactoryProvider))
        ;
        // Two entries, matching the builder capacity. The values remain providers, so each view
        // model is built lazily on first request.
        this.viewModelMapProvider =
            MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(
                BusinessCardsScannerViewModel.class,
                this.presenterProvider
            )
            .put(
                PermissionViewModel.class,
                this.viewModelProvider)
            .build()
        ;

        // One factory per component instance, handed to every fragment this component injects.
        this.viewModelFactoryProvider =
            DoubleCheck.provider(
                ViewModelFactoryProvider.create(
                    factoryModule,
                    viewModelMapProvider
                )
            );
    }

    /**
     * Despite the method name, this injects a fragment. The camera settings must be non-null, or
     * NullPointerException is thrown before the factory is injected.
     */
    private ScannerFragment injectActivity(final ScannerFragment scannerFragment) {
        BaseFragmentMembersInjector.injectCameraUiSettings(
            scannerFragment,
            Preconditions.checkNotNullFromComponent(this.baseComponent.getCameraController()));
        MultipleObjectsDetectorFragmentMembersInjector.injectFactory(
            scannerFragment,
            this.viewModelFactoryProvider.get());
        return scannerFragment;
    }

    @Override
    public void inject(ScannerFragment scannerFragment) {
        injectActivity(scannerFragment);
    }

    /**
     * This builder has no dispatchers module. The three modules default to new instances; only the
     * AppComponent is required.
     */
    public static final class MultipleObjectsComponentBuilder {
        private MultipleObjectsViewModelFactory interactorModule;

        private ViewModelFactoryModule factoryModule;

        private CameraPermissionViewModelModule viewModelModule;

        private AppComponent applicationComponent;

        private MultipleObjectsComponentBuilder() {}

        /**
         * A null argument throws NullPointerException. Leave the setter uncalled to get the
         * default module.
         */
        public MultipleObjectsComponentBuilder setInteractorModule(
            MultipleObjectsViewModelFactory interactorModule) {
            this.interactorModule = Preconditions.checkNotNull(interactorModule);
            return this;
        }

        public MultipleObjectsComponentBuilder setFactoryModule(
            ViewModelFactoryModule factoryModule) {
            this.factoryModule = Preconditions.checkNotNull(factoryModule);
            return this;
        }

        public MultipleObjectsComponentBuilder setViewModelModule(
            CameraPermissionViewModelModule viewModelModule) {
            this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        public MultipleObjectsComponentBuilder setApplicationComponent(
            AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public MultipleObjectsInjectorComponent build() {
            if (this.interactorModule == null) {
                this.interactorModule = new MultipleObjectsViewModelFactory();
            }
            if (this.viewModelModule == null) {
                this.viewModelModule = new CameraPermissionViewModelModule();
            }
            if (this.factoryModule == null) {
                this.factoryModule = new ViewModelFactoryModule();
            }
            // Throws IllegalStateException if setApplicationComponent was never called.
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerMultipleObjectsComponent(
                interactorModule,
                factoryModule,
                viewModelModule,
                applicationComponent
            );
        }
    }

    /**
     * Adapter providers: each keeps the AppComponent, calls it on every get(), and throws
     * NullPointerException when it returns null.
     */
    private static final class StorageProvider implements Provider<ObjectDetector> {
        private final AppComponent applicationComponent;

        StorageProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ObjectDetector get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getFeatureConfig());
        }
    }

    private static final class SettingsProvider implements Provider<PageProcessor> {
        private final AppComponent applicationComponent;

        SettingsProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PageProcessor get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getPageProcessor());
        }
    }

    private static final class PersistenceProvider implements Provider<PageManager> {
        private final AppComponent applicationComponent;

        PersistenceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PageManager get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getPageRepository());
        }
    }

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

    private static final class AnalyticsProvider implements Provider<BitmapProcessor> {
        private final AppComponent applicationComponent;

        AnalyticsProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public BitmapProcessor get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getBitmapProcessor());
        }
    }
}
