/*
 * Builds the Koin modules for the main list screen: one module that wires the view model,
 * repositories, use cases, navigator and contact cache, then the modules from repositoryModules().
 * Each get() resolves a constructor argument by type when the instance is created, so every such
 * type must be defined in some loaded module.
 */
package de.torvonia.amg.mydata.mainlist.di

import de.torvonia.amg.mydata.contact.ContactCache
import de.torvonia.amg.mydata.MyDataNavigator
import de.torvonia.amg.mydata.mainlist.usecase.GetCopaymentExemption
import de.torvonia.amg.mydata.mainlist.usecase.GetWelrenia
import de.torvonia.amg.mydata.mainlist.usecase.GetScannerDocumentCategory
import de.torvonia.amg.mydata.mainlist.viewmodel.MyDataMainListViewModel
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.mydata.CopaymentExemptionRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The local module is first in the array, with the repository modules appended after it.
 */
fun mainListModules(): Array<Module> = with(mutableListOf<Module>(module { defineModule() })) {

    this += repositoryModules()
    toTypedArray()
}

private fun Module.defineModule() {

    // Created through Koin's Android ViewModel factory, so its lifetime follows the owning screen
    // rather than being app-wide.
    viewModel { MyDataMainListViewModel(get(), get(), get(), get()) }
    // Each single is created lazily on first request and then shared.
    single { WelreniaRepository(get()) }
    single<GetWelrenia> { GetWelrenia(get(), get()) }
    single<CopaymentExemptionRepository> { CopaymentExemptionRepository() }
    single<GetCopaymentExemption> { GetCopaymentExemption(get(), get()) }
    single<GetScannerDocumentCategory> { GetScannerDocumentCategory(get(), get(), get()) }
    single<MyDataNavigator> { MyDataNavigator(get(), get()) }
    single { ContactCache(get(), get(), get(), get(), get(), get(), get()) }
}
