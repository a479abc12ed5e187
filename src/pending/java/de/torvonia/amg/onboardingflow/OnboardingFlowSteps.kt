package de.torvonia.amg.onboardingflow

import app.consent.ConsentPreferences
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.onboardingflow.steps.CloseActivityStep
import de.torvonia.amg.onboardingflow.steps.CorrectInsuranceStep
import de.torvonia.amg.onboardingflow.steps.InitializeSelriraStep
import de.torvonia.amg.onboardingflow.steps.LoadInitialDataStep
import de.torvonia.amg.onboardingflow.steps.NoOpStep
import de.torvonia.amg.onboardingflow.steps.SkipStep
import de.torvonia.amg.onboardingflow.steps.activatedevice.ActivateDeviceStep
import de.torvonia.amg.onboardingflow.steps.checkappversion.CheckAppVersionStep
import de.torvonia.amg.onboardingflow.steps.checkmaintenance.CheckMaintenanceStep
import de.torvonia.amg.onboardingflow.steps.checkpermission.CheckPermissionStep
import de.torvonia.amg.onboardingflow.steps.login.LoginUserStep
import de.torvonia.amg.onboardingflow.steps.selectinsurance.SelectInsuranceStep
import de.torvonia.amg.onboardingflow.steps.termsandconditions.ShowTermsAndConditionsStep
import de.torvonia.amg.onboardingflow.steps.unlockapp.UnlockAppStepHandler
import de.torvonia.amg.onboardingflow.steps.updatebundles.UpdateBundlesStep
import org.koin.core.scope.Scope

/**
 * Builds the onboarding steps as a list whose order is the order written here, so the
 * insurance-specific privacy policy and terms come only after insurance selection, login, unlock
 * and CorrectInsuranceStep, and InitializeSelriraStep comes before ActivateDeviceStep. Each step is
 * a suspend function taking the activity, the view model state and the current flow state, and it
 * returns an OnboardingFlowState. Constructor dependencies are resolved from this
 * Koin scope once, when the list is built. The get() calls inside the terms lambdas resolve each
 * time a lambda runs. The two privacy-policy providers call blockingGet(), which blocks the
 * calling thread until the load completes. The two terms providers use getRootTermsAndConditions()
 * and getInsuranceTermsAndConditions() directly. Each setAcceptedTerms reads the stored value
 * first and stores it combined with the new one via +, rather than overwriting it.
 */
fun Scope.orderedSteps(): List<suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState> =
    listOf(
        // Update verfügbare Bundles
        UpdateBundlesStep(
            networkStatusApi = get(),
            insuranceBundleManager = get(),
            dispatcherProvider = get(),
        ),

        // Versionscheck
        CheckAppVersionStep(
            appVersionChecker = get(),
            insuranceBundleManager = get(),
        ),

        // Root: Datenschutzbestimmungen
        ShowTermsAndConditionsStep(
            identifier = "root privacy policy",
            termsProvider = {
                get<InsuranceBundleManager>().loadRootTermsAndConditions().blockingGet()
            },
            getAcceptedTermSuppiler = { get<ConsentPreferences>().getRootPrivacyPolicy() },
            setAcceptedTerms = {
                val consentKey = get<ConsentPreferences>().getRootPrivacyPolicy()
                get<ConsentPreferences>().setRootPrivacyPolicy(consentKey + it)
            },
        ),

        // Root: Geschäftsbedingungen
        ShowTermsAndConditionsStep(
            identifier = "root terms and conditions",
            termsProvider = { get<InsuranceBundleManager>().getRootTermsAndConditions() },
            getAcceptedTermSuppiler = { get<ConsentPreferences>().getAcceptedRootTerms() },
            setAcceptedTerms = {
                val consentKey = get<ConsentPreferences>().getAcceptedRootTerms()
                get<ConsentPreferences>().setAcceptedRootTerms(consentKey + it)
            },

            ),

        NoOpStep(),

        // Krankenversicherungsauswahl
        SelectInsuranceStep(
            consentPreferences = get(),
            insuranceBundleManager = get(),
            appPreferences = get(),
            errorHandler = get(),
        ),

        // Prüfe ob Wartungsmodus aktiv
        CheckMaintenanceStep(maintenanceWindowService = get()),

        // Checke Permissions
        CheckPermissionStep(appEnvironmentApi = get()),

        // Login, Gerätefreischaltung
        LoginUserStep(
            userSession = get(),
            navigator = get(),
            insuranceBundleManager = get(),
        ),

        UnlockAppStepHandler(userSession = get()),

        CorrectInsuranceStep(
            asiservService = get(),
            authSession = get(),
            insuranceBundleManager = get(),
        ),

        // Versicherungsspezifische Datenschutzbestimmungen
        ShowTermsAndConditionsStep(
            identifier = "insurance privacy policy",
            termsProvider = {
                get<InsuranceBundleManager>().loadInsuranceTermsAndConditions().blockingGet()
            },
            getAcceptedTermSuppiler = { get<ConsentPreferences>().getAcceptedDataProtection() },
            setAcceptedTerms = {
                val consentKey = get<ConsentPreferences>().getAcceptedDataProtection()
                get<ConsentPreferences>().setAcceptedDataProtection(consentKey + it)
            },

            ),

        // Versicherungsspezifische Geschäftsbedingungen
        ShowTermsAndConditionsStep(
            identifier = "insurance terms and conditions",
            termsProvider = { get<InsuranceBundleManager>().getInsuranceTermsAndConditions() },
            getAcceptedTermSuppiler = { get<ConsentPreferences>().getAcceptedInsuranceTerms() },
            setAcceptedTerms = {
                val consentKey = get<ConsentPreferences>().getAcceptedInsuranceTerms()
                get<ConsentPreferences>().setAcceptedInsuranceTerms(consentKey + it)
            },

            ),

        // Selrira-Inititalisierung
        InitializeSelriraStep(
            dispatcherProvider = get(),
            selriraService = get(),
            authSession = get(),
            appPreferences = get(),
        ),

        SkipStep(),

        ActivateDeviceStep(
            authSession = get(),
            selriraService = get(),
            postLoginStatusRepository = get(),
            deviceActivationRepository = get(),
            loadingNavigator = get(),
            secondFactorPinManager = get(),
            appPreferences = get(),
            insuranceBundleManager = get(),
        ),

        LoadInitialDataStep(
            completablesProvider = get(),
            dispatcherProvider = get(),
        ),

        CloseActivityStep(navigator = get())
    )
