/*
 * Builds the Koin dependency setup for the onboarding flow. install adds the step list, the step
 * view models and the flow runner to a module. onboardingFlowModules wraps that module with the
 * core, user-auth, repository, biometric, second-factor, jalsaRia and maintenance modules in one
 * array.
 */
package de.torvonia.amg.onboardingflow.common.koin

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.biometric.di.biometricModules
import de.torvonia.amg.libraries.jalsaria.di.modules as jalsaRiaModules
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.maintenance.createModule as maintenanceModule
import de.torvonia.amg.onboardingflow.OnboardingFlowRunner
import de.torvonia.amg.onboardingflow.OnboardingFlowViewModel
import de.torvonia.amg.onboardingflow.orderedSteps
import de.torvonia.amg.onboardingflow.steps.checkappversion.CheckAppVersionViewModel
import de.torvonia.amg.onboardingflow.steps.checkmaintenance.CheckMaintenanceViewModel
import de.torvonia.amg.onboardingflow.steps.checkpermission.CheckPermissionViewModel
import de.torvonia.amg.onboardingflow.steps.login.LoginViewModel
import de.torvonia.amg.onboardingflow.steps.selectinsurance.SelectionViewModel
import de.torvonia.amg.onboardingflow.steps.termsandconditions.TermsAndConditionsViewModel
import de.torvonia.amg.onboardingflow.steps.updatebundles.UpdateBundlesViewModel
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * As an extension on Module, this adds its definitions to whichever module calls it;
 * onboardingFlowModules calls it inside module { }.
 */
fun Module.install() {
    defineOnboardingViewModels()
}

/**
 * The constructor-reference DSL resolves each constructor parameter with get(), so every parameter
 * type here must be defined somewhere in the onboardingFlowModules array, or resolution fails.
 */
private fun Module.defineOnboardingViewModels() {
    // Inside the lambda, this is the Koin scope, so orderedSteps can resolve its
    // dependencies from it. As a single, the step list is built once and shared by every consumer.
    single { orderedSteps() }
    viewModelOf(::UpdateBundlesViewModel)
    viewModelOf(::OnboardingFlowViewModel)
    viewModelOf(::LoginViewModel)
    viewModelOf(::CheckAppVersionViewModel)
    viewModelOf(::TermsAndConditionsViewModel)
    viewModelOf(::CheckMaintenanceViewModel)
    viewModelOf(::CheckPermissionViewModel)
    viewModelOf(::SelectionViewModel)
    // The runner is a single shared instance, while each view model above is created per
    // ViewModelStoreOwner.
    singleOf(::OnboardingFlowRunner)
}

/**
 * The spread operator flattens the module arrays returned by repositoryModules, biometricModules
 * and jalsaRiaModules into this one flat array.
 */
fun onboardingFlowModules(): Array<Module> = arrayOf(
    module { install() },
    createCoreModule(),
    userAuthModule(),
    *repositoryModules(),
    *biometricModules(),
    createSecondFactorAuthModule(),
    *jalsaRiaModules(),
    maintenanceModule(),
)
