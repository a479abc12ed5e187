/*
 * Assembles the Koin dependency graph for the document scanner: it gathers shared modules for
 * core, repositories, libraries, data, user auth and second-factor auth, then adds one inline
 * module with the feature's own bindings. Repositories and use cases are declared as singles, so
 * each is built on its first resolution and then reused. The view models and NavigationHandler are
 * factories, built anew on every request. Each definition pulls its dependencies by type through
 * get(), so a binding resolves only if some loaded module provides every type it asks for.
 */
package de.torvonia.amg.documentscanner.di

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.PreselectedScannerDocumentCategory
import de.torvonia.amg.documentscanner.data.di.getDataModules
import de.torvonia.amg.documentscanner.data.repository.ChildBrimeToRepository
import de.torvonia.amg.documentscanner.data.repository.BrimeToRepository
import de.torvonia.amg.documentscanner.screens.childsickreport.ChildBrimeToViewModel
import de.torvonia.amg.documentscanner.screens.brimeto.BrimeToViewModel
import de.torvonia.amg.documentscanner.usecases.GetDocumentCategories
import de.torvonia.amg.documentscanner.usecases.GetFamilyWelrenia
import de.torvonia.amg.documentscanner.usecases.GetWelrenia
import de.torvonia.amg.documentscanner.usecases.GetMaxUploadSize
import de.torvonia.amg.documentscanner.usecases.GetBrimeToForSelectedYear
import de.torvonia.amg.documentscanner.usecases.SendDocument
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.di.modules as libraryModules
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.ScannerFamilyWelreniaRepository
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.ui.compose.navigation.NavigationHandler
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each call builds a new array and calls every module factory function again, so callers get fresh
 * Module objects rather than a cached set.
 */
