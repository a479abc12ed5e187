/*
 * Defines the Dagger component tree: SingletonComponent is the root @Component, with seven nested
 * subcomponents below it. A parent links to a child by listing a builder module whose
 * subcomponents value names that child and whose @Binds method exposes the child's Builder as
 * Hilt's generic builder type. The tree runs from SingletonComponent to ActivityRetainedComponent
 * and ServiceComponent, from ActivityRetainedComponent to ActivityComponent and
 * ViewModelComponent, from ActivityComponent to FragmentComponent and ViewComponent, and from
 * FragmentComponent to ViewWithFragmentComponent. A child sees its ancestors' bindings, and the
 * interfaces a component implements decide which injection and entry-point methods its generated
 * class offers.
 */
package de.torvonia.amg;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentToOgsFragmentInjector;
import de.torvonia.amg.activationflow.deviceactivation.DeviceCodeSentViaMailFragmentInjector;
import de.torvonia.amg.activationflow.useractivation.UserCodeSentByLetterFragmentComponent;
import de.torvonia.amg.base.core.dialogs.SslErrorDialogFragmentInjector;
import de.torvonia.amg.certificates.membership.MembershipPeriodSelectionFragmentComponent;
import de.torvonia.amg.feature.passwordforgotten.report.UserDataInputFragmentInjector;
import de.torvonia.amg.mydata.MyDataChangeSuccessFragmentInjector;
import de.torvonia.amg.mydata.MyDataFamilyWelreniaFragmentInjector;
import de.torvonia.amg.mydata.MyDataWelreniaDataFragmentInjector;
import de.torvonia.amg.mydata.MyDataPersonalDataFragmentInjector;

import app.di.AppProvidersModule;
import app.di.DomainProvidersModule;
import app.di.NavigationProvidersModule;

/** Component hierarchy of the application and the modules binding the subcomponent builders. */
public final class HiltComponents {

  /**
   * The private constructor keeps the class from being instantiated; it only holds the nested
   * component types and modules.
   */
  private HiltComponents() {}

