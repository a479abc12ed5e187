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
            networkStatusManager = get(),
            bundleManager = get(),
            dispatchers = get(),
        ),

        // Versionscheck
        CheckAppVersionStep(
            isAppUpdateNecessary = get(),
            bundleManager = get(),
        ),

        // Root: Datenschutzbestimmungen
        ShowTermsAndConditionsStep(
            debugName = "root privacy policy",
            getActualTermsAndConditions = {
                get<InsuranceBundleManager>().loadRootTermsAndConditions().blockingGet()
            },
            getAcceptedTermsAndConditions = { get<ConsentPreferences>().getRootPrivacyPolicy() },
            acceptTermsAndConditions = {
                val consentKey = get<ConsentPreferences>().getRootPrivacyPolicy()
                get<ConsentPreferences>().setRootPrivacyPolicy(consentKey + it)
            },
        ),

        // Root: Geschäftsbedingungen
        ShowTermsAndConditionsStep(
            debugName = "root terms and conditions",
            getActualTermsAndConditions = { get<InsuranceBundleManager>().getRootTermsAndConditions() },
            getAcceptedTermsAndConditions = { get<ConsentPreferences>().getAcceptedRootTerms() },
            acceptTermsAndConditions = {
                val consentKey = get<ConsentPreferences>().getAcceptedRootTerms()
                get<ConsentPreferences>().setAcceptedRootTerms(consentKey + it)
            },

            ),

        NoOpStep(),

        // Krankenversicherungsauswahl
        SelectInsuranceStep(
            bundlePreferences = get(),
            bundleManager = get(),
            commonPreferences = get(),
            errorDelegate = get(),
        ),

        // Prüfe ob Wartungsmodus aktiv
        CheckMaintenanceStep(maintenanceHandler = get()),

        // Checke Permissions
        CheckPermissionStep(environment = get()),

        // Login, Gerätefreischaltung
        LoginUserStep(
            userAuthStateManager = get(),
            mainNavigator = get(),
            bundleManager = get(),
        ),

        UnlockAppStepHandler(userAuthStateManager = get()),

        CorrectInsuranceStep(
            postLoginStatusRepository = get(),
            userAuthService = get(),
            bundleManager = get(),
        ),

        // Versicherungsspezifische Datenschutzbestimmungen
        ShowTermsAndConditionsStep(
            debugName = "insurance privacy policy",
            getActualTermsAndConditions = {
                get<InsuranceBundleManager>().loadInsuranceTermsAndConditions().blockingGet()
            },
            getAcceptedTermsAndConditions = { get<ConsentPreferences>().getAcceptedDataProtection() },
            acceptTermsAndConditions = {
                val consentKey = get<ConsentPreferences>().getAcceptedDataProtection()
                get<ConsentPreferences>().setAcceptedDataProtection(consentKey + it)
            },

            ),

        // Versicherungsspezifische Geschäftsbedingungen
        ShowTermsAndConditionsStep(
            debugName = "insurance terms and conditions",
            getActualTermsAndConditions = { get<InsuranceBundleManager>().getInsuranceTermsAndConditions() },
            getAcceptedTermsAndConditions = { get<ConsentPreferences>().getAcceptedInsuranceTerms() },
            acceptTermsAndConditions = {
                val consentKey = get<ConsentPreferences>().getAcceptedInsuranceTerms()
                get<ConsentPreferences>().setAcceptedInsuranceTerms(consentKey + it)
            },

            ),

        // Selrira-Inititalisierung
        InitializeSelriraStep(
            dispatchers = get(),
            selriraManager = get(),
            userAuthService = get(),
            commonPreferences = get(),
        ),

        SkipStep(),

        ActivateDeviceStep(
            userAuthService = get(),
            selriraManager = get(),
            postLoginStatusRepository = get(),
            deviceActivationRepository = get(),
            securityHandling = get(),
            secondFactorAuthManager = get(),
            commonPreferences = get(),
            bundleManager = get(),
        ),

        LoadInitialDataStep(
            initialData = get(),
            dispatchers = get(),
        ),

        CloseActivityStep(mainNavigator = get())
    )
