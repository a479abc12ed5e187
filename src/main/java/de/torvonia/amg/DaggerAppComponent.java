/*
 * Assembles the app's dependency graph with Hilt and Dagger: Builder.build() fills in default
 * modules and creates SingletonCImpl, which hands out builders for the retained and service
 * components; the retained component builds activity components, and those build fragment, view
 * and view model components. Every child component keeps references to all of its parents and
 * reads their provider fields directly, so a binding lives as long as the component that caches
 * it. Each component resolves its bindings through a nested SwitchingProvider that maps an integer
 * id to one construction expression, usually wrapped in DoubleCheck so the first get() result is
 * reused. Nothing is built while components are wired; objects appear on first get() or when an
 * inject method runs, and each child builder must receive its Activity, Fragment, View, Service or
 * view model inputs before build().
 */
package de.torvonia.amg;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import de.torvonia.amg.activationflow.ActivationFlowActivity;
import de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModel;
import de.torvonia.amg.base.core.fragment.ResultScreenFragment;
import de.torvonia.amg.certificates.CertificatesActivity;
import de.torvonia.amg.contact.viewmodel.ContactDialogViewModel;
import de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModel;
import de.torvonia.amg.dashboard.DashboardActivity;
import de.torvonia.amg.documentscanner.DocumentScannerActivity;
import de.torvonia.amg.domain.BundleUpdateCoordinator;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenActivity;
import de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportViewModel;
import de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModel;
import de.torvonia.amg.launchflow.LaunchFlowActivity;
import de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModel;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.libraries.jalsaria.BundleCustomizer;
import de.torvonia.amg.login.LoginActivity;
import de.torvonia.amg.login.linkconfirm.LinkConfirmDialogFragment;
import de.torvonia.amg.login.login.LoginViewModel;
import de.torvonia.amg.mailboxui.MailboxActivity;
import de.torvonia.amg.maintenance.MaintenanceDialogViewModel;
import de.torvonia.amg.mydata.MyDataActivity;
import de.torvonia.amg.mydata.changeable.DataChangeActivity;
import de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModel;
import de.torvonia.amg.mydata.membership.MembershipViewModel;
import de.torvonia.amg.onboardingflow.OnboardingFlowActivity;
import de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModel;
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionActivity;
import de.torvonia.amg.registration.RegistrationActivity;
import de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModel;
import de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModel;
import de.torvonia.amg.repositories.management.CountryCodesRepository;
import de.torvonia.amg.repositories.management.InsuranceRepository;
import de.torvonia.amg.repositories.management.RegistrationConfirmUewegRepository;
import de.torvonia.amg.repositories.management.RegistrationConfirmationRepository;
import de.torvonia.amg.repositories.management.RegistrationNewUewegRepository;
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository;
import de.torvonia.amg.repositories.management.RegistrationRegexRepository;
import de.torvonia.amg.repositories.management.RegistrationRequestRepository;
import de.torvonia.amg.repositories.management.password.AdditionalCheckPasswordRepository;
import de.torvonia.amg.repositories.management.password.ChangePasswordTanRepository;
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository;
import de.torvonia.amg.repositories.selfservice.AdditionalValidationFieldRepository;
import de.torvonia.amg.repositories.selfservice.ContactPersonRepository;
import de.torvonia.amg.repositories.selfservice.CountryRepository;
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository;
import de.torvonia.amg.repositories.selfservice.WelreniaRepository;
import de.torvonia.amg.repositories.selfservice.NotificationRepository;
import de.torvonia.amg.repositories.selfservice.ScannerRepository;
import de.torvonia.amg.repositories.selfservice.UserActivationRepository;
import de.torvonia.amg.repositories.selfservice.ValidFileTypeRepository;
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository;
import de.torvonia.amg.repositories.selfservice.certificates.CertificateUsageCustomizingRepository;
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository;
import de.torvonia.amg.repositories.selfservice.communication.ChangeCommunicationRepository;
import de.torvonia.amg.repositories.selfservice.mydata.BankConnectionRepository;
import de.torvonia.amg.repositories.selfservice.mydata.ChangeAddressRepository;
import de.torvonia.amg.repositories.selfservice.mydata.ChangeNameRepository;
import de.torvonia.amg.repositories.selfservice.mydata.CopaymentExemptionRepository;
import de.torvonia.amg.repositories.selfservice.mydata.MyDataFamilyWelreniaRepository;
import de.torvonia.amg.repositories.selfservice.mydata.NameAdditionsRepository;
import de.torvonia.amg.repositories.selfservice.mydata.ReasonForNameChangeRepository;
import de.torvonia.amg.repositories.selfservice.selbetro.DeleteSelbeTroRepository;
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroCustomizingRepository;
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroFileRepository;
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroRepository;
import de.torvonia.amg.repositories.selfservice.videoident.RegistrationIdentificationMethodRepository;
import de.torvonia.amg.repositories.selfservice.videoident.RegistrationWebIdUrlRepository;
import de.torvonia.amg.selbetro.SelbeTroActivity;
import de.torvonia.amg.selbetro.viewmodel.SelbeTroViewModel;
import de.torvonia.amg.splash.SplashActivity;
import de.torvonia.amg.studentcertificate.StudentCertificateActivity;
import de.torvonia.amg.unlock.UnlockAppActivity;
import de.torvonia.feature.healthcard.HealthCardActivity;


