/*
 * Builds the Koin module list for this feature: one local module declares view model factories and
 * a single rooting checker, and the array then adds modules from other features and libraries.
 * Every get<T>() below is resolved only when its definition is first instantiated, against all
 * modules loaded together, so the whole array must be started as one set.
 */
package de.torvonia.amg.more.di

import analytics.AnalyticsEventSink
import analytics.core.AnalyticsManager
import de.torvonia.amg.base.core.domain.usecase.RetryCounter
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.di.biometricModules
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.maintenance.createModule
import de.torvonia.amg.more.html.HtmlViewModel
import de.torvonia.amg.more.html.MoreSection
import de.torvonia.amg.more.settings.crashreport.viewmodel.CrashReportViewModel
import de.torvonia.amg.more.settings.deleteaccount.viewmodel.DeleteAccountViewModel
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordViewModel
import de.torvonia.amg.repositories.selfservice.ChangePasswordRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.NotificationRepository
import de.torvonia.amg.repositories.shared.FeedbackRepository
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.core.android.utils.shell.RuntimeCommandExecutor
import de.torvonia.common.core.android.utils.shell.ShellUseCase
import de.torvonia.common.security.rooting.RootingChecker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * A new array is built on each call; the spread entries flatten other Array<Module> results, while
 * the last three calls each add one module element.
 */
fun modules(): Array<Module> =
    arrayOf(
        module {
            // Koin's viewModel definitions produce instances bound to an Android ViewModel owner,
            // so each screen scope gets its own view model rather than a shared one.
            viewModel {
                HtmlViewModel(
                    bundleManager = get<InsuranceBundleManager>(),
                    htmlViewContentElement = get<MoreSection>()
                )
            }
            viewModel { CrashReportViewModel(analyticsManager = get<AnalyticsManager>(), useCase = get<AnalyticsEventSink>()) }
            viewModel {
                DeleteAccountViewModel(
                    dispatchers = get<DispatcherProvider>(),
                    feedbackRepository = get<FeedbackRepository>(),
                    welreniaRepository = get<WelreniaRepository>(),
                    notificationRepository = get<NotificationRepository>()
                )
            }

            // Both this and DeleteAccountViewModel draw the same DispatcherProvider type from the
            // graph.
            viewModel {
                ChangePasswordViewModel(
                    bundleManager = get<InsuranceBundleManager>(),
                    welreniaRepository = get<WelreniaRepository>(),
                    changePasswordRepository = get<ChangePasswordRepository>(),
                    biometricStateManager = get<BiometricAvailabilityChecker>(),
                    dispatchers = get<DispatcherProvider>(),
                    changePasswordCounterUseCase = get<RetryCounter>()
                )
            }
            // A single is created lazily on first request and then reused; RuntimeCommandExecutor
            // is constructed inline, so only SchedulerProvider comes from the graph and can be
            // swapped through Koin.
            single { RootingChecker.create(ShellUseCase.create(RuntimeCommandExecutor(), get<SchedulerProvider>())) }
        },
        *de.torvonia.amg.libraries.jalsaria.di.modules(),
        *de.torvonia.amg.repositories.di.repositoryModules(),
        *biometricModules(),
        userAuthModule(),
        createModule(),
        createSecondFactorAuthModule()
    )
