/*
 * Builds the Koin module that wires core app services as lazily created singletons, plus a network
 * request factory. Definitions resolve on first lookup, so declaration order inside the block does
 * not matter.
 */
package de.torvonia.amg.base.core.di

import android.net.NetworkRequest
import android.os.Bundle
import app.bundle.BundleBuilder
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.core.domain.SystemTimeProvider
import de.torvonia.amg.base.core.domain.networkstatus.DefaultNetworkStatusManager
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import org.koin.android.ext.koin.androidApplication
import app.network3.NetworkConnectivityMonitor
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.base.core.domain.usecase.RetryCounter
import de.torvonia.common.core.android.ResourceProvider
import app.network3.NetworkStatus
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module as KoinModule
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun createCoreModule(): KoinModule = module {
    declarePreferences()
    // Qualified as "common", so only lookups using named("common") receive this Moshi instance.
    single(qualifier = named("common")) { Moshi.Builder().build() }
    singleOf(::ServerClock)
    single { ResourceProvider(androidContext().resources) }
    single { BundleBuilder(get(StorageKeys.bundleKey)) }
    singleOf(::SystemTimeProvider)
    singleOf(::AppRatingPolicy)
    singleOf(::RetryCounter)
    // The singleton is the function, not a Bundle: each call of it creates a fresh Bundle for
    // BundleBuilder.
    single<() -> Bundle>(qualifier = StorageKeys.bundleKey) { { Bundle() } }

    // A factory, so every lookup builds a new NetworkRequest rather than sharing one.
    factory { NetworkRequest.Builder().build() }
    single<NetworkStatusApi> {
        // Both get() arguments are resolved from the manager's constructor parameter types.
        DefaultNetworkStatusManager(androidContext(), get(), get())
    }
    // The network clients' NetworkStatus is the connectivity monitor; the manager above does not
    // implement it.
    single<NetworkStatus> { NetworkConnectivityMonitor(androidApplication()) }


    singleOf(::ActivityTracker)
}
