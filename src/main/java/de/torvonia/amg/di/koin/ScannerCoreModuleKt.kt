/*
 * Registers one ScannerCore singleton in a Koin module, built from the Android application and the
 * injected DispatcherProvider.
 */
package de.torvonia.amg.di.koin

import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.ScannerCore
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

fun scannerCoreModule() = module {
    single { ScannerCore(androidApplication(), get<DispatcherProvider>()) }
}