  /**
   * Leaf of the tree. FragmentComponent lists ViewWithFragmentComponentBuilderModule, which names
   * this class in its subcomponents value. It carries the same @ViewScoped annotation as ViewComponent but
   * sits one level lower, under FragmentComponent.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentComponent implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {

    /**
     * Bound to dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder in ViewWithFragmentComponentBuilderModule, so renaming or moving it means
     * changing that method's parameter too.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {}
  }

  @dagger.Subcomponent(modules = ViewWithFragmentComponentBuilderModule.class)
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent,
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationConfirmationFragmentInjector,
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationErrorFragmentInjector,
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationFragmentComponent,
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationRequestFragmentComponent,
      de.torvonia.amg.activationflow.deviceactivation.DeviceActivationTooManyRetryDialogComponent,
      DeviceCodeSentToOgsFragmentInjector,
      DeviceCodeSentViaMailFragmentInjector,
      de.torvonia.amg.activationflow.securityquestion.SecurityQuestionFragmentComponent,
      de.torvonia.amg.activationflow.useractivation.UserActivationFragmentComponent,
      de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputFragmentComponent,
      de.torvonia.amg.activationflow.useractivation.UserAdditionalInputFragmentComponent,
      UserCodeSentByLetterFragmentComponent,
      de.torvonia.amg.activationflow.videoident.VideoIdentFragmentComponent,
      SslErrorDialogFragmentInjector,
      de.torvonia.amg.base.core.fragment.ResultScreenFragmentInjector,
      de.torvonia.amg.certificates.CertificatesSuccessFragmentInjector,
      de.torvonia.amg.certificates.membership.MembershipAddressFragmentComponent,
      de.torvonia.amg.certificates.membership.MembershipCurrentPeriodFragmentComponent,
      de.torvonia.amg.certificates.membership.MembershipDifferentAddressFragmentComponent,
      MembershipPeriodSelectionFragmentComponent,
      de.torvonia.amg.certificates.studentassistance.StudentAssistanceComponent,
      de.torvonia.amg.certificates.taxoffice.TaxOfficeComponent,
      de.torvonia.amg.contact.ContactComponent,
      de.torvonia.amg.contact.ContactFormComponent,
      de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportFragmentInjector,
      de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenNewPasswordFragmentComponent,
      de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenPersonalDataValidationFragmentComponent,
      de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenSuccessFragmentComponent,
      de.torvonia.amg.feature.passwordforgotten.report.CodeDeliveryFragmentInjector,
      de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenFragmentInjector,
      de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionFragmentInjector,
      UserDataInputFragmentInjector,
      de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionFragmentInjector,
      de.torvonia.amg.features.analytics.crashreport.CrashReportFragmentInjector,
      de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionFragmentEntryPoint,
      de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragmentComponent,
      de.torvonia.amg.library.tutorialslider.TutorialSliderInjector,
      de.torvonia.amg.library.tutorialslider.TutorialPagerInjector,
      de.torvonia.amg.login.linkconfirm.LinkConfirmDialogInjector,
      de.torvonia.amg.login.login.LoginFragmentInjector,
      de.torvonia.amg.mailboxui.details.MessageDetailsFragmentComponent,
      de.torvonia.amg.mailboxui.main.MailboxMainFragmentComponent,
      de.torvonia.amg.maintenance.MaintenanceDialogComponent,
      de.torvonia.amg.mydata.MyDataBankConnectionFragmentInjector,
      MyDataChangeSuccessFragmentInjector,
      MyDataFamilyWelreniaFragmentInjector,
      MyDataWelreniaDataFragmentInjector,
      MyDataPersonalDataFragmentInjector,
      de.torvonia.amg.mydata.address.MyDataAddressFragmentComponent,
      de.torvonia.amg.mydata.address.SubmitChangeAddressFragmentComponent,
      de.torvonia.amg.mydata.address.SuggestionChangeAddressFragmentComponent,
      de.torvonia.amg.mydata.contact.MyDataContactFragmentInjector,
      de.torvonia.amg.mydata.contact.SubmitChangeCommunicationDetailsFragmentInjector,
      de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionFragmentInjector,
      de.torvonia.amg.mydata.mainlist.MainListInjector,
      de.torvonia.amg.mydata.membership.MembershipInjector,
      de.torvonia.amg.mydata.personaldetails.ChangePersonalDetailsInjector,
      de.torvonia.amg.mydata.personaldetails.SubmitChangePersonalDetailsInjector,
      de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockAppFragmentComponent,
      de.torvonia.amg.phonepermission.PhonePermissionFragmentInjector,
      de.torvonia.amg.registration.RegistrationFragmentInjector,
      de.torvonia.amg.registration.flow.consent.RegistrationConsentFragmentComponent,
      de.torvonia.amg.registration.flow.input.RegistrationInputFragmentComponent,
      de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceFragmentComponent,
      de.torvonia.amg.registration.flow.method.RegistrationMethodFragmentComponent,
      de.torvonia.amg.registration.flow.password.RegistrationPasswordFragmentComponent,
      de.torvonia.amg.registration.flow.phone.RegistrationPhoneInputFragmentComponent,
      de.torvonia.amg.registration.flow.phonecode.PhoneCodeFragmentComponent,
      de.torvonia.amg.registration.flow.success.MailConfirmFragmentComponent,
      de.torvonia.amg.registration.flow.terms.TermsFragmentComponent,
      de.torvonia.amg.selbetro.SelbeTroFragmentComponent,
      de.torvonia.amg.studentcertificate.universityinput.UniversityInputEntryPoint,
      de.torvonia.amg.unlock.UnlockFragmentEntryPoint {

    // Bound to dagger.hilt.android.internal.builders.FragmentComponentBuilder in FragmentComponentBuilderModule.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {}
  }

  /**
   * Child of ActivityComponent through ViewComponentBuilderModule. With no modules of its own it
   * offers only bindings inherited from ActivityComponent, ActivityRetainedComponent and
   * SingletonComponent, whereas ViewWithFragmentComponent also inherits FragmentComponent's. It
   * implements no injector interfaces, so no view class gets a typed injection method here.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {

    /**
     * Bound to dagger.hilt.android.internal.builders.ViewComponentBuilder in ViewComponentBuilderModule.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {}
  }

  /**
   * Child of ActivityRetainedComponent through ViewModelComponentBuilderModule. Each feature
   * view-model binding module here has a key module from the same enclosing class on
   * ActivityRetainedComponent, and both lists cover the same fifteen features.
   */
  @dagger.Subcomponent(modules = {
      de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportModule.CodeSupportViewModelBindingModule.class,
      de.torvonia.amg.contact.viewmodel.ContactDialogViewModelHiltModule.ContactDialogViewModelBindingModule.class,
      de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModelHiltModule.ContactNotEnabledViewModelBindingModule.class,
      de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModelHiltModules.BindsModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModelModule.ViewModelBindsModule.class,
      de.torvonia.amg.login.login.LoginViewModelModule.LoginViewModelBindingModule.class,
      de.torvonia.amg.maintenance.MaintenanceViewModelModule.MaintenanceViewModelBindingModule.class,
      de.torvonia.amg.mydata.membership.MembershipViewModelModule.MembershipViewModelBinding.class,
      de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionModule.PasswordForgottenSelectionViewModelBindingModule.class,
      de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModelHiltModules.ViewModelBindingModule.class,
      de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModelHiltModules.ViewModelBindingModule.class,
      de.torvonia.amg.selbetro.viewmodel.SelbeTroViewModelHiltModules.ViewModelBindingModule.class,
      de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModelModule.UnlockViewModelBindingModule.class,
      de.torvonia.amg.unlock.UnlockViewModelHiltModule.UnlockViewModelBinding.class,
      de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModelModule.VideoIdentStarterViewModelBindingModule.class})
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
      dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      dagger.hilt.internal.GeneratedComponent {

    // Bound to dagger.hilt.android.internal.builders.ViewModelComponentBuilder in ViewModelComponentBuilderModule.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {}
  }

