/*
 * Wires the NFC passport screen: parent AppComponent services become three NFC use cases, a
 * BitmapListener and two ViewModels, and a ViewModelProvider.Factory plus the camera UI settings
 * are injected into NfcPassportFragment. Unlike the other screen components, its builder has no
 * default for NfcViewModelModule, so the caller must supply it along with the parent. initialize
 * runs once from the constructor and assigns providers in dependency order. One Context adapter is
 * shared by the NFC state check and the permission use case. The ViewModels, the listener and the
 * factory are cached per component.
 */
package io.gallero.sdk.ui.di.components;

import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.NfcViewModelFactory;
import app.di.factory.NfcViewModelModule;
import app.di.factory.NfcViewProvider;
import app.di.factory.SharedConfigProvider;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.di.factory.DispatchersModule;
import app.mrz.engine.MrzEngine;
import passport.nfc.PassportNfcReader;
import app.encryptedfiles.ImageFileIOProcessor;
import dispatchers.DispatchersProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.gallero.sdk.persistence.NfcPassportStorage;
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;
import io.gallero.sdk.ui.view.nfc.BitmapListener;
import io.gallero.sdk.ui.view.nfc.NfcPassportFragment;
import io.gallero.sdk.ui.view.nfc.NfcPassportViewModel;
import io.gallero.sdk.ui.view.nfc.interactor.CheckNfcStateUseCase;
import io.gallero.sdk.ui.view.nfc.interactor.NfcInteractorFactory;
import io.gallero.sdk.ui.view.nfc.interactor.NfcSessionInteractorFactory;
import io.gallero.sdk.ui.view.nfc.interactor.NfcRepositoryInteractorFactory;
import io.gallero.sdk.ui.view.nfc.interactor.ProcessNfcTagUseCase;
import io.gallero.sdk.ui.view.nfc.interactor.SaveNfcPassportImageUseCase;
import io.gallero.sdk.ui.view.base.BaseFragmentMembersInjector;
import io.gallero.sdk.ui.view.base.PermissionViewModel;
import io.gallero.sdk.ui.view.nfc.NfcPassportFragmentMembersInjector;

import java.util.Map;

@DaggerGenerated
public final class NfcComponent implements NfcViewComponent {
    private Provider<CheckCameraPermissionUseCase>
        interactorProvider;

    private Provider<CheckNfcStateUseCase>
        nfcInteractorProvider;

    private Provider<SaveNfcPassportImageUseCase>
        nfcStateProvider;

    private Provider<ProcessNfcTagUseCase>
        nfcSessionProvider;

    private Provider<PassportNfcReader>
        nfcTagProvider;

    private Provider<BitmapListener>
        nfcPresenterProvider;

    private Provider<MrzEngine>
        nfcSourceProvider;

    private Provider<ViewModel>
        nfcViewModelProvider;

    private Provider<DispatchersProvider>
        nfcModuleProvider;

    private Provider<NfcPassportStorage>
        persistenceProvider;

    private Provider<ImageFileIOProcessor>
        settingsProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
        viewModelMapProvider;

    private Provider<ViewModel>
        viewModelProvider;

    private Provider<Context>
        contextProvider;

    private Provider<ViewModelProvider.Factory>
        viewModelFactoryProvider;

    /**
     * Read only by injectActivity for the camera settings.
     */
    private final AppComponent baseComponent;

    private final NfcComponent self = this;

    private NfcComponent(
        NfcViewModelModule nfcSourceModule,
        ViewModelFactoryModule factoryModule,
        CameraPermissionViewModelModule viewModelModule,
        DispatchersModule nfcModule,
        AppComponent applicationComponent
    ) {
        this.baseComponent = applicationComponent;
        initialize(nfcSourceModule, factoryModule, viewModelModule, nfcModule, applicationComponent);
    }

    public static NfcComponentBuilder builder() {
        return new NfcComponentBuilder();
    }

    private void initialize(
        final NfcViewModelModule nfcSourceModule,
        final ViewModelFactoryModule factoryModule,
        final CameraPermissionViewModelModule viewModelModule,
        final DispatchersModule nfcModule,
        final AppComponent applicationComponent
    ) {
        // The Context adapter is assigned inside this argument, and the same field is passed to
        // ContextInteractorFactory further down. Moving that later use above this line would hand
        // it a null provider.
        this.nfcInteractorProvider =
            NfcInteractorFactory.create(
                this.contextProvider = new ContextProvider(applicationComponent)
            );

        // The passport NFC reader adapter must come before nfcSessionProvider, which captures it
        // in the next statement.
        this.nfcTagProvider = new NfcTagProvider(applicationComponent);

        this.nfcSessionProvider = NfcSessionInteractorFactory.create(nfcTagProvider);

        this.persistenceProvider = new PersistenceProvider(applicationComponent);

        this.settingsProvider = new SettingsProvider(applicationComponent);

        // The save-image use case is built from the passport storage and image file processor
        // adapters above; like the other use cases here, it is not cached.
        this.nfcStateProvider =
            NfcRepositoryInteractorFactory.create(persistenceProvider, this.settingsProvider);

        // One BitmapListener per component: DoubleCheck keeps the first one NfcViewProvider builds
        // from the module.
        this.nfcPresenterProvider = DoubleCheck.provider(NfcViewProvider.create(nfcSourceModule));

        this.nfcSourceProvider = new NfcSourceProvider(applicationComponent);

        // The dispatchers come from the dispatchers module, which the builder defaults when none
        // is set.
        this.nfcModuleProvider = SharedConfigProvider.create(nfcModule);

        // Takes seven inputs, all assigned above; the passport ViewModel is built on the first get
        // and returned unchanged for the component's lifetime. The cached BitmapListener and the
        // uncached MRZ engine adapter reach it alongside the three use cases.
        this.nfcViewModelProvider =
            DoubleCheck.provider(
                NfcViewModelFactory.create(
                    nfcSourceModule,
                    nfcInteractorProvider,
                    nfcSessionProvider,
                    nfcStateProvider,
                    nfcPresenterProvider,
                    nfcSourceProvider,
                    nfcModuleProvider
                )
            );

        // Reuses the Context adapter created inside the NfcInteractorFactory call, so both use
        // cases read the same parent Context source.
        this.interactorProvider =
            ContextInteractorFactory.create(
                contextProvider
            );

        this.viewModelProvider =
            DoubleCheck.provider(
                InteractorViewModelFactory.create(
                    viewModelModule,
                    interactorProvider
                )
            );

        // Both entries hold cached providers. The factory builds NfcPassportViewModel or
        // PermissionViewModel only when asked for that class, and the 2 is the expected entry
        // count.
        viewModelMapProvider =
            MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(
                NfcPassportViewModel.class,
                this.nfcViewModelProvider
            )
            .put(
                PermissionViewModel.class,
                this.viewModelProvider
            ).build()
        ;

        // Cached, so each fragment injected by this component receives the same factory.
        viewModelFactoryProvider =
            DoubleCheck.provider(
                ViewModelFactoryProvider.create(
                    factoryModule,
                    viewModelMapProvider
                )
            )
        ;
    }

