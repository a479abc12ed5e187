/*
 * Wires the medical certificate scanning screen: services from a parent AppComponent become two
 * ViewModels and a ViewModelProvider.Factory, and that factory plus the camera UI settings are
 * injected into MedicalCertificateRecognizerActivity. The builder fills any missing module with a
 * default and requires only the parent component. The constructor runs initialize once, which
 * creates every provider in dependency order; inject later reads the finished graph. The two
 * ViewModels and the factory are cached per component instance, so all activities injected by one
 * component share them.
 */
package io.gallero.sdk.ui.di.components;

import app.di.factory.CameraPermissionViewModelModule;
import app.di.factory.DispatchersModule;
import app.di.factory.InteractorSetProvider;
import app.di.factory.InteractorViewModelFactory;
import app.di.factory.MedicalCertificateViewModelFactory;
import app.di.factory.NamedViewModelFactory;
import app.di.factory.SharedConfigProvider;
import app.di.factory.ViewModelFactoryModule;
import app.di.factory.ViewModelFactoryProvider;
import app.welvono.MedicalCertificateScanner;
import app.results.WrappingResultCache;
import dispatchers.DispatchersProvider;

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
import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;
import io.gallero.sdk.ui.view.interactor.ContextInteractorFactory;
import io.gallero.sdk.ui.view.medicalcertificate.MedicalCertificateActivityMembersInjector;
import io.gallero.sdk.ui.view.medicalcertificate.MedicalCertificateCameraViewModel;
import io.gallero.sdk.ui.view.medicalcertificate.MedicalCertificateRecognizerActivity;

import java.util.Map;
import java.util.Set;

@DaggerGenerated
public final class DaggerMedicalCertificateRecognizerComponent implements MedicalCertificateInjectorComponent {
    private Provider<DispatchersProvider>
        featureFlagsProvider;

    private Provider<CheckCameraPermissionUseCase>
        interactorProvider;

    /**
     * Maps a ViewModel class to the provider that builds it; the factory built from it resolves
     * requests by class.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
        viewModelMapProvider;

    private Provider<ViewModel>
        viewModelProvider;

    private Provider<Context>
        contextProvider;

    private Provider<ViewModel>
        presenterProvider;

    private Provider<MedicalCertificateScanner>
        analyticsProvider;

    private Provider<ViewModelProvider.Factory>
        viewModelFactoryProvider;

    private Provider<Set<WrappingResultCache<Object> >>
        objectSetProvider;

    private Provider<WrappingResultCache<Object> >
        objectProvider;

    /**
     * Kept for injectActivity, which asks it for the camera UI settings on every injection; the
     * other parent lookups go through the adapter classes at the bottom.
     */
    private final AppComponent baseComponent;

    private final DaggerMedicalCertificateRecognizerComponent self = this;

    private DaggerMedicalCertificateRecognizerComponent(
        MedicalCertificateViewModelFactory repositoryModule,
        ViewModelFactoryModule factoryModule,
        CameraPermissionViewModelModule viewModelModule,
        DispatchersModule libraryModule,
        AppComponent applicationComponent
    ) {
        this.baseComponent = applicationComponent;
        initialize(
            repositoryModule,
            factoryModule,
            viewModelModule,
            libraryModule,
            applicationComponent
        );
    }

    public static MedicalCertificateRecognizerComponentBuilder builder() {
        return new MedicalCertificateRecognizerComponentBuilder();
    }