  /**
   * Child of ActivityRetainedComponent through ActivityComponentBuilderModule, and parent of
   * FragmentComponent and ViewComponent through the two builder modules in its list. Bindings from
   * PhonePermissionModule and NavigatorModule live here, so fragments and views below can use
   * them, but ViewModelComponent, a sibling under ActivityRetainedComponent, cannot. As with
   * FragmentComponent, each activity's injector, component or entry-point interface must stay in
   * the implements list for its methods to be generated.
   */
  @dagger.Subcomponent(modules = {phonepermission.PhonePermissionModule.class, FragmentComponentBuilderModule.class,
      ViewComponentBuilderModule.class, dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class, app.navigation.di.NavigatorModule.class})
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
      dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      dagger.hilt.internal.GeneratedComponent,
      de.torvonia.amg.activationflow.ActivationFlowActivityInjector,
      de.torvonia.amg.certificates.CertificatesActivityInjector,
      de.torvonia.amg.dashboard.DashboardActivityGeneratedInjector,
      de.torvonia.amg.di.koin.MailboxUiEntryPoint,
      de.torvonia.amg.documentscanner.DocumentScannerActivityGeneratedInjector,
      de.torvonia.amg.feature.passwordforgotten.PasswordForgottenActivityInjector,
      de.torvonia.amg.launchflow.LaunchFlowActivityInjector,
      de.torvonia.amg.login.LoginActivityInjector,
      de.torvonia.amg.mailboxui.MailboxActivityComponent,
      de.torvonia.amg.mydata.MyDataActivityInjector,
      de.torvonia.amg.mydata.changeable.DataChangeActivityInjector,
      de.torvonia.amg.onboardingflow.OnboardingFlowActivityComponent,
      de.torvonia.amg.pregnancycompanion.PregnancyCompanionActivityInjector,
      de.torvonia.amg.registration.RegistrationActivityInjector,
      de.torvonia.amg.selbetro.SelbeTroActivityComponent,
      de.torvonia.amg.splash.SplashActivityComponent,
      de.torvonia.amg.studentcertificate.StudentCertificateEntryPoint,
      de.torvonia.amg.unlock.UnlockActivityEntryPoint,
      de.torvonia.feature.healthcard.HealthCardInjector {

    // Bound to dagger.hilt.android.internal.builders.ActivityComponentBuilder in ActivityComponentBuilderModule.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {}
  }

  /**
   * Child of SingletonComponent through ActivityRetainedComponentBuilderModule, and parent of
   * ActivityComponent and ViewModelComponent. Its view-model key modules mirror the
   * binding modules on ViewModelComponent one for one.
   */
  @dagger.Subcomponent(modules = {ActivityComponentBuilderModule.class, ViewModelComponentBuilderModule.class,
      de.torvonia.amg.feature.passwordforgotten.codesupport.CodeSupportModule.CodeSupportViewModelKeyModule.class,
      de.torvonia.amg.contact.viewmodel.ContactDialogViewModelHiltModule.ContactDialogViewModelKeyModule.class,
      de.torvonia.amg.contact.viewmodel.ContactNotEnabledViewModelHiltModule.ContactNotEnabledViewModelKeyModule.class,
      de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModelHiltModules.KeyModule.class,
      app.launchflow.di.LaunchFlowModule.class,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModelModule.ViewModelKeyModule.class,
      de.torvonia.amg.login.login.LoginViewModelModule.LoginViewModelKeyModule.class,
      de.torvonia.amg.maintenance.MaintenanceViewModelModule.MaintenanceViewModelKeyModule.class,
      de.torvonia.amg.mydata.membership.MembershipViewModelModule.MembershipViewModelKeyModule.class,
      de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionModule.PasswordForgottenSelectionKeyModule.class,
      de.torvonia.amg.registration.flow.consent.RegistrationConsentViewModelHiltModules.ViewModelKeyModule.class,
      de.torvonia.amg.registration.flow.insurance.RegistrationInsuranceViewModelHiltModules.ViewModelKeyModule.class,
      de.torvonia.amg.selbetro.viewmodel.SelbeTroViewModelHiltModules.ViewModelKeyModule.class,
      de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockViewModelModule.UnlockViewModelKeyModule.class,
      de.torvonia.amg.unlock.UnlockViewModelHiltModule.UnlockViewModelKeyHolder.class,
      de.torvonia.amg.activationflow.videoident.VideoIdentStarterViewModelModule.VideoIdentStarterViewModelKeyModule.class})
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      dagger.hilt.internal.GeneratedComponent {

    // Bound to dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder in ActivityRetainedComponentBuilderModule.
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {}
  }