fun getModules(): Array<Module> {
    // The spread operator flattens the arrays returned by repositoryModules, libraryModules and
    // getDataModules into this one array, so the result is a flat Array<Module> mixing them with
    // the single modules listed here.
    return arrayOf(
        createCoreModule(),
        *repositoryModules(),
        *libraryModules(),
        *getDataModules(),
        userAuthModule(),
        createSecondFactorAuthModule(),
        module {
            // A single lives as long as the Koin application, so state kept in this repository is
            // shared by every GetFamilyWelrenia user.
            single { ScannerFamilyWelreniaRepository() }
            // The lambda runs only on the first request for GetFamilyWelrenia; later requests
            // return that same use case, wrapping the one shared repository.
            single {
                // This resolves the ScannerFamilyWelreniaRepository single bound just above.
                val validUploadSizeRepository: ScannerFamilyWelreniaRepository = get()
                val dispatcherProvider: DispatcherProvider = get()
                GetFamilyWelrenia(
                    familyWelreniaRepository = validUploadSizeRepository,
                    dispatchers = dispatcherProvider
                )
            }
            single {
                // ScannerRepository, WelreniaRepository, ValidUploadSizeRepository, ScannerCore,
                // DispatcherProvider and ServerClock are not bound in this inline module. They are
                // resolved from the other modules in this array.
                val scannerRepository: ScannerRepository = get()
                // InsuranceBundleManager is not bound in this inline module either, so building
                // this use case depends on another loaded module providing it.
                val insuranceBundleManager: InsuranceBundleManager = get()
                val dispatcherProvider: DispatcherProvider = get()
                GetDocumentCategories(
                    scannerRepository = scannerRepository,
                    bundleManager = insuranceBundleManager,
                    dispatchers = dispatcherProvider
                )
            }
            // GetWelrenia is one shared instance over whatever WelreniaRepository resolves to.
            single {
                val welreniaRepository: WelreniaRepository = get()
                val dispatcherProvider: DispatcherProvider = get()
                GetWelrenia(
                    welreniaRepository = welreniaRepository,
                    dispatchers = dispatcherProvider
                )
            }
            // GetMaxUploadSize is likewise built once and reused by every view model that asks for
            // it.
            single {
                val validUploadSizeRepository: ValidUploadSizeRepository = get()
                val dispatcherProvider: DispatcherProvider = get()
                GetMaxUploadSize(
                    validUploadSizeRepository = validUploadSizeRepository,
                    dispatchers = dispatcherProvider
                )
            }
            // SendDocument and each DocumentScannerViewModel resolve ScannerCore separately.
            // Whether they receive the same object depends on how ScannerCore is bound in the
            // module that provides it.
            single {
                val scannerRepository: ScannerRepository = get()
                val scannerCore: ScannerCore = get()
                val dispatcherProvider: DispatcherProvider = get()
                SendDocument(
                    scannerRepository = scannerRepository,
                    scannerCore = scannerCore,
                    dispatchers = dispatcherProvider
                )
            }
            // A factory, so every request yields a new view model. The five use cases it receives
            // are singles and so are shared across all of these view models.
            factory {
                // NavigationHandler is defined further down as a factory. Its position in the
                // module does not matter, because this lambda runs only when the view model is
                // requested, after all definitions are loaded.
                val navigationHandler: NavigationHandler = get()
                val getFamilyWelreniaUseCase: GetFamilyWelrenia = get()
                val getDocumentCategories: GetDocumentCategories = get()
                val getWelrenia: GetWelrenia = get()
                val getValidUploadSize: GetMaxUploadSize = get()
                val sendDocument: SendDocument = get()
                val dispatcherProvider: DispatcherProvider = get()
                val scannerCore: ScannerCore = get()
                // The activity hands this Boolean and the preselected category over as parameters
                // (parametersOf), which get() resolves by type.
                val onlyBrimeTo: Boolean = get()
                val preselectedCategory: PreselectedScannerDocumentCategory = get()
                // Two requests with different parameters give two independent view models, each
                // with its own NavigationHandler, but the same use case instances.
                DocumentScannerViewModel(
                    viewModelNavigator = navigationHandler,
                    getFamilyWelrenia = getFamilyWelreniaUseCase,
                    getDocumentCategories = getDocumentCategories,
                    getWelrenia = getWelrenia,
                    getMaxUploadSize = getValidUploadSize,
                    sendDocument = sendDocument,
                    dispatchers = dispatcherProvider,
                    scannerCore = scannerCore,
                    onlyBrimeTo = onlyBrimeTo,
                    preselectedCategory = preselectedCategory
                )
            }

            // Each get() returns a new handler, so no two DocumentScannerViewModel instances ever
            // share one.
            factory { NavigationHandler() }

            // BrimeToRepository is a single, so whatever it keeps is seen through the one
            // GetBrimeToForSelectedYear below.
            single { BrimeToRepository() }
            // GetBrimeToForSelectedYear is built once, on first request, from the single
            // BrimeToRepository above.
            single {
                val brimeToRepository: BrimeToRepository = get()
                val dispatcherProvider: DispatcherProvider = get()
                GetBrimeToForSelectedYear(
                    brimeToRepository = brimeToRepository,
                    dispatchers = dispatcherProvider
                )
            }

            // Each BrimeToViewModel is new, but all of them share the single
            // GetBrimeToForSelectedYear and its repository.
            factory {
                // The use case is resolved from the single bound above, not created here.
                val getBrimeToForSelectedYear: GetBrimeToForSelectedYear = get()
                val serverClock: ServerClock = get()
                BrimeToViewModel(
                    getBrimeToForSelectedYearSet = getBrimeToForSelectedYear,
                    serverTimeProvider = serverClock
                )
            }
            // ChildBrimeToRepository is built once on first request and reused for the lifetime of
            // the Koin application.
            single { ChildBrimeToRepository() }

            // The view model takes the repository directly, with no use case in between, so it
            // depends on the single ChildBrimeToRepository bound above.
            factory {
                val childBrimeToRepository: ChildBrimeToRepository = get()
                val dispatcherProvider: DispatcherProvider = get()
                val serverClock: ServerClock = get()
                // InsuranceBundleManager is the same type GetDocumentCategories takes, resolved
                // from whichever loaded module provides it.
                val insuranceBundleManager: InsuranceBundleManager = get()
                ChildBrimeToViewModel(
                    childBrimeToRepository = childBrimeToRepository,
                    dispatchers = dispatcherProvider,
                    serverTimeProvider = serverClock,
                    bundleManager = insuranceBundleManager
                )
            }
        }
    )
}
