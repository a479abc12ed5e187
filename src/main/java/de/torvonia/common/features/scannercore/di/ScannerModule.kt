/*
 * Builds a Koin module that wires the scanner feature's dependencies from the Android context, one
 * shared GalleroSDK and a preferences DataStore. Every single block runs lazily on its first
 * resolution, and its result is then shared for the container's lifetime. Several stores and
 * helpers pull their page storage, PDF rendering and file access from factory calls on that one
 * SDK. ScannerViewModel and TutorialViewModel are built per view-model owner from these
 * singletons.
 */
package de.torvonia.common.features.scannercore.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import coil.ComponentRegistry
import coil.ImageLoader
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.core.android.PreferencesProvider
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.domain.PageStore
import de.torvonia.common.features.scannercore.domain.ScannerDataStore
import de.torvonia.common.features.scannercore.util.BitmapLoader
import de.torvonia.common.features.scannercore.util.DocumentHelper
import de.torvonia.common.features.scannercore.util.DocumentThumbnailFetcher
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel
import de.torvonia.common.features.scannercore.viewmodel.TutorialViewModel
import io.gallero.sdk.GalleroSDK
import app.network3.NetworkConnectivityMonitor
import app.network3.NetworkStatus
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object ScannerModule {

    /**
     * The caller's dispatcher provider is registered as-is, so every consumer in this module
     * receives that exact instance.
     */
    fun createScannerModule(dispatchers: DispatcherProvider): Module = module {

        single<DispatcherProvider> { dispatchers }
        // The monitor is exposed only under the NetworkStatus type, so a request for
        // NetworkConnectivityMonitor itself would not resolve.
        single<NetworkStatus> {
            NetworkConnectivityMonitor(androidApplication())
        }
        single<ResourceProvider> {
            ResourceProvider(
                resources = androidApplication().resources
            )
        }

        // Every get<GalleroSDK>() below resolves to this one instance.
        single<GalleroSDK> { GalleroSDK(androidContext()) }

        single<BitmapLoader> {
            BitmapLoader(contentResolver = androidContext().contentResolver)
        }
        // Names the preferences file; the DataStore binding below obtains it through get().
        single<ResourceName> {
            ResourceName(
                project = ProjectCode.ProjectCodeThree,
                module = "scannerCore",
                useCase = "dataStore"
            )
        }
        // Kept as a singleton because Jetpack DataStore allows only one active instance per file.
        single<DataStore<Preferences>> {
            PreferencesProvider.createDataStore(
                context = androidContext(),
                resourceName = get()
            )
        }
        single<ScannerDataStore> {
            ScannerDataStore(preferences = get())
        }

        // DocumentHelper and ScannerViewModel both resolve this same PageStore.
        single<PageStore> {
            PageStore(
                pageFileStorage = get<GalleroSDK>().createPageFileStorage(),
                pageProcessor = get<GalleroSDK>().createPageProcessor()
            )
        }

        single<DocumentHelper> {
            DocumentHelper(
                contentResolver = androidContext().contentResolver,
                filesDir = androidApplication().filesDir,
                dispatchers = get<DispatcherProvider>(),
                pageRepository = get<PageStore>(),
                pdfRenderer = get<GalleroSDK>().createPdfRenderer(),
                fileIOProcessor = get<GalleroSDK>().createFileStore(),
                pdfPagesExtractor = get<GalleroSDK>().createPdfPageExtractor()
            )
        }

        // Image loader that can render thumbnails of scanned documents
        single<ImageLoader>(named(IMAGE_LOADER_QUALIFIER)) {
            // The fetcher is keyed to ScannerDocument, so only requests whose data is a
            // ScannerDocument reach it; other data uses Coil's built-in fetchers.
            val components = ComponentRegistry.Builder()
                .add(
                    DocumentThumbnailFetcher.DocumentThumbnailFetcherFactory(
                        get<GalleroSDK>().createFileStore()
                    ),
                    ScannerDocument::class.java
                )
                .build()
            // Registered under a qualifier, so consumers must ask with
            // named(IMAGE_LOADER_QUALIFIER); an unqualified ImageLoader request will not match
            // this binding.
            ImageLoader.Builder(androidContext())
                .components(components)
                .build()
        }

        viewModel {
            // ScannerParameter is looked up with get(), so a binding for it must exist in the
            // container before this view model is requested.
            ScannerViewModel(
                bitmapLoader = get<BitmapLoader>(),
                pageStore = get<PageStore>(),
                documentHelper = get<DocumentHelper>(),
                dispatchers = get<DispatcherProvider>(),
                resourceProvider = get<ResourceProvider>(),
                networkStatus = get<NetworkStatus>(),
                scannerParameter = get<ScannerParameter>()
            )
        }

        // Needs only ScannerDataStore, which in turn needs the DataStore and ResourceName
        // singletons.
        viewModel {
            TutorialViewModel(
                scannerDataStore = get<ScannerDataStore>()
            )
        }
    }

    /**
     * As a compile-time constant, the same qualifier string can be used here and by callers that
     * fetch the loader.
     */
    const val IMAGE_LOADER_QUALIFIER = "scannerImageLoader"
}