import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Outer holder for all component classes. Its constructor is private and nothing here instantiates
 * it, so the only entry point is the static builder() method below.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns an independent Builder. Two builders produce two unrelated singleton graphs,
   * each with its own cached singletons, so a second graph would hold, for example, a second main
   * Navigator and a second set of repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the singleton component exists. Every setter null-checks its
   * argument, throwing NullPointerException at once, and returns this for chaining; calling a
   * setter twice keeps the last module passed.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() then substitutes a new default instance.
     * The same null-means-default rule applies to the bundles, domain, environment and ui modules
     * below.
     */
    private app.di.AppProvidersModule appModule;

    /**
     * The only module without a default. build() fails when it was never set, because
     * getAndroidLifecycle() needs the Application it holds.
     */
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private app.jalsaria.BundleCustomizationModule bundlesModule;

    private app.di.DomainProvidersModule domainModule;

    private de.torvonia.amg.feature.environment.di.EnvironmentModule environmentModule;

    private app.di.NavigationProvidersModule uiModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *             method is a no-op.
     */
    @Deprecated
    public Builder commonNetworkingModule(de.torvonia.amg.odata.di.ServiceProvidersModule commonNetworkingModule) {
      // The argument is still null-checked, so passing null throws even though the module is
      // discarded and nothing else in the graph reads it.
      Preconditions.checkNotNull(commonNetworkingModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *             method is a no-op.
     */
    @Deprecated
    public Builder fragmentGetContextFixModule(
        dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      // The flag module is checked and then dropped. The component's own multibinding accessor
      // getDisableFragmentGetContextFix() returns an empty set whatever is passed here.
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * Replaces the default BundleCustomizationModule. Only SingletonCImpl id 61 reads this module,
     * so the AppVersionChecker handed to launch flow managers and unlock view models comes from
     * whichever instance is set here.
     */
    public Builder bundlesModule(app.jalsaria.BundleCustomizationModule bundlesModule) {
      this.bundlesModule = Preconditions.checkNotNull(bundlesModule);
      return this;
    }

    /**
     * SingletonCImpl reads the scheduler provider (0), coroutine dispatchers (11),
     * NavigationHandler (14), CompletableProvider (15), CertificatesRepository (26),
     * RegistrationRegexRepository (52), AppRatingPolicy (57) and BiometricAvailabilityChecker (62)
     * from this module, so swapping it changes all eight bindings at once.
     */
    public Builder domainModule(app.di.DomainProvidersModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    /**
     * Used for AppNavigator (5) and WelreniaData (6) in the singleton component, and by every
     * retained component when its ActivationFlowNavigator (retained id 3) is built.
     */
    public Builder environmentModule(de.torvonia.amg.feature.environment.di.EnvironmentModule environmentModule) {
      this.environmentModule = Preconditions.checkNotNull(environmentModule);
      return this;
    }

    /**
     * Consulted for the main Navigator (4) and the domain ErrorHandler (17); both are cached, so
     * the module methods run at most once per graph.
     */
    public Builder uiModule(app.di.NavigationProvidersModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    /**
     * Source of most singleton bindings and of the InsuranceBundleManager config. Because that
     * config is never cached, its module method is invoked again at every injection point that
     * needs it.
     */
    public Builder appModule(app.di.AppProvidersModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Must be called before build(). The Application taken from this module is the input to every
     * ResourceProvider that getAndroidLifecycle() creates.
     */
    public Builder applicationContextModule(
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fills every unset optional module with a new default, then constructs the singleton
     * component. No binding is created here: SingletonCImpl.initialize() only wires providers, so
     * an exception thrown by a module method surfaces on the first get() that needs it, not in
     * build().
     */
    public HiltComponents.SingletonComponent build() {
      if(appModule == null) {
        this.appModule = new app.di.AppProvidersModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule when it was never set. Its
      // position between the default fills has no effect, since creating a default module cannot
      // fail.
      Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      if(bundlesModule == null) {
        this.bundlesModule = new app.jalsaria.BundleCustomizationModule();
      }
      if(domainModule == null) {
        this.domainModule = new app.di.DomainProvidersModule();
      }
      if(environmentModule == null) {
        this.environmentModule = new de.torvonia.amg.feature.environment.di.EnvironmentModule();
      }
      if(uiModule == null) {
        this.uiModule = new app.di.NavigationProvidersModule();
      }
      // Each module has a distinct type, so passing them in the wrong order would not compile; the
      // constructor stores them before wiring any provider.
      return new SingletonCImpl(appModule, applicationContextModule, bundlesModule, domainModule, environmentModule, uiModule);
    }
  }

  /**
   * Needs no caller input. SingletonCImpl.retainedComponentBuilder() returns a new one per call,
   * and each build() makes a separate retained component.
   */
  private static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Only wiring happens in the retained component's constructor; the activation and launch flow
     * objects are created on their first get().
     */
    @Override
    public HiltComponents.ActivityRetainedComponent build() {
      // Every retained component gets its own new LaunchFlowModule, so both launch flow managers
      // are rebuilt for each new retained component.
      return new ActivityRetainedCImpl(singletonCImpl, new app.launchflow.di.LaunchFlowModule());
    }
  }

  /**
   * Builds one activity component. The activity must be supplied through activity(...) before build().
   */
  private static final class ActivityCBuilder implements HiltComponents.ActivityComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity(...) is called; a later call overwrites the earlier value, and build()
     * passes whatever is stored at that moment.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Rejects null immediately with NullPointerException instead of leaving the failure to
     * build().
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Each build() makes a new ActivityCImpl, so the mailbox navigator and PhonePermissionHandler
     * it caches are never shared with an earlier activity component, even one built from the same
     * builder.
     */
    @Override
    public HiltComponents.ActivityComponent build() {
      // Throws IllegalStateException when activity(...) was skipped, before any module or
      // component object is created.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Every activity component gets a new PhonePermissionModule and NavigatorModule; the caller cannot
      // supply its own.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new phonepermission.PhonePermissionModule(), new app.navigation.di.NavigatorModule(), activity);
    }
  }

  /**
   * Builder for plain view components. It carries the singleton, retained and activity components
   * so the built component can reach their providers.
   */
  private static final class ViewCBuilder implements HiltComponents.ViewComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null-checks the view and stores it; the last call before build() wins.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The view is required by the check below but ViewCImpl does not keep it; the component only
     * stores its three parents.
     */
    @Override
    public HiltComponents.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder() with that activity's component, so a
   * fragment always reaches the activity-scoped providers of the activity that created the
   * builder.
   */
  private static final class FragmentCBuilder implements HiltComponents.FragmentComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Rejects null at once; build() still checks that this method was called at all.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Every build() yields a new FragmentCImpl, which recreates its four assisted factories. The
     * Fragment goes to the component's initialize() but is not stored there.
     */
    @Override
    public HiltComponents.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Only FragmentCImpl.viewWithFragmentComponentBuilder() creates this builder, so it always
   * carries a fragment component besides the activity, retained and singleton parents.
   */
  private static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails with IllegalStateException if view(...) was never called; the view itself is not kept
     * by ViewWithFragmentCImpl.
     */
    @Override
    public HiltComponents.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle. Instances come from ActivityCImpl,
   * either directly or through the internal factory factory, and carry only the singleton and
   * retained components.
   */
  private static final class ViewModelCBuilder implements HiltComponents.ViewModelComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null-checked on entry; a handle set here reaches ViewModelCImpl.initialize() but is not
     * given to any view model.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * The handle is checked first, so when both inputs are missing the error names
     * SavedStateHandle; the lifecycle is checked next but ViewModelCImpl does not store it.
     */
    @Override
    public HiltComponents.ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components get only the singleton component as parent, so no retained, activity or
   * flow binding is reachable from a service.
   */
  private static final class ServiceCBuilder implements HiltComponents.ServiceComponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException if service(...) was not called; the Service is checked but
     * ServiceCImpl keeps no reference to it.
     */
    @Override
    public HiltComponents.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside a fragment. It stores parent references only and declares no
   * bindings of its own, so any lookup goes to the fragment, activity, retained or singleton
   * component.
   */
  private static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Per-fragment component. It builds each fragment's presenter anew on every inject and caches
   * only the four assisted view model factories.
   */
  private static final class FragmentCImpl extends HiltComponents.FragmentComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Receives provider objects rather than resolved values, so setting up this fragment component
     * does not create the launch flow managers, the bundle config, ConsentPreferences or the main
     * Navigator.
     */
    private de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragmentCreator termsAndConditionsFragmentCreator;

    /**
     * Wraps the creator above. injectTermsAndConditionsFragment for the launch flow fragment reads
     * it with get(); the registration terms fragment uses a presenter instead.
     */
    private javax.inject.Provider<de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory> termsAndConditionsViewModelFactoryProvider;

    /**
     * Takes the pre-validation repository and bundle config providers; the repository is the same
     * DoubleCheck singleton (id 42) that the password factory and RegistrationInsuranceViewModel
     * receive.
     */
    private de.torvonia.amg.registration.flow.input.RegistrationInputViewModelCreator registrationInputViewModelCreator;

    /**
     * Read only by injectRegistrationInputFragment2, which hands its current value to the
     * fragment.
     */
    private javax.inject.Provider<de.torvonia.amg.registration.flow.input.RegistrationInputViewModel.ViewModelFactory> registrationInputViewModelFactoryProvider;

    /**
     * create() takes no arguments, so the method view model depends on nothing in the graph beyond
     * what its caller passes.
     */
    private de.torvonia.amg.registration.flow.method.RegistrationMethodViewModel_Factory registrationMethodViewModel_Factory;

    private javax.inject.Provider<de.torvonia.amg.registration.flow.method.RegistrationMethodViewModel.Factory> registrationMethodViewModelFactoryProvider;

    /**
     * Holds the same RegistrationPreValidationRepository provider as the input creator, so both
     * registration steps work on one repository object.
     */
    private de.torvonia.amg.registration.flow.password.RegistrationPasswordViewModel_Factory registrationPasswordViewModel_Factory;

    private javax.inject.Provider<de.torvonia.amg.registration.flow.password.PasswordViewModel.PasswordViewModelFactory> registrationPasswordViewModelFactoryProvider;

    /**
     * The Fragment parameter is only forwarded to initialize(), which does not read it; the
     * component keeps no reference to the fragment.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(fragmentParam);

    }

    /**
     * Order matters: each factory provider is created from the creator or _Factory assigned on the
     * line just before it. Swapping a pair would pass a still-null field into create().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Fragment fragmentParam) {
      // Each assisted factory is created once per fragment component. Its create(...) call builds a
      // new view model from the caller's arguments plus bindings read from the graph at that
      // moment, then runs the MVVM base's member injection.
      this.termsAndConditionsFragmentCreator = de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragmentCreator.create(activityRetainedCImpl.launchFlowManagerProvider, activityRetainedCImpl.activationLaunchFlowManagerProvider, singletonCImpl.insuranceBundleManagerProvider, singletonCImpl.preferencesStoreProvider, singletonCImpl.mainNavigatorProvider);
      this.termsAndConditionsViewModelFactoryProvider = de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragmentFactoryImpl.create(termsAndConditionsFragmentCreator);
      this.registrationInputViewModelCreator = de.torvonia.amg.registration.flow.input.RegistrationInputViewModelCreator.create(singletonCImpl.registrationPreValidationRepositoryProvider, singletonCImpl.insuranceBundleManagerProvider);
      this.registrationInputViewModelFactoryProvider = de.torvonia.amg.registration.flow.input.RegistrationInputViewModelFactoryImpl.create(registrationInputViewModelCreator);
      this.registrationMethodViewModel_Factory = de.torvonia.amg.registration.flow.method.RegistrationMethodViewModel_Factory.create();
      this.registrationMethodViewModelFactoryProvider = de.torvonia.amg.registration.flow.method.RegistrationMethodViewModel_AssistedFactory.create(registrationMethodViewModel_Factory);
      this.registrationPasswordViewModel_Factory = de.torvonia.amg.registration.flow.password.RegistrationPasswordViewModel_Factory.create(singletonCImpl.registrationPreValidationRepositoryProvider);
      this.registrationPasswordViewModelFactoryProvider = de.torvonia.amg.registration.flow.password.RegistrationPasswordViewModel_AssistedFactory.create(registrationPasswordViewModel_Factory);
    }

    /**
     * Each public inject method forwards to a private helper that builds the presenter and passes
     * it to the fragment's members injector.
     */
    @Override
    public void inject(de.torvonia.amg.activationflow.deviceactivation.DeviceActivationConfirmationFragment deviceActivationConfirmationFragment) {
      injectDeviceActivationConfirmationFragment(deviceActivationConfirmationFragment);
    }

    @Override
    public void inject(de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputErrorFragment deviceActivationCodeInputErrorFragment) {
      injectDeviceActivationCodeInputErrorFragment(deviceActivationCodeInputErrorFragment);
    }

    /**
     * The interface method and helper names follow the presenter, not the fragment class: this
     * code input fragment receives a DeviceActivationPresenter.
     */
    @Override
    public void injectDeviceActivationFragment(de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputFragment deviceActivationCodeInputFragment) {
      injectDeviceActivationCodeInputFragment(deviceActivationCodeInputFragment);
    }

    @Override
    public void injectDeviceActivationRequestFragment(de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeRequestFragment deviceActivationCodeRequestFragment) {
      injectDeviceActivationCodeRequestFragment(deviceActivationCodeRequestFragment);
    }

    /**
     * The dialog's presenter is set through injectDialogPresenter, not injectPresenter, matching
     * the dialog's own field.
     */
    @Override
    public void injectDeviceActivationTooManyRetryDialogFragment(de.torvonia.amg.activationflow.deviceactivation.TooManyTriesDialog tooManyTriesDialog) {
      injectTooManyTriesDialog(tooManyTriesDialog);
    }

    @Override
    public void inject(de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentToOgsFragment deviceCodeSentToOgsFragment) {
      injectDeviceCodeSentToOgsFragment(deviceCodeSentToOgsFragment);
    }

    @Override
    public void inject(de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentViaMailFragment deviceCodeSentViaMailFragment) {
      injectDeviceCodeSentViaMailFragment(deviceCodeSentViaMailFragment);
    }

    @Override
    public void inject(de.torvonia.amg.activationflow.securityquestion.SecurityQuestionFragment securityQuestionFragment) {
      injectSecurityQuestionFragment(securityQuestionFragment);
    }

    @Override
    public void inject(de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputErrorFragment userActivationCodeInputErrorFragment) {
      injectUserActivationCodeInputErrorFragment(userActivationCodeInputErrorFragment);
    }

    @Override
    public void inject(de.torvonia.amg.activationflow.useractivation.ActivationCodeInputFragment activationCodeInputFragment) {
      injectActivationCodeInputFragment(activationCodeInputFragment);
    }

    @Override
    public void inject(de.torvonia.amg.activationflow.useractivation.AdditionalInputFragment additionalInputFragment) {
      injectAdditionalInputFragment(additionalInputFragment);
    }

    @Override
    public void inject(de.torvonia.amg.activationflow.useractivation.UserActivationCodeSentByLetterFragment userActivationCodeSentByLetterFragment) {
      injectUserActivationCodeSentByLetterFragment(userActivationCodeSentByLetterFragment);
    }

    /**
     * Empty body: this component sets no members on this fragment. VideoIdentStarterViewModel is
     * reachable only through ViewModelCImpl, id 14.
     */
    @Override
    public void inject(de.torvonia.amg.activationflow.videoident.VideoIdentStarterFragment videoIdentStarterFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.base.core.dialogs.SslErrorDialogFragment sslErrorDialogFragment) {
      injectSslErrorDialogFragment(sslErrorDialogFragment);
    }

    /**
     * Empty body; nothing is injected into ResultScreenFragment by this component. The same holds
     * for every inject method below whose body is empty.
     */
    @Override
    public void inject(de.torvonia.amg.base.core.fragment.ResultScreenFragment resultScreenFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.certificates.CertificatesSuccessFragment certificatesSuccessFragment) {
      injectCertificatesSuccessFragment(certificatesSuccessFragment);
    }

    @Override
    public void inject(de.torvonia.amg.certificates.membership.CertificateAddressFragment certificateAddressFragment) {
      injectCertificateAddressFragment(certificateAddressFragment);
    }

    @Override
    public void inject(de.torvonia.amg.certificates.membership.CertificateMembershipCurrentPeriodFragment certificateMembershipCurrentPeriodFragment) {
      injectCertificateMembershipCurrentPeriodFragment(certificateMembershipCurrentPeriodFragment);
    }

    @Override
    public void inject(de.torvonia.amg.certificates.membership.DifferentAddressFragment differentAddressFragment) {
      injectDifferentAddressFragment(differentAddressFragment);
    }

    @Override
    public void inject(de.torvonia.amg.certificates.membership.PeriodSelectionFragment periodSelectionFragment) {
      injectPeriodSelectionFragment(periodSelectionFragment);
    }

    @Override
    public void inject(de.torvonia.amg.certificates.studentassistance.CertificateStudentAssistanceFragment certificateStudentAssistanceFragment) {
      injectCertificateStudentAssistanceFragment(certificateStudentAssistanceFragment);
    }

    @Override
    public void inject(de.torvonia.amg.certificates.taxoffice.TaxOfficeCertificateFragment taxOfficeCertificateFragment) {
      injectTaxOfficeCertificateFragment(taxOfficeCertificateFragment);
    }

    @Override
    public void inject(de.torvonia.amg.contact.ContactDialog contactDialog) {
    }

    @Override
    public void inject(de.torvonia.amg.contact.ContactNotEnabledDialog contactNotEnabledDialog) {
    }

    @Override
    public void inject(de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportFragment codeSupportFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenNewPasswordFragment passwordForgottenNewPasswordFragment) {
      injectPasswordForgottenNewPasswordFragment(passwordForgottenNewPasswordFragment);
    }

    @Override
    public void inject(de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationFragment personalDataValidationFragment) {
      injectPersonalDataValidationFragment(personalDataValidationFragment);
    }

    @Override
    public void inject(de.torvonia.amg.feature.passwordforgotten.redefine.PasswordChangeSuccessFragment passwordChangeSuccessFragment) {
      injectPasswordChangeSuccessFragment(passwordChangeSuccessFragment);
    }

    /**
     * Delegates to a helper with a 2 suffix because this public method already uses the name
     * injectCodeDeliveryFragment with the same parameter type, and Java forbids two methods with
     * identical signatures.
     */
    @Override
    public void injectCodeDeliveryFragment(de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragment codeDeliveryFragment) {
      injectCodeDeliveryFragment2(codeDeliveryFragment);
    }

    /**
     * Same suffix scheme as above; the helper sets a ReportPresenter that receives the singleton
     * ForgetPasswordRepository.
     */
    @Override
    public void injectPasswordForgottenFragment(de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenFragment passwordForgottenFragment) {
      injectPasswordForgottenFragment2(passwordForgottenFragment);
    }

    /**
     * Calls an overloaded helper name shared with the activation flow's SecurityQuestionFragment.
     * The parameter here is the report package's class, so Java picks the report variant, which
     * builds a PasswordForgottenReportPresenter.
     */
    @Override
    public void injectPasswordForgottenSecurityQuestionFragment(de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionFragment securityQuestionFragment) {
      injectSecurityQuestionFragment(securityQuestionFragment);
    }

    /**
     * Forwards to the 2-suffixed helper, whose presenter gets both the ForgetPasswordRepository
     * and the InsuranceRepository singletons.
     */
    @Override
    public void injectPasswordForgottenUserDataInputFragment(de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenUserDataInputFragment passwordForgottenUserDataInputFragment) {
      injectPasswordForgottenUserDataInputFragment2(passwordForgottenUserDataInputFragment);
    }

    @Override
    public void injectFragment(de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionFragment passwordForgottenSelectionFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.features.analytics.crashreport.CrashReportOptInFragment crashReportOptInFragment) {
    }

    @Override
    public void injectFragment(de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionFragment insuranceSelectionFragment) {
    }

    /**
     * Launch flow terms fragment. Overload resolution sends it to the helper that injects the
     * assisted view model factory, while the registration terms fragment, a different class with
     * the same simple name, goes to a presenter helper.
     */
    @Override
    public void injectFragment(de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragment termsAndConditionsFragment) {
      injectTermsAndConditionsFragment(termsAndConditionsFragment);
    }

    @Override
    public void inject(de.torvonia.amg.library.tutorialslider.AnimationTutorialFragment animationTutorialFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.library.tutorialslider.TutorialPageFragment tutorialPageFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.login.linkconfirm.LinkConfirmDialogFragment linkConfirmDialogFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.login.login.LoginFragment loginFragment) {
    }

    /**
     * Both mailbox helpers carry a 2 suffix for the same signature reason as the code delivery
     * helper.
     */
    @Override
    public void injectMessageDetailsFragment(de.torvonia.amg.mailboxui.details.MessageDetailsFragment messageDetailsFragment) {
      injectMessageDetailsFragment2(messageDetailsFragment);
    }

    @Override
    public void injectMailboxMainFragment(de.torvonia.amg.mailboxui.main.MailboxMainFragment mailboxMainFragment) {
      injectMailboxMainFragment2(mailboxMainFragment);
    }

    @Override
    public void injectMaintenanceDialog(de.torvonia.amg.maintenance.MaintenanceInfoFragment maintenanceInfoFragment) {
    }

    /**
     * The bank connection presenter receives the singleton repository (id 31) and the uncached
     * bundle config.
     */
    @Override
    public void inject(de.torvonia.amg.mydata.BankConnectionFragment bankConnectionFragment) {
      injectBankConnectionFragment(bankConnectionFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.ChangeAddressSuccessFragment changeAddressSuccessFragment) {
      injectChangeAddressSuccessFragment(changeAddressSuccessFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.MyDataFamilyWelreniaFragment myDataFamilyWelreniaFragment) {
      injectMyDataFamilyWelreniaFragment(myDataFamilyWelreniaFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.MyDataWelreniaDataFragment myDataWelreniaDataFragment) {
      injectMyDataWelreniaDataFragment(myDataWelreniaDataFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.PersonalDataFragment personalDataFragment) {
      injectPersonalDataFragment(personalDataFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.address.AddressFragment addressFragment) {
      injectAddressFragment(addressFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.address.SubmitChangeAddressFragment submitChangeAddressFragment) {
      injectSubmitChangeAddressFragment(submitChangeAddressFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.address.SuggestionAddressFragment suggestionAddressFragment) {
      injectSuggestionAddressFragment(suggestionAddressFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.contact.MyDataContactFragment myDataContactFragment) {
      injectMyDataContactFragment(myDataContactFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.contact.SubmitChangeCommunicationFragment submitChangeCommunicationFragment) {
      injectSubmitChangeCommunicationFragment(submitChangeCommunicationFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionFragment copaymentExemptionFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.mydata.mainlist.MyDataMainListFragment myDataMainListFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.mydata.membership.MembershipFragment membershipFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.mydata.personaldetails.PersonalDetailsFragment personalDetailsFragment) {
      injectPersonalDetailsFragment(personalDetailsFragment);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.personaldetails.SubmitChangePersonalDetailsFragment submitChangePersonalDetailsFragment) {
      injectSubmitChangePersonalDetailsFragment(submitChangePersonalDetailsFragment);
    }

    @Override
    public void injectFragment(de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockAppFragment unlockAppFragment) {
    }

    /**
     * The handler comes from the activity component's DoubleCheck, so every phone permission
     * fragment in one activity gets the same handler.
     */
    @Override
    public void inject(de.torvonia.amg.phonepermission.PhonePermissionFragment phonePermissionFragment) {
      injectPhonePermissionFragment(phonePermissionFragment);
    }

    @Override
    public void inject(de.torvonia.amg.registration.WebViewFragment webViewFragment) {
    }

    @Override
    public void injectRegistrationConsentFragment(de.torvonia.amg.registration.flow.consent.RegistrationConsentFragment registrationConsentFragment) {
    }

    /**
     * Suffix 2 again avoids a clash with the public method name; the helper injects the assisted
     * factory from initialize().
     */
    @Override
    public void injectRegistrationInputFragment(de.torvonia.amg.registration.flow.input.RegistrationInputFragment registrationInputFragment) {
      injectRegistrationInputFragment2(registrationInputFragment);
    }

    @Override
    public void injectRegistrationInsuranceFragment(de.torvonia.amg.registration.flow.insurance.InsuranceFragment insuranceFragment) {
    }

    /**
     * Hands the fragment the method view model's assisted factory, which was built once for this
     * fragment component.
     */
    @Override
    public void inject(de.torvonia.amg.registration.flow.method.RegistrationMethodFragment registrationMethodFragment) {
      injectRegistrationMethodFragment(registrationMethodFragment);
    }

    @Override
    public void inject(de.torvonia.amg.registration.flow.password.RegistrationPasswordFragment registrationPasswordFragment) {
      injectRegistrationPasswordFragment(registrationPasswordFragment);
    }

    @Override
    public void inject(de.torvonia.amg.registration.flow.phone.PhoneInputFragment phoneInputFragment) {
      injectPhoneInputFragment(phoneInputFragment);
    }

    @Override
    public void inject(de.torvonia.amg.registration.flow.phonecode.PhoneActivationCodeInputFragment phoneActivationCodeInputFragment) {
      injectPhoneActivationCodeInputFragment(phoneActivationCodeInputFragment);
    }

    @Override
    public void inject(de.torvonia.amg.registration.flow.success.RegistrationMailConfirmFragment registrationMailConfirmFragment) {
      injectRegistrationMailConfirmFragment(registrationMailConfirmFragment);
    }

    /**
     * Registration terms fragment; the overloaded helper constructs a TermsAndConditionsPresenter
     * and gives it the bundle config.
     */
    @Override
    public void inject(de.torvonia.amg.registration.flow.terms.TermsAndConditionsFragment termsAndConditionsFragment) {
      injectTermsAndConditionsFragment(termsAndConditionsFragment);
    }

    @Override
    public void inject(de.torvonia.amg.selbetro.SelbeTroFragment selbeTroFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.studentcertificate.universityinput.UniversityInputFragment universityInputFragment) {
    }

    @Override
    public void inject(de.torvonia.amg.unlock.UnlockAppFragment unlockAppFragment) {
    }

    /**
     * Delegates to the activity component, so fragments share the activity's key set; each call
     * there still makes a new ViewModelCBuilder.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * New builder per call, always tied to this fragment component and its parents.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Unscoped: every password-forgotten presenter gets its own navigator around the shared main
     * navigator.
     */
    private de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator createPasswordForgottenNavigator() {
      // Every call reads the same cached main Navigator (singleton id 4) and passes it to
      // provideNavigator. Seven presenter helpers below call this once per presenter, so whether
      // they share a navigator depends only on that factory method.
      return de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigatorFactory.provideNavigator(singletonCImpl.mainNavigatorProvider.get());
    }

    /**
     * The presenter is created fresh on each injection; only the ActivationFlowManager inside it
     * is shared, because the retained component caches it. A recreated fragment in the same
     * retained scope sees the same manager.
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.deviceactivation.DeviceActivationConfirmationFragment injectDeviceActivationConfirmationFragment(de.torvonia.amg.activationflow.deviceactivation.DeviceActivationConfirmationFragment instance) {
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationConfirmationFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.deviceactivation.DeviceActivationConfirmationPresenter_Factory.newInstance(activityRetainedCImpl.activationFlowManagerProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputErrorFragment injectDeviceActivationCodeInputErrorFragment(de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputErrorFragment instance) {
      // This presenter has no dependencies, so each injection creates an independent instance.
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationErrorFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.deviceactivation.DeviceActivationErrorPresenter_Factory.newInstance());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputFragment injectDeviceActivationCodeInputFragment(de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeInputFragment instance) {
      // Mixes retained objects (navigator and manager), the uncached bundle config and a singleton
      // repository. The first activationFlowManagerProvider.get() in a retained scope can build
      // the whole activation chain: navigator (3), activation launch flow manager (6) and app
      // launch flow navigator (5).
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationFragment_MembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.deviceactivation.DeviceActivationPresenter_Factory.newInstance(activityRetainedCImpl.activationFlowNavigatorProvider.get(), activityRetainedCImpl.activationFlowManagerProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.deviceActivationRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeRequestFragment injectDeviceActivationCodeRequestFragment(de.torvonia.amg.activationflow.deviceactivation.DeviceActivationCodeRequestFragment instance) {
      // Uses the retained navigator, not the manager, plus the shared DeviceActivationRepository
      // (id 22), the same object the code input presenter and the retry dialog receive.
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationRequestFragment_MembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.deviceactivation.DeviceActivationRequestPresenter_Factory.newInstance(activityRetainedCImpl.activationFlowNavigatorProvider.get(), singletonCImpl.deviceActivationRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.deviceactivation.TooManyTriesDialog injectTooManyTriesDialog(de.torvonia.amg.activationflow.deviceactivation.TooManyTriesDialog instance) {
      // Argument order here is repository first, navigator second; it follows this presenter
      // factory's signature and differs from the request presenter above.
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationTooManyRetryDialogFragment_MembersInjector.injectDialogPresenter(instance, de.torvonia.amg.activationflow.deviceactivation.DeviceActivationTooManyRetryDialogPresenter_Factory.newInstance(singletonCImpl.deviceActivationRepositoryProvider.get(), activityRetainedCImpl.activationFlowNavigatorProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentToOgsFragment injectDeviceCodeSentToOgsFragment(de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentToOgsFragment instance) {
      // The presenter gets the retained ActivationFlowManager and a bundle config read fresh from
      // AppProvidersModule for this injection.
      de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentToOgsFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentToOgsPresenter_Factory.newInstance(activityRetainedCImpl.activationFlowManagerProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule)));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentViaMailFragment injectDeviceCodeSentViaMailFragment(de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentViaMailFragment instance) {
      de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentViaMailFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentViaMailPresenter_Factory.newInstance(activityRetainedCImpl.activationFlowManagerProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.securityquestion.SecurityQuestionFragment injectSecurityQuestionFragment(de.torvonia.amg.activationflow.securityquestion.SecurityQuestionFragment instance) {
      // getAndroidLifecycle() builds a new ResourceProvider from the Application for this
      // presenter; it is not cached, so each injection holds its own.
      de.torvonia.amg.activationflow.securityquestion.SecurityQuestionFragment_MembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.securityquestion.SecurityQuestionPresenter_Factory.newInstance(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), activityRetainedCImpl.activationFlowManagerProvider.get(), singletonCImpl.getAndroidLifecycle()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputErrorFragment injectUserActivationCodeInputErrorFragment(de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputErrorFragment instance) {
      // Two steps: the presenter is constructed without arguments, then
      // injectUserActivationPresenter sets its flow manager and navigator, so the fragment never
      // receives a presenter missing those fields.
      de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputErrorFragment_MembersInjector.injectPresenter(instance, injectUserActivationPresenter(de.torvonia.amg.activationflow.useractivation.UserActivationPresenter_Factory.newInstance()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.useractivation.ActivationCodeInputFragment injectActivationCodeInputFragment(de.torvonia.amg.activationflow.useractivation.ActivationCodeInputFragment instance) {
      // Constructed with the validation field repository, bundle config and user activation
      // repository, then given the retained manager and navigator by its helper before the
      // fragment sees it.
      de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputFragmentMembersInjector.injectPresenter(instance, injectUserActivationCodeInputPresenter(de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputPresenterFactory.newInstance(singletonCImpl.additionalValidationFieldRepositoryProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.userActivationRepositoryProvider.get())));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.useractivation.AdditionalInputFragment injectAdditionalInputFragment(de.torvonia.amg.activationflow.useractivation.AdditionalInputFragment instance) {
      // Same two-step pattern as above, with UserActivationRepository (id 24) as the only
      // constructor argument.
      de.torvonia.amg.activationflow.useractivation.UserAdditionalInputFragmentMembersInjector.injectPresenter(instance, injectUserAdditionalInputPresenter(de.torvonia.amg.activationflow.useractivation.UserAdditionalInputPresenter_Factory.newInstance(singletonCImpl.userActivationRepositoryProvider.get())));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.useractivation.UserActivationCodeSentByLetterFragment injectUserActivationCodeSentByLetterFragment(de.torvonia.amg.activationflow.useractivation.UserActivationCodeSentByLetterFragment instance) {
      // Only the retained ActivationFlowNavigator is needed; the shared DoubleCheck makes it the
      // same navigator the activation flow activity holds.
      de.torvonia.amg.activationflow.useractivation.UserCodeSentByLetterFragment_MembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.useractivation.UserCodeSentByLetterPresenter_Factory.newInstance(activityRetainedCImpl.activationFlowNavigatorProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.base.core.dialogs.SslErrorDialogFragment injectSslErrorDialogFragment(de.torvonia.amg.base.core.dialogs.SslErrorDialogFragment instance) {
      // The dialog receives the main Navigator singleton directly, not a presenter.
      de.torvonia.amg.base.core.dialogs.SslErrorDialogFragmentMembersInjector.injectMainNavigatorHandler(instance, singletonCImpl.mainNavigatorProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.certificates.CertificatesSuccessFragment injectCertificatesSuccessFragment(de.torvonia.amg.certificates.CertificatesSuccessFragment instance) {
      de.torvonia.amg.certificates.CertificatesSuccessFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.certificates.PresenterFactory.newInstance());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.certificates.membership.CertificateAddressFragment injectCertificateAddressFragment(de.torvonia.amg.certificates.membership.CertificateAddressFragment instance) {
      // Three singleton repositories: WelreniaRepository (25) and CountryRepository (27) come from
      // AppProvidersModule, CertificatesRepository (26) from DomainProvidersModule.
      de.torvonia.amg.certificates.membership.MembershipAddressFragmentInjector.injectPresenter(instance, de.torvonia.amg.certificates.membership.AddressPresenterFactory.newInstance(singletonCImpl.welreniaRepositoryProvider.get(), singletonCImpl.certificatesRepositoryProvider.get(), singletonCImpl.countryRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.certificates.membership.CertificateMembershipCurrentPeriodFragment injectCertificateMembershipCurrentPeriodFragment(de.torvonia.amg.certificates.membership.CertificateMembershipCurrentPeriodFragment instance) {
      // CertificateUsageCustomizingRepository (28) is a plain constructor call, so replacing a
      // module in the Builder does not change it.
      de.torvonia.amg.certificates.membership.MembershipCurrentPeriodFragmentInjector.injectPresenter(instance, de.torvonia.amg.certificates.membership.CurrentPeriodPresenterFactory.newInstance(singletonCImpl.certificateUsageCustomizingRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.certificates.membership.DifferentAddressFragment injectDifferentAddressFragment(de.torvonia.amg.certificates.membership.DifferentAddressFragment instance) {
      de.torvonia.amg.certificates.membership.DifferentAddressFragmentInjector.injectPresenter(instance, de.torvonia.amg.certificates.membership.DifferentAddressPresenterFactory.newInstance());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.certificates.membership.PeriodSelectionFragment injectPeriodSelectionFragment(de.torvonia.amg.certificates.membership.PeriodSelectionFragment instance) {
      de.torvonia.amg.certificates.membership.MembershipPeriodSelectionFragmentInjector.injectPresenter(instance, de.torvonia.amg.certificates.membership.MembershipPeriodSelectionPresenterFactory.newInstance());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.certificates.studentassistance.CertificateStudentAssistanceFragment injectCertificateStudentAssistanceFragment(de.torvonia.amg.certificates.studentassistance.CertificateStudentAssistanceFragment instance) {
      // Student assistance and tax office presenters receive the same CertificatesRepository
      // object.
      de.torvonia.amg.certificates.studentassistance.StudentAssistanceFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.certificates.studentassistance.StudentAssistancePresenterFactory.newInstance(singletonCImpl.certificatesRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.certificates.taxoffice.TaxOfficeCertificateFragment injectTaxOfficeCertificateFragment(de.torvonia.amg.certificates.taxoffice.TaxOfficeCertificateFragment instance) {
      de.torvonia.amg.certificates.taxoffice.TaxOfficeFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.certificates.taxoffice.TaxOfficePresenterFactory.newInstance(singletonCImpl.certificatesRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenNewPasswordFragment injectPasswordForgottenNewPasswordFragment(de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenNewPasswordFragment instance) {
      // Constructed with the TAN repository and bundle config, then
      // injectPasswordRedefinePresenter sets a PasswordForgottenNavigator; the navigator is never
      // a constructor argument.
      de.torvonia.amg.feature.passwordforgotten.redefine.NewPasswordFragmentMembersInjector.injectPresenter(instance, injectPasswordRedefinePresenter(de.torvonia.amg.feature.passwordforgotten.redefine.NewPasswordPresenterFactory.newInstance(singletonCImpl.changePasswordTanRepositoryProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule))));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationFragment injectPersonalDataValidationFragment(de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationFragment instance) {
      de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationFragmentMembersInjector.injectPresenter(instance, injectPersonalDataValidationPresenter(de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationPresenterFactory.newInstance()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.redefine.PasswordChangeSuccessFragment injectPasswordChangeSuccessFragment(de.torvonia.amg.feature.passwordforgotten.redefine.PasswordChangeSuccessFragment instance) {
      de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenSuccessFragmentMembersInjector.injectPresenter(instance, injectPasswordChangeSuccessPresenter(de.torvonia.amg.feature.passwordforgotten.redefine.SuccessPresenterFactory.newInstance()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragment injectCodeDeliveryFragment2(de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragment instance) {
      de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragmentMembersInjector.injectPresenter(instance, injectCodeDeliveryPresenter(de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryPresenterFactory.newInstance()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenFragment injectPasswordForgottenFragment2(de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenFragment instance) {
      // ForgetPasswordRepository (30) is shared by the report, security question and user data
      // input presenters.
      de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenFragmentMembersInjector.injectPresenter(instance, injectReportPresenter(de.torvonia.amg.feature.passwordforgotten.report.ReportPresenterFactory.newInstance(singletonCImpl.forgetPasswordRepositoryProvider.get())));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionFragment injectSecurityQuestionFragment(de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionFragment instance) {
      de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionFragmentMembersInjector.injectPresenter(instance, injectPasswordForgottenReportPresenter(de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionPresenterFactory.newInstance(singletonCImpl.forgetPasswordRepositoryProvider.get())));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenUserDataInputFragment injectPasswordForgottenUserDataInputFragment2(de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenUserDataInputFragment instance) {
      de.torvonia.amg.feature.passwordforgotten.report.UserDataInputFragmentMembersInjector.injectPresenter(instance, injectPasswordForgottenPresenter(de.torvonia.amg.feature.passwordforgotten.report.UserDataInputPresenterFactory.newInstance(singletonCImpl.forgetPasswordRepositoryProvider.get(), singletonCImpl.insuranceRepositoryProvider.get())));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragment injectTermsAndConditionsFragment(de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragment instance) {
      // Reads the assisted factory created in initialize(), so the value is present once the
      // component exists.
      de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragmentMembersInjector.injectFactory(instance, termsAndConditionsViewModelFactoryProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mailboxui.details.MessageDetailsFragment injectMessageDetailsFragment2(de.torvonia.amg.mailboxui.details.MessageDetailsFragment instance) {
      // Both mailbox fragments get the activity-scoped MailboxListener: two fragments in one
      // activity share one instance, fragments in different activities do not.
      de.torvonia.amg.mailboxui.details.MessageDetailsFragmentMembersInjector.injectMailboxNavigator(instance, activityCImpl.mailboxListenerProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mailboxui.main.MailboxMainFragment injectMailboxMainFragment2(de.torvonia.amg.mailboxui.main.MailboxMainFragment instance) {
      de.torvonia.amg.mailboxui.main.MailboxMainFragmentMembersInjector.injectMailboxNavigator(instance, activityCImpl.mailboxListenerProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.BankConnectionFragment injectBankConnectionFragment(de.torvonia.amg.mydata.BankConnectionFragment instance) {
      de.torvonia.amg.mydata.MyDataBankConnectionFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.MyDataBankConnectionPresenterFactory.newInstance(singletonCImpl.bankConnectionRepositoryProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule)));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.ChangeAddressSuccessFragment injectChangeAddressSuccessFragment(de.torvonia.amg.mydata.ChangeAddressSuccessFragment instance) {
      de.torvonia.amg.mydata.MyDataChangeSuccessFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.MyDataChangeSuccessPresenterFactory.newInstance());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.MyDataFamilyWelreniaFragment injectMyDataFamilyWelreniaFragment(de.torvonia.amg.mydata.MyDataFamilyWelreniaFragment instance) {
      de.torvonia.amg.mydata.MyDataFamilyWelreniaFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.MyDataFamilyWelreniaPresenterFactory.newInstance(singletonCImpl.myDataFamilyWelreniaRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.MyDataWelreniaDataFragment injectMyDataWelreniaDataFragment(de.torvonia.amg.mydata.MyDataWelreniaDataFragment instance) {
      de.torvonia.amg.mydata.MyDataWelreniaDataFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.MyDataWelreniaDataPresenterFactory.newInstance());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.PersonalDataFragment injectPersonalDataFragment(de.torvonia.amg.mydata.PersonalDataFragment instance) {
      // Gets the same MyDataFamilyWelreniaRepository (32) as the family fragment's presenter.
      de.torvonia.amg.mydata.MyDataPersonalDataFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.MyDataPersonalDataPresenterFactory.newInstance(singletonCImpl.myDataFamilyWelreniaRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.address.AddressFragment injectAddressFragment(de.torvonia.amg.mydata.address.AddressFragment instance) {
      de.torvonia.amg.mydata.address.MyDataAddressFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.address.MyDataAddressPresenterFactory.newInstance());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.address.SubmitChangeAddressFragment injectSubmitChangeAddressFragment(de.torvonia.amg.mydata.address.SubmitChangeAddressFragment instance) {
      de.torvonia.amg.mydata.address.SubmitChangeAddressFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.address.SubmitChangeAddressPresenterFactory.newInstance(singletonCImpl.changeAddressRepositoryProvider.get(), singletonCImpl.countryRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.address.SuggestionAddressFragment injectSuggestionAddressFragment(de.torvonia.amg.mydata.address.SuggestionAddressFragment instance) {
      de.torvonia.amg.mydata.address.SuggestionChangeAddressFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.address.CountryPresenterFactory.newInstance(singletonCImpl.countryRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.contact.MyDataContactFragment injectMyDataContactFragment(de.torvonia.amg.mydata.contact.MyDataContactFragment instance) {
      de.torvonia.amg.mydata.contact.MyDataContactFragment_MembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.contact.MyDataContactPresenter_Factory.newInstance(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule)));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.contact.SubmitChangeCommunicationFragment injectSubmitChangeCommunicationFragment(de.torvonia.amg.mydata.contact.SubmitChangeCommunicationFragment instance) {
      de.torvonia.amg.mydata.contact.SubmitChangeCommunicationDetailsFragment_MembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.contact.SubmitChangeCommunicationPresenter_Factory.newInstance(singletonCImpl.changeCommunicationRepositoryProvider.get(), singletonCImpl.notificationRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.personaldetails.PersonalDetailsFragment injectPersonalDetailsFragment(de.torvonia.amg.mydata.personaldetails.PersonalDetailsFragment instance) {
      // Seven singleton arguments; ScannerCore (40) comes from AppProvidersModule and the
      // dispatcher provider (11) from DomainProvidersModule.
      de.torvonia.amg.mydata.personaldetails.ChangePersonalDetailsFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.personaldetails.ChangePersonalDetailsPresenterFactory.newInstance(singletonCImpl.countryRepositoryProvider.get(), singletonCImpl.reasonForNameChangeRepositoryProvider.get(), singletonCImpl.nameAdditionsRepositoryProvider.get(), singletonCImpl.validFileTypeRepositoryProvider.get(), singletonCImpl.validUploadSizeRepositoryProvider.get(), singletonCImpl.scannerCoreProvider.get(), singletonCImpl.coroutineDispatchersProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.mydata.personaldetails.SubmitChangePersonalDetailsFragment injectSubmitChangePersonalDetailsFragment(de.torvonia.amg.mydata.personaldetails.SubmitChangePersonalDetailsFragment instance) {
      // Shares CountryRepository, NameAdditionsRepository, ScannerCore and dispatchers with the
      // change personal details presenter above.
      de.torvonia.amg.mydata.personaldetails.SubmitChangePersonalDetailsFragmentMembersInjector.injectPresenter(instance, de.torvonia.amg.mydata.personaldetails.SubmitChangePersonalDetailsPresenterFactory.newInstance(singletonCImpl.changeNameRepositoryProvider.get(), singletonCImpl.countryRepositoryProvider.get(), singletonCImpl.nameAdditionsRepositoryProvider.get(), singletonCImpl.scannerCoreProvider.get(), singletonCImpl.coroutineDispatchersProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.phonepermission.PhonePermissionFragment injectPhonePermissionFragment(de.torvonia.amg.phonepermission.PhonePermissionFragment instance) {
      de.torvonia.amg.phonepermission.PhonePermissionFragmentMembersInjector.injectHandler(instance, activityCImpl.phonePermissionHandlerProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.input.RegistrationInputFragment injectRegistrationInputFragment2(de.torvonia.amg.registration.flow.input.RegistrationInputFragment instance) {
      de.torvonia.amg.registration.flow.input.RegistrationInputFragmentMembersInjector.injectFactory(instance, registrationInputViewModelFactoryProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.method.RegistrationMethodFragment injectRegistrationMethodFragment(de.torvonia.amg.registration.flow.method.RegistrationMethodFragment instance) {
      // Uses injectDaggerFactory, unlike the input fragment's injectFactory; each fragment's
      // injector defines its own method name.
      de.torvonia.amg.registration.flow.method.RegistrationMethodFragment_MembersInjector.injectDaggerFactory(instance, registrationMethodViewModelFactoryProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.password.RegistrationPasswordFragment injectRegistrationPasswordFragment(de.torvonia.amg.registration.flow.password.RegistrationPasswordFragment instance) {
      de.torvonia.amg.registration.flow.password.RegistrationPasswordFragment_MembersInjector.injectDaggerFactory(instance, registrationPasswordViewModelFactoryProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.phone.PhoneInputFragment injectPhoneInputFragment(de.torvonia.amg.registration.flow.phone.PhoneInputFragment instance) {
      // Constructed with two singleton repositories, then injectPhoneNumberPresenter sets the
      // bundle manager from the bundle config.
      de.torvonia.amg.registration.flow.phone.RegistrationPhoneInputFragment_MembersInjector.injectPresenter(instance, injectPhoneNumberPresenter(de.torvonia.amg.registration.flow.phone.RegistrationPhoneInputPresenter_Factory.newInstance(singletonCImpl.registrationNewUewegRepositoryProvider.get(), singletonCImpl.countryCodesRepositoryProvider.get())));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.phonecode.PhoneActivationCodeInputFragment injectPhoneActivationCodeInputFragment(de.torvonia.amg.registration.flow.phonecode.PhoneActivationCodeInputFragment instance) {
      // Same pattern: confirm and request repositories in the constructor, bundle manager set
      // afterwards by the helper.
      de.torvonia.amg.registration.flow.phonecode.PhoneCodeFragmentMembersInjector.injectPresenter(instance, injectPhoneActivationCodePresenter(de.torvonia.amg.registration.flow.phonecode.PhoneCodePresenterFactory.newInstance(singletonCImpl.registrationConfirmUewegRepositoryProvider.get(), singletonCImpl.registrationRequestRepositoryProvider.get())));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.success.RegistrationMailConfirmFragment injectRegistrationMailConfirmFragment(de.torvonia.amg.registration.flow.success.RegistrationMailConfirmFragment instance) {
      de.torvonia.amg.registration.flow.success.MailConfirmFragmentMembersInjector.injectPresenter(instance, injectRegistrationMailConfirmPresenter(de.torvonia.amg.registration.flow.success.MailConfirmPresenterFactory.newInstance()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.terms.TermsAndConditionsFragment injectTermsAndConditionsFragment(de.torvonia.amg.registration.flow.terms.TermsAndConditionsFragment instance) {
      de.torvonia.amg.registration.flow.terms.TermsFragmentMembersInjector.injectPresenter(instance, injectTermsAndConditionsPresenter(de.torvonia.amg.registration.flow.terms.TermsPresenterFactory.newInstance()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.useractivation.UserActivationPresenter injectUserActivationPresenter(de.torvonia.amg.activationflow.useractivation.UserActivationPresenter instance) {
      // Sets manager and navigator, both taken from the same retained component, so a user
      // activation presenter never mixes objects from two different flows.
      de.torvonia.amg.activationflow.useractivation.UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activityRetainedCImpl.activationFlowManagerProvider.get());
      de.torvonia.amg.activationflow.useractivation.UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activityRetainedCImpl.activationFlowNavigatorProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputPresenter injectUserActivationCodeInputPresenter(de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputPresenter instance) {
      de.torvonia.amg.activationflow.useractivation.UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activityRetainedCImpl.activationFlowManagerProvider.get());
      de.torvonia.amg.activationflow.useractivation.UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activityRetainedCImpl.activationFlowNavigatorProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.useractivation.UserAdditionalInputPresenter injectUserAdditionalInputPresenter(de.torvonia.amg.activationflow.useractivation.UserAdditionalInputPresenter instance) {
      de.torvonia.amg.activationflow.useractivation.UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activityRetainedCImpl.activationFlowManagerProvider.get());
      de.torvonia.amg.activationflow.useractivation.UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activityRetainedCImpl.activationFlowNavigatorProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.redefine.PasswordRedefinePresenter injectPasswordRedefinePresenter(de.torvonia.amg.feature.passwordforgotten.redefine.PasswordRedefinePresenter instance) {
      // Each of the seven password-forgotten presenter helpers calls
      // createPasswordForgottenNavigator() separately; none of them reuses another's navigator.
      de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, createPasswordForgottenNavigator());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationPresenter injectPersonalDataValidationPresenter(de.torvonia.amg.feature.passwordforgotten.redefine.PersonalDataValidationPresenter instance) {
      de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, createPasswordForgottenNavigator());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.redefine.PasswordChangeSuccessPresenter injectPasswordChangeSuccessPresenter(de.torvonia.amg.feature.passwordforgotten.redefine.PasswordChangeSuccessPresenter instance) {
      de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, createPasswordForgottenNavigator());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryPresenter injectCodeDeliveryPresenter(de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryPresenter instance) {
      de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, createPasswordForgottenNavigator());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.report.ReportPresenter injectReportPresenter(de.torvonia.amg.feature.passwordforgotten.report.ReportPresenter instance) {
      de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, createPasswordForgottenNavigator());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenReportPresenter injectPasswordForgottenReportPresenter(de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenReportPresenter instance) {
      de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, createPasswordForgottenNavigator());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenPresenter injectPasswordForgottenPresenter(de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenPresenter instance) {
      de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, createPasswordForgottenNavigator());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.phone.PhoneNumberPresenter injectPhoneNumberPresenter(de.torvonia.amg.registration.flow.phone.PhoneNumberPresenter instance) {
      // injectBundleManager receives the uncached InsuranceBundleManager, so each registration
      // presenter triggers its own module call.
      de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector.injectBundleManager(instance, app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.phonecode.PhoneActivationCodePresenter injectPhoneActivationCodePresenter(de.torvonia.amg.registration.flow.phonecode.PhoneActivationCodePresenter instance) {
      de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector.injectBundleManager(instance, app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.success.RegistrationMailConfirmPresenter injectRegistrationMailConfirmPresenter(de.torvonia.amg.registration.flow.success.RegistrationMailConfirmPresenter instance) {
      de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector.injectBundleManager(instance, app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.flow.terms.TermsAndConditionsPresenter injectTermsAndConditionsPresenter(de.torvonia.amg.registration.flow.terms.TermsAndConditionsPresenter instance) {
      de.torvonia.amg.registration.RegistrationBasePresenterMembersInjector.injectBundleManager(instance, app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule));
      return instance;
    }
  }

  /**
   * Component for plain views inside an activity. Like the view-with-fragment component it keeps
   * parent references only and defines no bindings.
   */
  private static final class ViewCImpl extends HiltComponents.ViewComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It caches the mailbox navigator and the phone permission handler for
   * that activity and hands out builders for fragments, views and view models.
   */
  private static final class ActivityCImpl extends HiltComponents.ActivityComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Kept because the MailboxListener is built lazily in SwitchingProvider case 0, which reads
     * this module from the component at get() time.
     */
    private final app.navigation.di.NavigatorModule navigatorModule;

    /**
     * Stored so the two activity-scoped providers can build from it later; the component therefore
     * keeps the Activity reachable for as long as it lives.
     */
    private final Activity activity;

    /**
     * Read by SwitchingProvider case 1 when the PhonePermissionHandler is first requested.
     */
    private final phonepermission.PhonePermissionModule phonePermissionModule;

    private javax.inject.Provider<de.torvonia.amg.mailboxui.MailboxListener> mailboxListenerProvider;

    private javax.inject.Provider<de.torvonia.amg.phonepermission.PhonePermissionHandler> phonePermissionHandlerProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, phonepermission.PhonePermissionModule phonePermissionModule,
        app.navigation.di.NavigatorModule navigatorModule, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.navigatorModule = navigatorModule;
      this.activity = activity;
      this.phonePermissionModule = phonePermissionModule;

      // initialize() receives the same values just stored in fields; the SwitchingProviders read
      // the fields, not these parameters.
      initialize(phonePermissionModule, navigatorModule, activity);

    }

    /**
     * Only wiring happens here; no MailboxListener or PhonePermissionHandler exists until its
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final phonepermission.PhonePermissionModule phonePermissionModule,
        final app.navigation.di.NavigatorModule navigatorModule, final Activity activity) {
      // DoubleCheck gives one mailbox navigator and one PhonePermissionHandler per activity
      // component. Both are built from the Activity stored in this component, so each new activity
      // gets new ones.
      this.mailboxListenerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.mailboxui.MailboxListener>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.phonePermissionHandlerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.phonepermission.PhonePermissionHandler>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
    }

    /**
     * LoginActivity receives a presenter with no dependencies; LoginViewModel is served separately
     * through the view model map.
     */
    @Override
    public void inject(de.torvonia.amg.login.LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(de.torvonia.amg.mydata.changeable.DataChangeActivity dataChangeActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.registration.RegistrationActivity registrationActivity) {
      injectRegistrationActivity(registrationActivity);
    }

    @Override
    public void injectActivity(de.torvonia.amg.onboardingflow.OnboardingFlowActivity onboardingFlowActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.certificates.CertificatesActivity certificatesActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.studentcertificate.StudentCertificateActivity studentCertificateActivity) {
    }

    @Override
    public void injectActivity(de.torvonia.amg.splash.SplashActivity splashActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.dashboard.DashboardActivity dashboardActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.mydata.MyDataActivity myDataActivity) {
    }

    /**
     * Sets both the presenter and the navigator field on the activity.
     */
    @Override
    public void inject(de.torvonia.amg.activationflow.ActivationFlowActivity activationFlowActivity) {
      injectActivationFlowActivity(activationFlowActivity);
    }

    @Override
    public void injectActivity(de.torvonia.amg.launchflow.LaunchFlowActivity launchFlowActivity) {
      injectLaunchFlowActivity(launchFlowActivity);
    }

    @Override
    public void inject(de.torvonia.feature.healthcard.HealthCardActivity healthCardActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.pregnancycompanion.PregnancyCompanionActivity pregnancyCompanionActivity) {
    }

    @Override
    public void injectMailboxActivity(de.torvonia.amg.mailboxui.MailboxActivity mailboxActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.documentscanner.DocumentScannerActivity documentScannerActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.unlock.UnlockAppActivity unlockAppActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.selbetro.SelbeTroActivity selbeTroActivity) {
    }

    @Override
    public void inject(de.torvonia.amg.feature.passwordforgotten.PasswordForgottenActivity passwordForgottenActivity) {
    }

    /**
     * Returns the cached instance, the same object injected into both mailbox fragments of this
     * activity.
     */
    @Override
    public de.torvonia.amg.mailboxui.MailboxListener getMailboxUi() {
      return mailboxListenerProvider.get();
    }

    /**
     * Each call returns a new builder; the view model component it builds gets the retained and
     * singleton parents but not this activity component, so activity-scoped bindings are out of
     * its reach.
     */
    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // A new fragment builder is created on every call. It carries this activity component, so a
      // fragment can reach the mailbox navigator and the PhonePermissionHandler.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the key set from getViewModelKeys() with a new ViewModelCBuilder. That builder is bound
      // to the singleton and retained components only, not to this activity.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // This set must list exactly the classes that ViewModelCImpl.getHiltViewModelMap() maps, with the same fully
      // qualified names. A name added in one place but not the other leaves the key set and the
      // provider map out of step. The 15 passed to newSetBuilder only sizes the builder.
      return SetBuilder.<String>newSetBuilder(15).add(de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportModule.CodeSupportViewModelKeyModule.provideCodeSupportViewModelKey()).add(de.torvonia.amg.contact.viewmodel.ContactDialogViewModelHiltModule.ContactDialogViewModelKeyModule.key()).add(de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModelHiltModule.ContactNotEnabledViewModelKeyModule.key()).add(de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModelHiltModules.KeyModule.provideKey()).add(de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModelModule.ViewModelKeyModule.provideViewModelKey()).add(de.torvonia.amg.login.login.LoginViewModelModule.LoginViewModelKeyModule.provideKey()).add(de.torvonia.amg.maintenance.MaintenanceViewModelModule.MaintenanceViewModelKeyModule.provideViewModelKey()).add(de.torvonia.amg.mydata.membership.MembershipViewModelModule.MembershipViewModelKeyModule.viewModelKey()).add(de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionModule.PasswordForgottenSelectionKeyModule.provideViewModelKey()).add(de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModelHiltModules.ViewModelKeyModule.provideViewModelKey()).add(de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModelHiltModules.ViewModelKeyModule.provideViewModelKey()).add(de.torvonia.amg.selbetro.viewmodel.SelbeTroViewModelHiltModules.ViewModelKeyModule.provideViewModelKey()).add(de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModelModule.UnlockViewModelKeyModule.viewModelKey()).add(de.torvonia.amg.unlock.UnlockViewModelHiltModule.UnlockViewModelKeyHolder.viewModelKey()).add(de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModelModule.VideoIdentStarterViewModelKeyModule.provideViewModelKey()).build();
    }

    /**
     * LoginActivity's presenter is built with no arguments on each injection.
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.login.LoginActivity injectLoginActivity(de.torvonia.amg.login.LoginActivity instance) {
      de.torvonia.amg.login.LoginPresenterMembersInjector.injectPresenter(instance, de.torvonia.amg.login.LoginPresenterFactory.newInstance());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.registration.RegistrationActivity injectRegistrationActivity(de.torvonia.amg.registration.RegistrationActivity instance) {
      // The registration presenter receives the singleton InsuranceRepository (21), the same
      // object the user data input presenter and RegistrationInsuranceViewModel use.
      de.torvonia.amg.registration.RegistrationActivityMembersInjector.injectPresenter(instance, de.torvonia.amg.registration.RegistrationPresenterFactory.newInstance(singletonCImpl.insuranceRepositoryProvider.get()));
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.activationflow.ActivationFlowActivity injectActivationFlowActivity(de.torvonia.amg.activationflow.ActivationFlowActivity instance) {
      // The navigator is read twice, for the presenter and for the activity field; DoubleCheck
      // makes both reads return one object. The presenter gets the activation launch flow manager
      // (6), not the launch flow one (4).
      de.torvonia.amg.activationflow.ActivationFlowActivityMembersInjector.injectPresenter(instance, de.torvonia.amg.activationflow.ActivationFlowPresenter_Factory.newInstance(activityRetainedCImpl.activationFlowManagerProvider.get(), activityRetainedCImpl.activationFlowNavigatorProvider.get(), activityRetainedCImpl.activationLaunchFlowManagerProvider.get()));
      de.torvonia.amg.activationflow.ActivationFlowActivityMembersInjector.injectActivationFlowNavigator(instance, activityRetainedCImpl.activationFlowNavigatorProvider.get());
      return instance;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.launchflow.LaunchFlowActivity injectLaunchFlowActivity(de.torvonia.amg.launchflow.LaunchFlowActivity instance) {
      // The presenter gets the launchFlow manager (retained id 4). The activity's
      // AppLaunchFlowNavigator is the same cached object that id 4 passed into that manager.
      de.torvonia.amg.launchflow.LaunchFlowActivityMembersInjector.injectPresenter(instance, de.torvonia.amg.launchflow.LaunchFlowPresenterFactory.newInstance(activityRetainedCImpl.launchFlowManagerProvider.get()));
      de.torvonia.amg.launchflow.LaunchFlowActivityMembersInjector.injectMainNavigator(instance, singletonCImpl.mainNavigatorProvider.get());
      de.torvonia.amg.launchflow.LaunchFlowActivityMembersInjector.injectLaunchFlowNavigator(instance, activityRetainedCImpl.appLaunchFlowNavigatorProvider.get());
      return instance;
    }

    /**
     * Two ids: 0 builds the MailboxListener and 1 the PhonePermissionHandler; any other id throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // de.torvonia.amg.mailboxui.MailboxListener 
          // Reads navigatorModule and activity from the component at get() time, which is why both
          // are fields.
          return (T) app.navigation.di.MailboxViewFactory.provideMailboxView(activityCImpl.navigatorModule, activityCImpl.activity);

          case 1: // de.torvonia.amg.phonepermission.PhonePermissionHandler 
          // The handler also receives the retained ActivationFlowManager, so its first get() may
          // build the retained activation chain: manager, both navigators and the activation
          // launch flow manager.
          return (T) phonepermission.PhonePermissionActivityScopeFactory.provideInstance(activityCImpl.phonePermissionModule, activityCImpl.activity, activityRetainedCImpl.activationFlowManagerProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View model component. Each provider builds a fresh view model on every get(), and getHiltViewModelMap() exposes
   * the providers keyed by class name.
   */
  private static final class ViewModelCImpl extends HiltComponents.ViewModelComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Plain SwitchingProviders, not DoubleCheck, so each get() builds a new view model; keeping
     * one instance is up to whoever calls the map.
     */
    private javax.inject.Provider<CodeSupportViewModel> codeSupportViewModelProvider;

    private javax.inject.Provider<ContactDialogViewModel> contactDialogViewModelProvider;

    private javax.inject.Provider<ContactNotEnabledViewModel> contactNotEnabledViewModelProvider;

    private javax.inject.Provider<CopaymentExemptionViewModel> copaymentExemptionViewModelProvider;

    private javax.inject.Provider<InsuranceSelectionViewModel> insuranceSelectionViewModelProvider;

    private javax.inject.Provider<LoginViewModel> loginViewModelProvider;

    private javax.inject.Provider<MaintenanceDialogViewModel> maintenanceDialogViewModelProvider;

    private javax.inject.Provider<MembershipViewModel> membershipViewModelProvider;

    private javax.inject.Provider<PasswordForgottenSelectionViewModel> passwordForgottenSelectionViewModelProvider;

    private javax.inject.Provider<RegistrationConsentViewModel> registrationConsentViewModelProvider;

    private javax.inject.Provider<RegistrationInsuranceViewModel> registrationInsuranceViewModelProvider;

    private javax.inject.Provider<SelbeTroViewModel> selbeTroViewModelProvider;

    private javax.inject.Provider<UnlockViewModel> unlockViewModelProvider;

    /**
     * Named differently from unlockViewModelProvider because two classes share the simple name
     * UnlockViewModel; this one, id 13, is the class from the unlock package.
     */
    private javax.inject.Provider<de.torvonia.amg.unlock.UnlockViewModel> appUnlockViewModelProvider;

    private javax.inject.Provider<VideoIdentStarterViewModel> videoIdentStarterViewModelProvider;

    /**
     * savedStateHandleParam is passed to initialize(), which does not read it, and
     * viewModelLifecycleParam is dropped; no view model here receives either.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Unscoped: every password-forgotten view model gets its own navigator around the shared main
     * navigator.
     */
    private de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator createPasswordForgottenNavigator() {
      // Same body as FragmentCImpl's helper; ids 0 and 8 call it, so those two view models get
      // separate calls to provideNavigator.
      return de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigatorFactory.provideNavigator(singletonCImpl.mainNavigatorProvider.get());
    }

    /**
     * A new manager is built on every call. The repositories passed in are singletons, so all
     * manager instances work on the same repository objects.
     */
    private de.torvonia.amg.selbetro.SelbeTroManager createSelbeTroManager() {
      // Arguments follow the SelbeTroManager constructor: SelbeTro, file, delete, customizing and
      // scanner repositories. All five are DoubleCheck singletons (ids 53 to 56 and 10).
      return new de.torvonia.amg.selbetro.SelbeTroManager(singletonCImpl.selbeTroRepositoryProvider.get(), singletonCImpl.selbeTroFileRepositoryProvider.get(), singletonCImpl.deleteSelbeTroRepositoryProvider.get(), singletonCImpl.selbeTroCustomizingRepositoryProvider.get(), singletonCImpl.scannerRepositoryProvider.get());
    }

    /**
     * Each id must match its case in SwitchingProvider.get(). For example, id 5 yields a
     * LoginViewModel; if loginViewModelProvider were given 6, the map entry for LoginViewModel
     * would hand out a MaintenanceDialogViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.codeSupportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.contactDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.contactNotEnabledViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.copaymentExemptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.insuranceSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.maintenanceDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.membershipViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.passwordForgottenSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.registrationConsentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.registrationInsuranceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.selbeTroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.unlockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.appUnlockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.videoIdentStarterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names written as string literals. Each key must name the
      // exact class its provider builds. The two UnlockViewModel classes differ only by package
      // here, and that package is the only thing keeping their entries apart. The raw cast on each
      // provider is needed because Java generics are invariant: a field typed with a ViewModel
      // subclass is not assignable to a map value typed with ViewModel. The 15 passed to
      // newMapBuilder is a size hint. Adding a view model means a new field, a new id, a new
      // switch case, an entry here and a matching entry in ActivityCImpl.getViewModelKeys().
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(15).put("de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportViewModel", (javax.inject.Provider) codeSupportViewModelProvider).put("de.torvonia.amg.contact.viewmodel.ContactDialogViewModel", (javax.inject.Provider) contactDialogViewModelProvider).put("de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModel", (javax.inject.Provider) contactNotEnabledViewModelProvider).put("de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModel", (javax.inject.Provider) copaymentExemptionViewModelProvider).put("de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModel", (javax.inject.Provider) insuranceSelectionViewModelProvider).put("de.torvonia.amg.login.login.LoginViewModel", (javax.inject.Provider) loginViewModelProvider).put("de.torvonia.amg.maintenance.MaintenanceDialogViewModel", (javax.inject.Provider) maintenanceDialogViewModelProvider).put("de.torvonia.amg.mydata.membership.MembershipViewModel", (javax.inject.Provider) membershipViewModelProvider).put("de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModel", (javax.inject.Provider) passwordForgottenSelectionViewModelProvider).put("de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModel", (javax.inject.Provider) registrationConsentViewModelProvider).put("de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModel", (javax.inject.Provider) registrationInsuranceViewModelProvider).put("de.torvonia.amg.selbetro.viewmodel.SelbeTroViewModel", (javax.inject.Provider) selbeTroViewModelProvider).put("de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModel", (javax.inject.Provider) unlockViewModelProvider).put("de.torvonia.amg.unlock.UnlockViewModel", (javax.inject.Provider) appUnlockViewModelProvider).put("de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModel", (javax.inject.Provider) videoIdentStarterViewModelProvider).build();
    }

    /**
     * Every view model helper applies the same MvvmBase member injection right after construction
     * and before the map's caller receives the instance.
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private CodeSupportViewModel injectCodeSupportViewModel(CodeSupportViewModel codeSupportViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(codeSupportViewModel);
      return codeSupportViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private ContactDialogViewModel injectContactDialogViewModel(
        ContactDialogViewModel contactDialogViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(contactDialogViewModel);
      return contactDialogViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private ContactNotEnabledViewModel injectContactNotEnabledViewModel(
        ContactNotEnabledViewModel contactNotEnabledViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(contactNotEnabledViewModel);
      return contactNotEnabledViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private CopaymentExemptionViewModel injectCopaymentExemptionViewModel(
        CopaymentExemptionViewModel copaymentExemptionViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(copaymentExemptionViewModel);
      return copaymentExemptionViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private InsuranceSelectionViewModel injectInsuranceSelectionViewModel(
        InsuranceSelectionViewModel insuranceSelectionViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(insuranceSelectionViewModel);
      return insuranceSelectionViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private LoginViewModel injectLoginViewModel(LoginViewModel loginViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(loginViewModel);
      return loginViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private MaintenanceDialogViewModel injectMaintenanceDialogViewModel(
        MaintenanceDialogViewModel maintenanceDialogViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(maintenanceDialogViewModel);
      return maintenanceDialogViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private MembershipViewModel injectMembershipViewModel(
        MembershipViewModel membershipViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(membershipViewModel);
      return membershipViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private PasswordForgottenSelectionViewModel injectPasswordForgottenSelectionViewModel(
        PasswordForgottenSelectionViewModel passwordForgottenSelectionViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(passwordForgottenSelectionViewModel);
      return passwordForgottenSelectionViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private RegistrationConsentViewModel injectRegistrationConsentViewModel(
        RegistrationConsentViewModel registrationConsentViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(registrationConsentViewModel);
      return registrationConsentViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private RegistrationInsuranceViewModel injectRegistrationInsuranceViewModel(
        RegistrationInsuranceViewModel registrationInsuranceViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(registrationInsuranceViewModel);
      return registrationInsuranceViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private SelbeTroViewModel injectSelbeTroViewModel(
        SelbeTroViewModel selbeTroViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(selbeTroViewModel);
      return selbeTroViewModel;
    }

    /**
     * The onboarding-package UnlockViewModel; its twin injectAppUnlockViewModel takes the
     * unlock-package class, and the differing parameter types let both helpers exist.
     */
    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private UnlockViewModel injectUnlockViewModel(UnlockViewModel unlockViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(unlockViewModel);
      return unlockViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private de.torvonia.amg.unlock.UnlockViewModel injectAppUnlockViewModel(
        de.torvonia.amg.unlock.UnlockViewModel unlockViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(unlockViewModel);
      return unlockViewModel;
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private VideoIdentStarterViewModel injectVideoIdentStarterViewModel(
        VideoIdentStarterViewModel videoIdentStarterViewModel) {
      de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector.injectInitialize(videoIdentStarterViewModel);
      return videoIdentStarterViewModel;
    }

    /**
     * Ids 0 to 14 must match initialize() and the key order used in getHiltViewModelMap().
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      /**
       * Unlike the activity component's switching provider, this one holds the view model
       * component, so cases can call its helper methods.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportViewModel 
          // Each code support view model gets a new PasswordForgottenNavigator from
          // createPasswordForgottenNavigator().
          return (T) viewModelCImpl.injectCodeSupportViewModel(de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportViewModelFactory.newInstance(viewModelCImpl.createPasswordForgottenNavigator(), singletonCImpl.mainNavigatorProvider.get()));

          case 1: // de.torvonia.amg.contact.viewmodel.ContactDialogViewModel 
          // Gets the bundle config plus the WelreniaRepository (25) and ContactPersonRepository
          // (47) singletons.
          return (T) viewModelCImpl.injectContactDialogViewModel(de.torvonia.amg.contact.viewmodel.ContactDialogViewModelFactory.newInstance(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.welreniaRepositoryProvider.get(), singletonCImpl.contactPersonRepositoryProvider.get()));

          case 2: // de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModel 
          // Only the bundle config, read fresh from AppProvidersModule for this view model.
          return (T) viewModelCImpl.injectContactNotEnabledViewModel(de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModelFactory.newInstance(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule)));

          case 3: // de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModel 
          // The copayment repository (48) and WelreniaRepository (25) are singletons shared with
          // other screens.
          return (T) viewModelCImpl.injectCopaymentExemptionViewModel(de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModel_Factory.newInstance(singletonCImpl.copaymentExemptionRepositoryProvider.get(), singletonCImpl.welreniaRepositoryProvider.get()));

          case 4: // de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModel 
          // InsuranceSelectionViewModel is given the "launchFlow" manager. Its BundleCustomizer
          // and ConsentPreferences are the same singletons the rest of the app uses.
          return (T) viewModelCImpl.injectInsuranceSelectionViewModel(de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModelFactory.newInstance(singletonCImpl.jalsaRiaServiceProvider.get(), singletonCImpl.preferencesStoreProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), activityRetainedCImpl.launchFlowManagerProvider.get()));

          case 5: // de.torvonia.amg.login.login.LoginViewModel 
          // The BiometricAvailabilityChecker singleton here is the same instance the unlock view
          // models receive.
          return (T) viewModelCImpl.injectLoginViewModel(de.torvonia.amg.login.login.LoginViewModelFactory.newInstance(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.biometricAvailabilityCheckerProvider.get(), singletonCImpl.preferencesStoreProvider.get()));

          case 6: // de.torvonia.amg.maintenance.MaintenanceDialogViewModel 
          // No dependencies; only the base member injection runs on the new instance.
          return (T) viewModelCImpl.injectMaintenanceDialogViewModel(de.torvonia.amg.maintenance.MaintenanceDialogViewModelFactory.newInstance());

          case 7: // de.torvonia.amg.mydata.membership.MembershipViewModel 
          // WebLinkRepository is singleton id 63, taken from AppProvidersModule.
          return (T) viewModelCImpl.injectMembershipViewModel(de.torvonia.amg.mydata.membership.MembershipViewModelFactory.newInstance(singletonCImpl.webLinkRepositoryProvider.get()));

          case 8: // de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModel 
          // Gets its own navigator from createPasswordForgottenNavigator(), the uncached bundle
          // config and the singleton AdditionalCheckPasswordRepository (51).
          return (T) viewModelCImpl.injectPasswordForgottenSelectionViewModel(de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModelFactory.newInstance(viewModelCImpl.createPasswordForgottenNavigator(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.additionalCheckPasswordRepositoryProvider.get()));

          case 9: // de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModel 
          // The consent view model needs only the bundle config.
          return (T) viewModelCImpl.injectRegistrationConsentViewModel(de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModelFactory.newInstance(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule)));

          case 10: // de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModel 
          // The pre-validation repository is the same object the registration input and password
          // factories in FragmentCImpl receive.
          return (T) viewModelCImpl.injectRegistrationInsuranceViewModel(de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModelFactory.newInstance(singletonCImpl.insuranceRepositoryProvider.get(), singletonCImpl.registrationRegexRepositoryProvider.get(), singletonCImpl.registrationPreValidationRepositoryProvider.get()));

          case 11: // de.torvonia.amg.selbetro.viewmodel.SelbeTroViewModel 
          // A new SelbeTroManager is built for each view model; the five repositories inside it
          // and the use case are singletons.
          return (T) viewModelCImpl.injectSelbeTroViewModel(de.torvonia.amg.selbetro.viewmodel.SelbeTroViewModelFactory.newInstance(viewModelCImpl.createSelbeTroManager(), singletonCImpl.welreniaRepositoryProvider.get(), singletonCImpl.useCaseProvider.get()));

          case 12: // de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModel 
          // The onboarding variant takes three arguments; the unlock-package variant at id 13
          // takes the same three plus BiometricPreferences (50).
          return (T) viewModelCImpl.injectUnlockViewModel(de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModel_Factory.newUnlockViewModel(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.appVersionCheckerProvider.get(), singletonCImpl.biometricAvailabilityCheckerProvider.get()));

          case 13: // de.torvonia.amg.unlock.UnlockViewModel 
          // BiometricPreferences comes from biometricProvider (50); the availability checker is a
          // separate binding (62).
          return (T) viewModelCImpl.injectAppUnlockViewModel(de.torvonia.amg.unlock.UnlockViewModelFactory.newInstance(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.appVersionCheckerProvider.get(), singletonCImpl.biometricAvailabilityCheckerProvider.get(), singletonCImpl.biometricProvider.get()));

          case 14: // de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModel 
          // Takes the retained ActivationFlowManager, so view models built under one retained
          // component share the manager with the activation flow activity and fragments.
          return (T) viewModelCImpl.injectVideoIdentStarterViewModel(de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModelFactory.newInstance(activityRetainedCImpl.activationFlowManagerProvider.get(), singletonCImpl.registrationIdentificationMethodRepositoryProvider.get(), singletonCImpl.registrationWebIdUrlRepositoryProvider.get()));

          // Reached only if a provider was created with an id outside 0 to 14.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component. It caches the activation flow manager, both navigators of the flows and
   * the two named launch flow managers for as long as it lives.
   */
  private static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * One module instance per retained component, created by ActivityRetainedCBuilder; both launch
     * flow providers pass it to their factory methods.
     */
    private final app.launchflow.di.LaunchFlowModule launchFlowModule;

    /**
     * Raw Provider type; getActivityRetainedLifecycle() casts its value. DoubleCheck keeps one
     * lifecycle object per retained component.
     */
    private javax.inject.Provider activityRetainedLifecycleProvider;

    /**
     * Cached per retained component and shared by the activation manager (2), the activation
     * launch flow manager (6), activation presenters and the phone permission handler.
     */
    private javax.inject.Provider<de.torvonia.amg.activationflow.ActivationFlowNavigator> activationFlowNavigatorProvider;

    private javax.inject.Provider<de.torvonia.amg.launchflow.AppLaunchFlowNavigator> appLaunchFlowNavigatorProvider;

    private javax.inject.Provider<de.torvonia.amg.launchflow.LaunchFlowManager> launchFlowManagerProvider;

    /**
     * Second LaunchFlowManager binding, wired to the ActivationFlowNavigator and consumed by
     * ActivationFlowManager, the launch flow terms creator and the activation flow activity's
     * presenter.
     */
    private javax.inject.Provider<de.torvonia.amg.launchflow.LaunchFlowManager> activationLaunchFlowManagerProvider;

    private javax.inject.Provider<de.torvonia.amg.activationflow.ActivationFlowManager> activationFlowManagerProvider;

    /**
     * This is not scoped: every call constructs a new RegionResolver. Each launch flow manager
     * calls it once, and the DoubleCheck around them keeps each manager's resolver for the life
     * of this component.
     */
    private de.torvonia.amg.launchflow.RegionResolver regionResolver() {
      return de.torvonia.amg.launchflow.LaunchFlowBundleFactory.newInstance(app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule));
    }

    /**
     * Stores the module before initialize() so that SwitchingProvider cases 4 and 6 can read
     * activityRetainedCImpl.launchFlowModule later.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, app.launchflow.di.LaunchFlowModule launchFlowModule) {
      this.singletonCImpl = singletonCImpl;
      this.launchFlowModule = launchFlowModule;

      initialize(launchFlowModule);

    }

    /**
     * Six providers, all wrapped in DoubleCheck, so each binding is created at most once per
     * retained component.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final app.launchflow.di.LaunchFlowModule launchFlowModule) {
      // The assignment order here differs from the ids. That is fine because initialize() never
      // calls get(), so a provider may be assigned before or after the ones it will later need.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
      this.activationFlowNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.activationflow.ActivationFlowNavigator>(singletonCImpl, activityRetainedCImpl, 3));
      this.appLaunchFlowNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.launchflow.AppLaunchFlowNavigator>(singletonCImpl, activityRetainedCImpl, 5));
      // launchFlowManagerProvider (id 4, "launchFlow") and activationLaunchFlowManagerProvider
      // (id 6, "activationFlow") both hold a LaunchFlowManager. They come from two different
      // LaunchFlowModule methods with different navigators, so one retained component owns two
      // separate managers. Swapping the fields at a call site compiles without error but connects
      // that consumer to the other flow.
      this.launchFlowManagerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.launchflow.LaunchFlowManager>(singletonCImpl, activityRetainedCImpl, 4));
      this.activationLaunchFlowManagerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.launchflow.LaunchFlowManager>(singletonCImpl, activityRetainedCImpl, 6));
      this.activationFlowManagerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.activationflow.ActivationFlowManager>(singletonCImpl, activityRetainedCImpl, 2));
    }

    /**
     * A new builder per call, all sharing this retained component, so activities recreated within
     * it see the same flow managers and navigators.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Builds the lifecycle on first call and returns the cached object afterwards.
     */
    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (dagger.hilt.android.ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    /**
     * Ids 0 and 2 to 6 must match initialize(); the id order is unrelated to the field order there.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      /**
       * Holds only the singleton and retained components; no activity is reachable, so retained
       * bindings cannot depend on activity-scoped ones.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Created by Hilt's own module factory; the DoubleCheck in initialize() makes it a
          // single object per retained component.
          return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // First get() of id 2, traced: it reads navigator 3, then manager 6, which reads
          // navigator 3 again from cache, then navigator 5, plus singletons such as the domain
          // ErrorHandler (17), which can build the main Navigator chain. Later reads return the
          // cached manager.
          case 2: // de.torvonia.amg.activationflow.ActivationFlowManager 
          // ActivationFlowManager takes the "activationFlow" launch flow manager and both retained
          // navigators; all its other arguments are singletons. Its first get() also builds those
          // if they do not exist yet.
          return (T) de.torvonia.amg.activationflow.ActivationFlowInteractor_Factory.newInstance(singletonCImpl.completableProvider.get(), activityRetainedCImpl.activationFlowNavigatorProvider.get(), activityRetainedCImpl.activationLaunchFlowManagerProvider.get(), singletonCImpl.appFacadeProvider.get(), singletonCImpl.mainNavigatorProvider.get(), singletonCImpl.rxSchedulersProvider.get(), singletonCImpl.navigationProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.preferencesStoreProvider.get(), activityRetainedCImpl.appLaunchFlowNavigatorProvider.get(), singletonCImpl.networkStatusProvider.get(), singletonCImpl.commonCoreProvider.get());

          case 3: // de.torvonia.amg.activationflow.ActivationFlowNavigator 
          // Built on the singleton main Navigator and an environment value read from
          // EnvironmentModule; DoubleCheck makes this happen once per retained component.
          return (T) de.torvonia.amg.activationflow.ActivationFlowNavigator_Factory.newInstance(singletonCImpl.mainNavigatorProvider.get(), de.torvonia.amg.feature.environment.di.EnvironmentFactory.provideEnvironment(singletonCImpl.environmentModule));

          // Id 4 receives the AppLaunchFlowNavigator, while id 6 receives the
          // ActivationFlowNavigator in that position. Both get their own RegionResolver from
          // regionResolver(), so the two managers never share a resolver object.
          case 4: // @Named("launchFlow") de.torvonia.amg.launchflow.LaunchFlowManager 
          return (T) app.launchflow.di.LaunchFlowFactory.provideLaunchFlow(activityRetainedCImpl.launchFlowModule, singletonCImpl.preferencesStoreProvider.get(), singletonCImpl.appVersionCheckerProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.networkStatusProvider.get(), activityRetainedCImpl.appLaunchFlowNavigatorProvider.get(), singletonCImpl.appFacadeProvider.get(), singletonCImpl.rxSchedulersProvider.get(), singletonCImpl.mainNavigatorProvider.get(), singletonCImpl.registrationConfirmationRepositoryProvider.get(), activityRetainedCImpl.regionResolver());

          case 5: // de.torvonia.amg.launchflow.AppLaunchFlowNavigator 
          // Only needs the main Navigator; it is the navigator handed to the launchFlow manager
          // and to LaunchFlowActivity.
          return (T) de.torvonia.amg.launchflow.LaunchFlowNavigatorFactory.newInstance(singletonCImpl.mainNavigatorProvider.get());

          case 6: // @Named("activationFlow") de.torvonia.amg.launchflow.LaunchFlowManager 
          // Same singleton arguments as id 4 in the same positions; only the navigator argument
          // and the factory class differ.
          return (T) app.launchflow.di.ActivationLaunchFlowFactory.provideLaunchFlow(activityRetainedCImpl.launchFlowModule, singletonCImpl.preferencesStoreProvider.get(), singletonCImpl.appVersionCheckerProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.networkStatusProvider.get(), activityRetainedCImpl.activationFlowNavigatorProvider.get(), singletonCImpl.appFacadeProvider.get(), singletonCImpl.rxSchedulersProvider.get(), singletonCImpl.mainNavigatorProvider.get(), singletonCImpl.registrationConfirmationRepositoryProvider.get(), activityRetainedCImpl.regionResolver());

          // Id 1 has no case here, so any provider given 1 or a value outside 0 and 2 to 6 throws
          // AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with only the singleton parent; the Service is ignored and no service gets
   * member injection here.
   */
  private static final class ServiceCImpl extends HiltComponents.ServiceComponent {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component; Builder.build() is its only caller. It holds all six modules and the singleton
   * providers that every other component reads.
   */
  private static final class SingletonCImpl extends HiltComponents.SingletonComponent {
    private final app.di.AppProvidersModule appModule;

    private final app.jalsaria.BundleCustomizationModule bundlesModule;

    private final SingletonCImpl singletonCImpl = this;

    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private final app.di.DomainProvidersModule domainModule;

    private final app.di.NavigationProvidersModule uiModule;

    private final de.torvonia.amg.feature.environment.di.EnvironmentModule environmentModule;

    private javax.inject.Provider<AdditionalCheckPasswordRepository> additionalCheckPasswordRepositoryProvider;

    private javax.inject.Provider<AdditionalValidationFieldRepository> additionalValidationFieldRepositoryProvider;

    private javax.inject.Provider<BankConnectionRepository> bankConnectionRepositoryProvider;

    /**
     * Yields BiometricPreferences (id 50) from AppProvidersModule; the availability checker is
     * biometricAvailabilityCheckerProvider (62) from DomainProvidersModule.
     */
    private javax.inject.Provider<de.torvonia.amg.biometric.BiometricPreferences> biometricProvider;

    /**
     * Yields a BundleCustomizer (id 16) and is read only by InsuranceSelectionViewModel.
     */
    private javax.inject.Provider<BundleCustomizer> jalsaRiaServiceProvider;

    /**
     * Second ConsentPreferences binding (id 49), distinct from preferencesStoreProvider (id 1)
     * though built from the same two objects.
     */
    private javax.inject.Provider<app.consent.ConsentPreferences> jalsaRiaStoreProvider;

    private javax.inject.Provider<CertificateUsageCustomizingRepository> certificateUsageCustomizingRepositoryProvider;

    private javax.inject.Provider<CertificatesRepository> certificatesRepositoryProvider;

    private javax.inject.Provider<ChangeAddressRepository> changeAddressRepositoryProvider;

    private javax.inject.Provider<ChangeCommunicationRepository> changeCommunicationRepositoryProvider;

    private javax.inject.Provider<ChangeNameRepository> changeNameRepositoryProvider;

    private javax.inject.Provider<ChangePasswordTanRepository> changePasswordTanRepositoryProvider;

    private javax.inject.Provider<de.torvonia.common.core.ModuleDescriptor> commonCoreProvider;

    private javax.inject.Provider<ContactPersonRepository> contactPersonRepositoryProvider;

    private javax.inject.Provider<CopaymentExemptionRepository> copaymentExemptionRepositoryProvider;

    private javax.inject.Provider<CountryCodesRepository> countryCodesRepositoryProvider;

    private javax.inject.Provider<CountryRepository> countryRepositoryProvider;

    private javax.inject.Provider<de.torvonia.common.core.android.coroutines.DispatcherProvider> coroutineDispatchersProvider;

    private javax.inject.Provider<DeleteSelbeTroRepository> deleteSelbeTroRepositoryProvider;

    private javax.inject.Provider<DeviceActivationRepository> deviceActivationRepositoryProvider;

    private javax.inject.Provider<app.bundle.BuildConstants> deviceInfoProvider;

    /**
     * Main Navigator (id 4), read by most navigators, ErrorHandler (18), NavigationHandler (14)
     * and getDomainPreferences().
     */
    private javax.inject.Provider<de.torvonia.amg.base.core.domain.Navigator> mainNavigatorProvider;

    private javax.inject.Provider<de.torvonia.amg.base.core.domain.WelreniaData> environmentStoreProvider;

    /**
     * EndpointProvider (id 9) from AppProvidersModule, exposed through getEnvironmentRepository().
     */
    private javax.inject.Provider<de.torvonia.amg.feature.environment.EndpointProvider> environmentConfigProvider;

    private javax.inject.Provider<ForgetPasswordRepository> forgetPasswordRepositoryProvider;

    private javax.inject.Provider<InsuranceRepository> insuranceRepositoryProvider;

    private javax.inject.Provider<MyDataFamilyWelreniaRepository> myDataFamilyWelreniaRepositoryProvider;

    private javax.inject.Provider<NameAdditionsRepository> nameAdditionsRepositoryProvider;

    private javax.inject.Provider<WelreniaRepository> welreniaRepositoryProvider;

    private javax.inject.Provider<de.torvonia.common.domain.navigation.NavigationHandler> navigationProvider;

    private javax.inject.Provider<de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi> networkStatusProvider;

    private javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;

    private javax.inject.Provider<RegistrationConfirmUewegRepository> registrationConfirmUewegRepositoryProvider;

    private javax.inject.Provider<RegistrationNewUewegRepository> registrationNewUewegRepositoryProvider;

    private javax.inject.Provider<RegistrationPreValidationRepository> registrationPreValidationRepositoryProvider;

    private javax.inject.Provider<RegistrationRequestRepository> registrationRequestRepositoryProvider;

    private javax.inject.Provider<ReasonForNameChangeRepository> reasonForNameChangeRepositoryProvider;

    private javax.inject.Provider<SelbeTroCustomizingRepository> selbeTroCustomizingRepositoryProvider;

    private javax.inject.Provider<SelbeTroFileRepository> selbeTroFileRepositoryProvider;

    private javax.inject.Provider<SelbeTroRepository> selbeTroRepositoryProvider;

    private javax.inject.Provider<RegistrationConfirmationRepository> registrationConfirmationRepositoryProvider;

    private javax.inject.Provider<de.torvonia.common.features.scannercore.ScannerCore> scannerCoreProvider;

    private javax.inject.Provider<ScannerRepository> scannerRepositoryProvider;

    private javax.inject.Provider<UserActivationRepository> userActivationRepositoryProvider;

    private javax.inject.Provider<ValidFileTypeRepository> validFileTypeRepositoryProvider;

    private javax.inject.Provider<ValidUploadSizeRepository> validUploadSizeRepositoryProvider;

    private javax.inject.Provider<de.torvonia.amg.errorhandling.ErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<de.torvonia.amg.navigator.AppNavigator> appNavigatorProvider;

    private javax.inject.Provider<de.torvonia.common.core.android.rx.SchedulerProvider> rxSchedulersProvider;

    private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

    private javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider;

    /**
     * Primary ConsentPreferences (id 1): used by both launch flow managers, the activation
     * manager, login and insurance selection view models, the terms creator and
     * getAnalyticsTracker().
     */
    private javax.inject.Provider<app.consent.ConsentPreferences> preferencesStoreProvider;

    private javax.inject.Provider<RegistrationWebIdUrlRepository> registrationWebIdUrlRepositoryProvider;

    private javax.inject.Provider<de.torvonia.amg.base.core.domain.CompletableProvider> completableProvider;

    private javax.inject.Provider<de.torvonia.amg.base.core.domain.PushNotificationDialogHandler> pushNotificationDialogHandlerProvider;

    /**
     * The only provider in this component without DoubleCheck; each get() calls the module method
     * again.
     */
    private javax.inject.Provider<de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager> insuranceBundleManagerProvider;

    private javax.inject.Provider<de.torvonia.amg.libraries.jalsaria.AppVersionChecker> appVersionCheckerProvider;

    private javax.inject.Provider<de.torvonia.amg.biometric.BiometricAvailabilityChecker> biometricAvailabilityCheckerProvider;

    private javax.inject.Provider<de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository> webLinkRepositoryProvider;

    /**
     * BundleUpdateCoordinator (id 12), exposed through getMailboxDomain().
     */
    private javax.inject.Provider<BundleUpdateCoordinator> networkFacadeProvider;

    /**
     * Domain ErrorHandler (id 17), wrapping the app ErrorHandler (18); the retained flow managers
     * receive it.
     */
    private javax.inject.Provider<de.torvonia.amg.base.core.domain.ErrorHandler> appFacadeProvider;

    private javax.inject.Provider<de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy> useCaseProvider;

    private javax.inject.Provider<RegistrationIdentificationMethodRepository> registrationIdentificationMethodRepositoryProvider;

    private javax.inject.Provider<RegistrationRegexRepository> registrationRegexRepositoryProvider;

    /**
     * Stores the modules before initialize(); the SwitchingProviders read them through
     * singletonCImpl at get() time, so these final fields must be set first.
     */
    private SingletonCImpl(app.di.AppProvidersModule appModule,
        dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule, app.jalsaria.BundleCustomizationModule bundlesModule,
        app.di.DomainProvidersModule domainModule, de.torvonia.amg.feature.environment.di.EnvironmentModule environmentModule,
        app.di.NavigationProvidersModule uiModule) {
      this.appModule = appModule;
      this.domainModule = domainModule;
      this.uiModule = uiModule;
      this.environmentModule = environmentModule;
      this.applicationContextModule = applicationContextModule;
      this.bundlesModule = bundlesModule;


      initialize(appModule, applicationContextModule, bundlesModule, domainModule, environmentModule, uiModule);

    }

    /**
     * Wires 64 providers, each id from 0 to 63 exactly once; 63 use DoubleCheck and id 60 does
     * not. Order does not matter because no get() runs here: mainNavigatorProvider (4) is assigned
     * after appNavigatorProvider (5), which it needs, and the reverse would work too.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final app.di.AppProvidersModule appModule,
        final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule,
        final app.jalsaria.BundleCustomizationModule bundlesModule, final app.di.DomainProvidersModule domainModule,
        final de.torvonia.amg.feature.environment.di.EnvironmentModule environmentModule,
        final app.di.NavigationProvidersModule uiModule) {
      this.rxSchedulersProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.common.core.android.rx.SchedulerProvider>(singletonCImpl, 0));
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 2));
      this.moshiProvider = DoubleCheck.provider(new SwitchingProvider<com.squareup.moshi.Moshi>(singletonCImpl, 3));
      // Id 1 reads ids 2 and 3 on its first get(), creating SharedPreferences and Moshi if they do
      // not exist yet.
      this.preferencesStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.consent.ConsentPreferences>(singletonCImpl, 1));
      this.environmentStoreProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.base.core.domain.WelreniaData>(singletonCImpl, 6));
      this.appNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.navigator.AppNavigator>(singletonCImpl, 5));
      this.mainNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.base.core.domain.Navigator>(singletonCImpl, 4));
      this.deviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<app.bundle.BuildConstants>(singletonCImpl, 8));
      this.pushNotificationDialogHandlerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.base.core.domain.PushNotificationDialogHandler>(singletonCImpl, 7));
      this.environmentConfigProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.feature.environment.EndpointProvider>(singletonCImpl, 9));
      this.scannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ScannerRepository>(singletonCImpl, 10));
      this.coroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.common.core.android.coroutines.DispatcherProvider>(singletonCImpl, 11));
      this.networkStatusProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi>(singletonCImpl, 13));
      // Id 12 needs id 13, assigned on the line before; that order is not required, as explained
      // for initialize() above.
      this.networkFacadeProvider = DoubleCheck.provider(new SwitchingProvider<BundleUpdateCoordinator>(singletonCImpl, 12));
      this.navigationProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.common.domain.navigation.NavigationHandler>(singletonCImpl, 14));
      this.completableProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.base.core.domain.CompletableProvider>(singletonCImpl, 15));
      this.jalsaRiaServiceProvider = DoubleCheck.provider(new SwitchingProvider<BundleCustomizer>(singletonCImpl, 16));
      this.errorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.errorhandling.ErrorHandler>(singletonCImpl, 18));
      this.appFacadeProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.base.core.domain.ErrorHandler>(singletonCImpl, 17));
      this.registrationConfirmationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationConfirmationRepository>(singletonCImpl, 19));
      this.commonCoreProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.common.core.ModuleDescriptor>(singletonCImpl, 20));
      this.insuranceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InsuranceRepository>(singletonCImpl, 21));
      this.deviceActivationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeviceActivationRepository>(singletonCImpl, 22));
      this.additionalValidationFieldRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdditionalValidationFieldRepository>(singletonCImpl, 23));
      this.userActivationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserActivationRepository>(singletonCImpl, 24));
      this.welreniaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WelreniaRepository>(singletonCImpl, 25));
      this.certificatesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CertificatesRepository>(singletonCImpl, 26));
      this.countryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CountryRepository>(singletonCImpl, 27));
      this.certificateUsageCustomizingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CertificateUsageCustomizingRepository>(singletonCImpl, 28));
      this.changePasswordTanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangePasswordTanRepository>(singletonCImpl, 29));
      this.forgetPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ForgetPasswordRepository>(singletonCImpl, 30));
      this.bankConnectionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BankConnectionRepository>(singletonCImpl, 31));
      this.myDataFamilyWelreniaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyDataFamilyWelreniaRepository>(singletonCImpl, 32));
      this.changeAddressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangeAddressRepository>(singletonCImpl, 33));
      this.changeCommunicationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangeCommunicationRepository>(singletonCImpl, 34));
      this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotificationRepository>(singletonCImpl, 35));
      this.reasonForNameChangeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReasonForNameChangeRepository>(singletonCImpl, 36));
      this.nameAdditionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NameAdditionsRepository>(singletonCImpl, 37));
      this.validFileTypeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ValidFileTypeRepository>(singletonCImpl, 38));
      this.validUploadSizeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ValidUploadSizeRepository>(singletonCImpl, 39));
      this.scannerCoreProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.common.features.scannercore.ScannerCore>(singletonCImpl, 40));
      this.changeNameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChangeNameRepository>(singletonCImpl, 41));
      this.registrationPreValidationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationPreValidationRepository>(singletonCImpl, 42));
      this.registrationNewUewegRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationNewUewegRepository>(singletonCImpl, 43));
      this.countryCodesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CountryCodesRepository>(singletonCImpl, 44));
      this.registrationConfirmUewegRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationConfirmUewegRepository>(singletonCImpl, 45));
      this.registrationRequestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationRequestRepository>(singletonCImpl, 46));
      this.contactPersonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContactPersonRepository>(singletonCImpl, 47));
      this.copaymentExemptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CopaymentExemptionRepository>(singletonCImpl, 48));
      this.jalsaRiaStoreProvider = DoubleCheck.provider(new SwitchingProvider<app.consent.ConsentPreferences>(singletonCImpl, 49));
      this.biometricProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.biometric.BiometricPreferences>(singletonCImpl, 50));
      this.additionalCheckPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AdditionalCheckPasswordRepository>(singletonCImpl, 51));
      this.registrationRegexRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationRegexRepository>(singletonCImpl, 52));
      this.selbeTroRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SelbeTroRepository>(singletonCImpl, 53));
      this.selbeTroFileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SelbeTroFileRepository>(singletonCImpl, 54));
      this.deleteSelbeTroRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeleteSelbeTroRepository>(singletonCImpl, 55));
      this.selbeTroCustomizingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SelbeTroCustomizingRepository>(singletonCImpl, 56));
      this.useCaseProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy>(singletonCImpl, 57));
      this.registrationIdentificationMethodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationIdentificationMethodRepository>(singletonCImpl, 58));
      this.registrationWebIdUrlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RegistrationWebIdUrlRepository>(singletonCImpl, 59));
      // The bundle config is not cached by this component: every get() asks the module again.
      this.insuranceBundleManagerProvider = new SwitchingProvider<de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager>(singletonCImpl, 60);
      this.appVersionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.libraries.jalsaria.AppVersionChecker>(singletonCImpl, 61));
      this.biometricAvailabilityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.biometric.BiometricAvailabilityChecker>(singletonCImpl, 62));
      this.webLinkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository>(singletonCImpl, 63));
    }

    /**
     * Returns an empty set, so no module contributes a value to this multibinding and Hilt keeps
     * its default behavior.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Empty body: the application class receives no member injection from this component.
     */
    @Override
    public void injectApplication(AmgApplication amgApplication) {
    }

    @Override
    public de.torvonia.common.core.android.rx.SchedulerProvider getRxSchedulers() {
      return rxSchedulersProvider.get();
    }

    @Override
    public de.torvonia.amg.feature.environment.EndpointProvider getEnvironmentRepository() {
      return environmentConfigProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Each call gives a new builder, and each build() creates a retained component with its own
     * launch flow module and managers.
     */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns the id 1 ConsentPreferences, not the separate id 49 instance held by
     * jalsaRiaStoreProvider.
     */
    @Override
    public app.consent.ConsentPreferences getAnalyticsTracker() {
      return preferencesStoreProvider.get();
    }

    /**
     * Returns the cached PushNotificationDialogHandler (id 7), despite the accessor's name.
     */
    @Override
    public de.torvonia.amg.base.core.domain.PushNotificationDialogHandler getAppDomain() {
      return pushNotificationDialogHandlerProvider.get();
    }

    /**
     * Returns the cached BundleUpdateCoordinator (id 12).
     */
    @Override
    public BundleUpdateCoordinator getMailboxDomain() {
      return networkFacadeProvider.get();
    }

    /**
     * Returns the main Navigator (id 4); the accessor name does not describe the type.
     */
    @Override
    public de.torvonia.amg.base.core.domain.Navigator getDomainPreferences() {
      return mainNavigatorProvider.get();
    }

    @Override
    public de.torvonia.common.domain.navigation.NavigationHandler getNavigationController() {
      return navigationProvider.get();
    }

    @Override
    public de.torvonia.common.core.android.coroutines.DispatcherProvider getCoroutineDispatchers() {
      return coroutineDispatchersProvider.get();
    }

    @Override
    public InsuranceBundleManager getBundleCustomizer() {
      // The bundle customizing config is not cached by this component. Every injection point, this
      // accessor included, calls provideJalsaRiaConfig again. Whether all consumers share
      // one config object depends only on that module method. The same holds for the membership
      // and unlock settings.
      return app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(appModule);
    }

    /**
     * Returns the ScannerRepository (id 10), the same object inside every SelbeTroManager.
     */
    @Override
    public ScannerRepository getScannerRepository() {
      return scannerRepositoryProvider.get();
    }

    /**
     * The application's resources, read through the Application that ApplicationContextModule holds.
     * Not cached: every call builds a new ResourceProvider.
     */
    @Override
    public de.torvonia.common.core.android.ResourceProvider getAndroidLifecycle() {
      // Used by the activation security question presenter and by id 7; since id 7 is cached, the
      // push dialog handler keeps the ResourceProvider made on its first get().
      return app.di.AndroidServiceFactory.provideAndroidService(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * One class serves all 64 singleton bindings; instances differ only by id and share this
     * component reference.
     */
    private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Ids 0 to 63 must match the numbers passed in initialize(), and any other id throws
        // AssertionError. The (T) cast is unchecked. If a field's declared type and its id ever
        // disagree, the failure appears as a ClassCastException where the value is used, not here.
        switch (id) {
          case 0: // de.torvonia.common.core.android.rx.SchedulerProvider 
          // Schedulers come from DomainProvidersModule and are shared by both launch flow
          // managers, the activation manager and BundleUpdateCoordinator.
          return (T) app.di.RxSchedulersFactory.provideRxSchedulers(singletonCImpl.domainModule);

          case 1: // app.consent.ConsentPreferences 
          // ConsentPreferences is built from the SharedPreferences (2) and Moshi (3) singletons.
          // Within this component those two are consumed only here.
          return (T) new app.consent.ConsentPreferences(singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.moshiProvider.get());

          case 2: // android.content.SharedPreferences 
          // Consumed by both ConsentPreferences builds, ids 1 and 49, which therefore share one
          // SharedPreferences object.
          return (T) app.di.SharedPreferencesFactory.provideSharedPreferences(singletonCImpl.appModule);

          case 3: // com.squareup.moshi.Moshi 
          // Also shared by ids 1 and 49.
          return (T) app.di.MoshiFactory.provideMoshi(singletonCImpl.appModule);

          // First get() of id 4, traced: it calls appNavigatorProvider.get(), which builds
          // AppNavigator (5) from the environment, then passes it to provideNavigationDomain.
          // Later reads of 4 or 5 return the cached objects.
          case 4: // de.torvonia.amg.base.core.domain.Navigator 
          // The main Navigator needs AppNavigator (5), which needs the app environment. ErrorHandler
          // (18), NavigationHandler (14), the flow navigators and the password-forgotten navigators
          // all depend on the main Navigator. So nothing in this chain may depend back on any of
          // them; the graph must stay acyclic for these lazy singletons to resolve.
          return (T) app.di.NavigationDomainFactory.provideNavigationDomain(singletonCImpl.uiModule, singletonCImpl.appNavigatorProvider.get());

          case 5: // de.torvonia.amg.navigator.AppNavigator 
          // AppNavigator is built around the app environment, and the DoubleCheck in initialize()
          // makes it a single shared instance.
          return (T) de.torvonia.amg.navigator.NavigatorFactory.provideNavigator(de.torvonia.amg.feature.environment.di.EnvironmentFactory.provideEnvironment(singletonCImpl.environmentModule));

          case 6: // de.torvonia.amg.base.core.domain.WelreniaData 
          // WelreniaData is created from EnvironmentModule; within the shown code only this
          // provider field refers to it.
          return (T) de.torvonia.amg.feature.environment.di.BaseEnvironmentFactory.provideDomainEnvironment(singletonCImpl.environmentModule);

          case 7: // de.torvonia.amg.base.core.domain.PushNotificationDialogHandler 
          // The handler keeps the ResourceProvider from getAndroidLifecycle() created on its first
          // get(); DoubleCheck prevents a second one.
          return (T) de.torvonia.amg.base.core.domain.DomainFactory.newInstance(singletonCImpl.getAndroidLifecycle());

          case 8: // app.bundle.BuildConstants 
          // BuildConstants comes from AppProvidersModule through a proxy method.
          return (T) app.di.CryptoServiceFactory.proxyProvideAppInfo(singletonCImpl.appModule);

          case 9: // de.torvonia.amg.feature.environment.EndpointProvider 
          // The EndpointProvider is read through AppProvidersModule, not through
          // EnvironmentModule.
          return (T) app.di.EnvironmentFactory.proxyProvideEnvironment(singletonCImpl.appModule);

          case 10: // ScannerRepository 
          // Plain constructor; module replacement in the Builder does not affect it.
          return (T) new ScannerRepository();

          case 11: // de.torvonia.common.core.android.coroutines.DispatcherProvider 
          // Shared by the two personal details presenters.
          return (T) app.di.CoroutineDispatcherFactory.proxyProvideCoroutineDispatchers(singletonCImpl.domainModule);

          case 12: // BundleUpdateCoordinator 
          // BundleUpdateCoordinator (12) needs NetworkStatus (13). This works whichever provider
          // initialize() assigned first, because nothing is built until get().
          return (T) new BundleUpdateCoordinator(singletonCImpl.rxSchedulersProvider.get(), app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule), singletonCImpl.networkStatusProvider.get());

          case 13: // de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi 
          // NetworkStatusApi is needed by ids 12, 18 and both launch flow managers; caching it
          // keeps them on one object.
          return (T) app.di.NetworkStatusFactory.provideNetworkStatus(singletonCImpl.appModule);

          case 14: // de.torvonia.common.domain.navigation.NavigationHandler 
          // Depends on the main Navigator (4), so its first get() may build the Navigator and
          // AppNavigator chain.
          return (T) app.di.NavigationFactory.proxyProvideNavigator(singletonCImpl.domainModule, singletonCImpl.mainNavigatorProvider.get());

          case 15: // de.torvonia.amg.base.core.domain.CompletableProvider 
          return (T) app.di.DomainServiceFactory.provideDomainService(singletonCImpl.domainModule);

          case 16: // BundleCustomizer 
          // Module-provided BundleCustomizer; InsuranceSelectionViewModel is its only consumer
          // here.
          return (T) app.di.BundleCustomizerFactory.proxyProvideJalsaRia(singletonCImpl.appModule);

          case 17: // de.torvonia.amg.base.core.domain.ErrorHandler 
          // The domain ErrorHandler wraps the app's ErrorHandler, which needs NetworkStatus and the
          // main Navigator. Its first get() can therefore create the whole Navigator and
          // AppNavigator chain.
          return (T) app.di.DomainErrorHandlerFactory.provideDomainErrorHandler(singletonCImpl.uiModule, singletonCImpl.errorHandlerProvider.get());

          case 18: // de.torvonia.amg.errorhandling.ErrorHandler 
          // Reads NetworkStatus (13) and the main Navigator (4); its first get() can therefore
          // also build Navigator 4 and AppNavigator 5.
          return (T) new de.torvonia.amg.errorhandling.ErrorHandler(singletonCImpl.networkStatusProvider.get(), singletonCImpl.mainNavigatorProvider.get());

          case 19: // RegistrationConfirmationRepository 
          // Plain constructor; the same object goes to both launch flow managers.
          return (T) new RegistrationConfirmationRepository();

          case 20: // de.torvonia.common.core.ModuleDescriptor 
          return (T) app.di.CommonCoreFactory.provideCommonCore(singletonCImpl.appModule);

          case 21: // InsuranceRepository 
          // Plain constructor shared by registration, the password-forgotten user data input and
          // RegistrationInsuranceViewModel.
          return (T) new InsuranceRepository();

          case 22: // DeviceActivationRepository 
          return (T) new DeviceActivationRepository();

          case 23: // AdditionalValidationFieldRepository 
          return (T) new AdditionalValidationFieldRepository();

          case 24: // UserActivationRepository 
          return (T) new UserActivationRepository();

          case 25: // WelreniaRepository 
          // Several repositories come from AppModule, app.di.DomainProvidersModule or BundlesModule methods
          // instead of plain constructors. Replacing the module in the Builder changes what every
          // consumer receives.
          return (T) app.di.WelreniaRepositoryFactory.proxyProvideWelreniaRepository(singletonCImpl.appModule);

          case 26: // CertificatesRepository 
          // Taken from DomainProvidersModule, unlike the two AppProvidersModule repositories
          // around it.
          return (T) app.di.CertificatesRepositoryFactory.proxyProvideCertificatesRepository(singletonCImpl.domainModule);

          case 27: // CountryRepository 
          return (T) app.di.CountryRepositoryFactory.proxyProvideCountryRepository(singletonCImpl.appModule);

          case 28: // CertificateUsageCustomizingRepository 
          return (T) new CertificateUsageCustomizingRepository();

          case 29: // ChangePasswordTanRepository 
          return (T) new ChangePasswordTanRepository();

          case 30: // ForgetPasswordRepository 
          return (T) new ForgetPasswordRepository();

          case 31: // BankConnectionRepository 
          return (T) new BankConnectionRepository();

          case 32: // MyDataFamilyWelreniaRepository 
          return (T) new MyDataFamilyWelreniaRepository();

          case 33: // ChangeAddressRepository 
          return (T) new ChangeAddressRepository();

          case 34: // ChangeCommunicationRepository 
          return (T) new ChangeCommunicationRepository();

          case 35: // NotificationRepository 
          // NotificationRepository is module-provided; the communication change presenter receives
          // it.
          return (T) app.di.NotificationRepositoryFactory.provideNotificationRepository(singletonCImpl.appModule);

          case 36: // ReasonForNameChangeRepository 
          return (T) new ReasonForNameChangeRepository();

          case 37: // NameAdditionsRepository 
          return (T) new NameAdditionsRepository();

          case 38: // ValidFileTypeRepository 
          return (T) new ValidFileTypeRepository();

          case 39: // ValidUploadSizeRepository 
          // Upload size rules come from AppProvidersModule, while file types (38) use a plain
          // constructor.
          return (T) app.di.ValidUploadSizeRepositoryFactory.provideValidUploadSizeRepository(singletonCImpl.appModule);

          case 40: // de.torvonia.common.features.scannercore.ScannerCore 
          return (T) app.di.ScannerCoreFactory.provideScannerCore(singletonCImpl.appModule);

          case 41: // ChangeNameRepository 
          return (T) new ChangeNameRepository();

          case 42: // RegistrationPreValidationRepository 
          return (T) new RegistrationPreValidationRepository();

          case 43: // RegistrationNewUewegRepository 
          return (T) new RegistrationNewUewegRepository();

          case 44: // CountryCodesRepository 
          return (T) new CountryCodesRepository();

          case 45: // RegistrationConfirmUewegRepository 
          return (T) new RegistrationConfirmUewegRepository();

          case 46: // RegistrationRequestRepository 
          return (T) new RegistrationRequestRepository();

          case 47: // ContactPersonRepository 
          return (T) new ContactPersonRepository();

          case 48: // CopaymentExemptionRepository 
          return (T) new CopaymentExemptionRepository();

          case 49: // app.consent.ConsentPreferences 
          // Second ConsentPreferences built from the same SharedPreferences and Moshi as id 1. It
          // has its own DoubleCheck, so getAnalyticsTracker() and jalsaRiaStoreProvider.get()
          // return two distinct objects over one SharedPreferences.
          return (T) new app.consent.ConsentPreferences(singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.moshiProvider.get());

          case 50: // de.torvonia.amg.biometric.BiometricPreferences 
          // Proxy for AppProvidersModule; only the unlock-package view model (id 13) consumes it.
          return (T) app.di.BiometricHandlerFactory.proxyProvideBiometricService(singletonCImpl.appModule);

          case 51: // AdditionalCheckPasswordRepository 
          return (T) new AdditionalCheckPasswordRepository();

          case 52: // RegistrationRegexRepository 
          // Regex repository from DomainProvidersModule; only RegistrationInsuranceViewModel reads
          // it.
          return (T) app.di.RegistrationRegexRepositoryFactory.provideRegistrationRegexRepository(singletonCImpl.domainModule);

          case 53: // SelbeTroRepository 
          return (T) new SelbeTroRepository();

          case 54: // SelbeTroFileRepository 
          return (T) new SelbeTroFileRepository();

          case 55: // DeleteSelbeTroRepository 
          return (T) new DeleteSelbeTroRepository();

          case 56: // SelbeTroCustomizingRepository 
          return (T) new SelbeTroCustomizingRepository();

          case 57: // de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy 
          // AppRatingPolicy from DomainProvidersModule; SelbeTroViewModel is its consumer here.
          return (T) app.di.JalsaRiaUseCaseFactory.proxyProvideBaseUseCase(singletonCImpl.domainModule);

          case 58: // RegistrationIdentificationMethodRepository 
          return (T) new RegistrationIdentificationMethodRepository();

          case 59: // RegistrationWebIdUrlRepository 
          return (T) new RegistrationWebIdUrlRepository();

          case 60: // de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager 
          // Same expression as getBundleCustomizer(); because this provider has no DoubleCheck,
          // every call reaches the module again.
          return (T) app.di.JalsaRiaFactory.proxyProvideJalsaRiaConfig(singletonCImpl.appModule);

          case 61: // de.torvonia.amg.libraries.jalsaria.AppVersionChecker 
          // The only binding here that reads bundlesModule; the AppVersionChecker it returns feeds
          // both launch flow managers and both unlock view models.
          return (T) app.jalsaria.BundleCustomizationModule_ProvideBundleCustomizerFactory.provideBundleCustomizer(singletonCImpl.bundlesModule);

          case 62: // de.torvonia.amg.biometric.BiometricAvailabilityChecker 
          // The availability checker is shared by LoginViewModel and both unlock view models.
          return (T) app.di.BiometricFactory.proxyProvideBiometricManager(singletonCImpl.domainModule);

          case 63: // de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository 
          // WebLinkRepository from AppProvidersModule; MembershipViewModel receives it.
          return (T) app.di.WebLinkRepositoryFactory.provideWebLinkRepository(singletonCImpl.appModule);

          // Reached only if a provider was created with an id outside 0 to 63.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