    /**
     * Injects a fragment despite the method name; the camera settings are fetched from the parent
     * each time and must be non-null.
     */
    private NfcPassportFragment injectActivity(final NfcPassportFragment nfcPassportFragment) {
        BaseFragmentMembersInjector.injectCameraUiSettings(
            nfcPassportFragment,
            Preconditions.checkNotNullFromComponent(this.baseComponent.getCameraController()));
        NfcPassportFragmentMembersInjector.injectFactory(
            nfcPassportFragment,
            this.viewModelFactoryProvider.get());
        return nfcPassportFragment;
    }

    @Override
    public void inject(NfcPassportFragment nfcPassportFragment) {
        injectActivity(nfcPassportFragment);
    }

    /**
     * Requires both nfcSourceModule and the parent; the other three modules have defaults.
     */
    public static final class NfcComponentBuilder {
        private NfcViewModelModule nfcSourceModule;

        private ViewModelFactoryModule factoryModule;

        private CameraPermissionViewModelModule viewModelModule;

        private DispatchersModule nfcModule;

        private AppComponent applicationComponent;

        private NfcComponentBuilder() {}

        /**
         * Setters reject null at once; leaving an optional one unset lets build supply the
         * default.
         */
        public NfcComponentBuilder setNfcSourceModule(NfcViewModelModule nfcSourceModule) {
            this.nfcSourceModule = Preconditions.checkNotNull(nfcSourceModule);
            return this;
        }

        public NfcComponentBuilder setFactoryModule(ViewModelFactoryModule factoryModule) {
            this.factoryModule = Preconditions.checkNotNull(factoryModule);
            return this;
        }

        public NfcComponentBuilder setViewModelModule(
            CameraPermissionViewModelModule viewModelModule) {
            this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        public NfcComponentBuilder setNfcModule(DispatchersModule nfcModule) {
            this.nfcModule = Preconditions.checkNotNull(nfcModule);
            return this;
        }

        public NfcComponentBuilder setApplicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * The NfcViewModelModule check runs first, so a missing module throws
         * IllegalStateException before any default is created, while a missing parent is caught
         * after the defaults. Defaults are stored back, so a second build reuses them.
         */
        public NfcViewComponent build() {
            Preconditions.checkBuilderRequirement(nfcSourceModule, NfcViewModelModule.class);
            if (this.nfcModule == null) {
                this.nfcModule = new DispatchersModule();
            }
            if (this.viewModelModule == null) {
                this.viewModelModule = new CameraPermissionViewModelModule();
            }
            if (this.factoryModule == null) {
                this.factoryModule = new ViewModelFactoryModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new NfcComponent(
                nfcSourceModule,
                factoryModule,
                viewModelModule,
                nfcModule,
                applicationComponent
            );
        }
    }

    /**
     * Passport storage from the parent on every get, with no caching.
     */
    private static final class PersistenceProvider implements Provider<NfcPassportStorage> {
        private final AppComponent applicationComponent;

        PersistenceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public NfcPassportStorage get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getNfcPassportStorage());
        }
    }

    /**
     * Passport NFC reader from the parent on every get.
     */
    private static final class NfcTagProvider implements Provider<PassportNfcReader> {
        private final AppComponent applicationComponent;

        NfcTagProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public PassportNfcReader get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getPassportNfcReader());
        }
    }

    /**
     * Image file processor through getSettingsRepository, which ApplicationComponent answers with
     * the module's image file processor.
     */
    private static final class SettingsProvider implements Provider<ImageFileIOProcessor> {
        private final AppComponent applicationComponent;

        SettingsProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ImageFileIOProcessor get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getSettingsRepository());
        }
    }

    /**
     * MrzEngine through getOrientationDetector, which ApplicationComponent answers with the
     * module's MRZ engine.
     */
    private static final class NfcSourceProvider implements Provider<MrzEngine> {
        private final AppComponent applicationComponent;

        NfcSourceProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MrzEngine get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getOrientationDetector());
        }
    }

    /**
     * Context from the parent on each get; one instance of this adapter serves both
     * NfcInteractorFactory and ContextInteractorFactory.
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
}