    private void initialize(
        final MedicalCertificateViewModelFactory repositoryModule,
        final ViewModelFactoryModule factoryModule,
        final CameraPermissionViewModelModule viewModelModule,
        final DispatchersModule libraryModule,
        final AppComponent applicationComponent
    ) {
        // Each provider field is read at the moment it is passed to a create call, so a provider
        // must be assigned before any line that uses it. Moving a later assignment above its first
        // use would hand a factory a null provider.
        this.analyticsProvider =
            new AnalyticsProvider(applicationComponent);

        this.featureFlagsProvider =
            SharedConfigProvider.create(libraryModule);

        // Adapter over the parent's result caches; only objectProvider below consumes it, so it
        // must come first.
        this.objectSetProvider =
            new ObjectSetProvider(applicationComponent);

        // DoubleCheck memoises the first value obtained, so one WrappingResultCache is built per
        // component however many times objectProvider.get is called.
        this.objectProvider =
            DoubleCheck.provider(InteractorSetProvider
                .create(repositoryModule,
                objectSetProvider
            ))
        ;
        // The camera ViewModel takes the scanner, the dispatchers and the cache, all assigned
        // above. DoubleCheck makes the first get build it and every later get return that same
        // object for this component's lifetime.
        this.presenterProvider =
            DoubleCheck.provider(
                NamedViewModelFactory.create(
                    repositoryModule,
                    analyticsProvider,
                    featureFlagsProvider,
                    objectProvider)
            )
        ;
        this.contextProvider = new ContextProvider(applicationComponent);
        // Not wrapped in DoubleCheck, so this component adds no caching to the permission use
        // case; only the ViewModel that holds it is cached.
        this.interactorProvider = ContextInteractorFactory.create(contextProvider);
        this.viewModelProvider =
            DoubleCheck.provider(
                InteractorViewModelFactory.create(
                    viewModelModule,
                    interactorProvider
                )
            )
        ;
        // Holds providers, not objects, so no ViewModel is built when the map is made. For
        // example, a request for PermissionViewModel.class reaches viewModelProvider, whose first
        // get runs InteractorViewModelFactory and stores the result; the next request returns the
        // stored ViewModel. The 2 is the expected number of entries.
        viewModelMapProvider =
            MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(
                MedicalCertificateCameraViewModel.class,
                this.presenterProvider
            )
            .put(
                PermissionViewModel.class,
                this.viewModelProvider
            ).build()
        ;

        // Cached as well, so every injection from this component receives the same factory object.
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
     * The camera settings are fetched from the parent on each call and must be non-null, while the
     * factory comes from the cached provider; two injected activities therefore share one factory.
     */
    private MedicalCertificateRecognizerActivity injectActivity(
        final MedicalCertificateRecognizerActivity medicalCertificateRecognizerActivity
    ) {
        NFBaseActivityMembersInjector.injectCameraUiSettings(
            medicalCertificateRecognizerActivity,
            Preconditions.checkNotNullFromComponent(this.baseComponent.getCameraController()));
        MedicalCertificateActivityMembersInjector.injectFactory(
            medicalCertificateRecognizerActivity,
            this.viewModelFactoryProvider.get());
        return medicalCertificateRecognizerActivity;
    }

    @Override
    public void inject(MedicalCertificateRecognizerActivity medicalCertificateRecognizerActivity) {
        injectActivity(medicalCertificateRecognizerActivity);
    }

    /**
     * Only the parent component is required; the four modules get no-argument defaults in build.
     */
    public static final class MedicalCertificateRecognizerComponentBuilder {
        private MedicalCertificateViewModelFactory repositoryModule;

        private ViewModelFactoryModule factoryModule;

        private CameraPermissionViewModelModule viewModelModule;

        private DispatchersModule libraryModule;

        private AppComponent applicationComponent;

        private MedicalCertificateRecognizerComponentBuilder() {}

        /**
         * Each setter rejects null at once with a NullPointerException; leaving a setter uncalled
         * is how a module gets its default.
         */
        public MedicalCertificateRecognizerComponentBuilder setRepositoryModule(
            MedicalCertificateViewModelFactory repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public MedicalCertificateRecognizerComponentBuilder setFactoryModule(
            ViewModelFactoryModule factoryModule) {
            this.factoryModule = Preconditions.checkNotNull(factoryModule);
            return this;
        }

        public MedicalCertificateRecognizerComponentBuilder setViewModelModule(
            CameraPermissionViewModelModule viewModelModule) {
            this.viewModelModule = Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        public MedicalCertificateRecognizerComponentBuilder setLibraryModule(
            DispatchersModule libraryModule) {
            this.libraryModule = Preconditions.checkNotNull(libraryModule);
            return this;
        }

        public MedicalCertificateRecognizerComponentBuilder setApplicationComponent(
            AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Defaults are stored back into the builder, so a second build reuses the same module
         * objects. The parent check runs after the defaults are filled and throws
         * IllegalStateException when setApplicationComponent was never called.
         */
        public MedicalCertificateInjectorComponent build() {
            if (this.repositoryModule == null) {
                this.repositoryModule = new MedicalCertificateViewModelFactory();
            }
            if (this.factoryModule == null) {
                this.factoryModule = new ViewModelFactoryModule();
            }
            if (this.viewModelModule == null) {
                this.viewModelModule = new CameraPermissionViewModelModule();
            }
            if (this.libraryModule == null) {
                this.libraryModule = new DispatchersModule();
            }
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerMedicalCertificateRecognizerComponent(
                repositoryModule,
                factoryModule,
                viewModelModule,
                libraryModule,
                applicationComponent
            );
        }
    }

    /**
     * Adapter that asks the parent for the result caches on each get and fails with a
     * NullPointerException on null; it keeps no value of its own.
     */
    private static final class ObjectSetProvider
        implements Provider<Set<WrappingResultCache<Object> >> {
        private final AppComponent applicationComponent;

        ObjectSetProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Set<WrappingResultCache<Object> > get() {
            return Preconditions.checkNotNullFromComponent(this.applicationComponent.getResultCaches());
        }
    }

    /**
     * Same pattern for the Context; it feeds ContextInteractorFactory for the permission use case.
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
     * Supplies the MedicalCertificateScanner from the parent's getMedicalCertificateRecognizer,
     * again without caching.
     */
    private static final class AnalyticsProvider implements
        Provider<MedicalCertificateScanner> {
        private final AppComponent applicationComponent;

        AnalyticsProvider(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public MedicalCertificateScanner get() {
            return Preconditions.checkNotNullFromComponent(
                this.applicationComponent.getMedicalCertificateRecognizer());
        }
    }
}