  /**
   * Child of SingletonComponent through ServiceComponentBuilderModule. It has no modules, no
   * children and no injector interfaces, so it sees only singleton bindings and nothing from the
   * activity branch.
   */
  @dagger.Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {

    /**
     * Bound to dagger.hilt.android.internal.builders.ServiceComponentBuilder in ServiceComponentBuilderModule.
     */
    @dagger.Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {}
  }

  @javax.inject.Singleton
  @dagger.Component(modules = {ActivityRetainedComponentBuilderModule.class, ServiceComponentBuilderModule.class,
      AppProvidersModule.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class, app.jalsaria.BundleCustomizationModule.class,
      de.torvonia.amg.odata.di.ServiceProvidersModule.class, DomainProvidersModule.class,
      de.torvonia.amg.feature.environment.di.EnvironmentModule.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      NavigationProvidersModule.class})
  public abstract static class SingletonComponent implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      dagger.hilt.internal.GeneratedComponent,
      de.torvonia.amg.AmgApplicationInjector,
      de.torvonia.amg.di.koin.CoreEntryPoint {}

  @dagger.Module(subcomponents = ViewWithFragmentComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewWithFragmentComponentBuilderModule {
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(ViewWithFragmentComponent.Builder builder);
  }

  /**
   * Listed by ActivityComponent, so FragmentComponent becomes its child and can use its bindings
   * and those above it. Listing the module on a different component would move FragmentComponent
   * under that one instead.
   */
  @dagger.Module(subcomponents = FragmentComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface FragmentComponentBuilderModule {
    /**
     * Maps Hilt's FragmentComponentBuilder to FragmentComponent.Builder. ActivityComponent also
     * implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, the interface
     * through which that manager asks for this builder.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder bindFragmentComponentBuilder(FragmentComponent.Builder builder);
  }

  /**
   * Also listed by ActivityComponent, which makes ViewComponent a second child of it beside
   * FragmentComponent.
   */
  @dagger.Module(subcomponents = ViewComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewComponentBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewComponent.Builder. ActivityComponent implements
     * ViewComponentManager.ViewComponentBuilderEntryPoint, through which the view manager requests
     * it.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewComponentBuilder bindViewComponentBuilder(ViewComponent.Builder builder);
  }

  /**
   * Listed by ActivityRetainedComponent, so ViewModelComponent sits beside ActivityComponent
   * rather than below it. View models therefore cannot use bindings that come only from
   * ActivityComponent's modules.
   */
  @dagger.Module(subcomponents = ViewModelComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ViewModelComponentBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelComponent.Builder, so the view-model factory
     * support wired through the HiltWrapper_HiltViewModelFactory modules gets the concrete builder
     * when it asks for Hilt's generic type.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelComponent.Builder builder);
  }

  /**
   * Listed by ActivityRetainedComponent, making ActivityComponent its child. As a result, the key
   * modules and LaunchFlowModule bindings on ActivityRetainedComponent are visible to the
   * activity, fragment and view components below.
   */
  @dagger.Module(subcomponents = ActivityComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ActivityComponentBuilderModule {
    /**
     * ActivityRetainedComponent implements
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint, the interface through which
     * that manager obtains this builder when an activity needs its component.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder bindActivityComponentBuilder(ActivityComponent.Builder builder);
  }

  /**
   * Listed by SingletonComponent beside ServiceComponentBuilderModule, so
   * ActivityRetainedComponent and ServiceComponent are siblings and cannot see each other's
   * bindings.
   */
  @dagger.Module(subcomponents = ActivityRetainedComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ActivityRetainedComponentBuilderModule {
    /**
     * SingletonComponent implements the ActivityRetainedComponentBuilderEntryPoint wrapper,
     * through which Hilt's retained-component manager obtains this builder.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(ActivityRetainedComponent.Builder builder);
  }

  /**
   * The second builder module on SingletonComponent; it makes ServiceComponent a direct child of
   * the root.
   */
  @dagger.Module(subcomponents = ServiceComponent.class)
  @dagger.hilt.migration.DisableInstallInCheck
  interface ServiceComponentBuilderModule {
    /**
     * SingletonComponent implements ServiceComponentManager.ServiceComponentBuilderEntryPoint, the
     * interface through which that manager requests this builder for a service.
     */
    @dagger.Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder bindServiceComponentBuilder(ServiceComponent.Builder builder);
  }
}
