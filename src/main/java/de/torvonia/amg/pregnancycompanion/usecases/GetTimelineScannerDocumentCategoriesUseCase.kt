/*
 * Maps each document-scanner context in a timeline to a scanner document category. The category
 * list and the scan-contexts info load in parallel on the IO dispatcher. Each context key is then
 * looked up by category key, with the info's special category as the fallback.
 */
package de.torvonia.amg.pregnancycompanion.usecases

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import app.timeline2.Timeline
import app.timeline2.TimelineItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext

class GetTimelineScannerDocumentCategoriesUseCase(
    private val bundleManager: InsuranceBundleManager,
    private val scannerRepository: ScannerRepository,
    private val dispatchers: DispatcherProvider,
) {
    /**
     * Keeps timeline order and repeats, and repeated contexts collapse into one map key later.
     */
    private fun getScanContextKeys(timeline: Timeline): List<String> =
        timeline.weeks.flatMap { it.items }.filterIsInstance<TimelineItem.DocumentScanner>().map { it.context }

    private fun findCategory(
        categories: List<ScannerDocumentCategory>,
        info: InsuranceConfig.ScanContextsInfo,
        key: String,
    ): ScannerDocumentCategory? = categories.find { it.category.key == key } ?: categories.find { it.category.key == info.specialCategoryKey }

    suspend fun getTimelineScannerDocumentCategories(timeline: Timeline): Map<String, ScannerDocumentCategory?> = withContext(dispatchers.io) {
        // A missing result becomes an empty list, so every key then maps to null instead of the
        // call failing.
        val categories: Deferred<List<ScannerDocumentCategory>> = async { scannerRepository.fetchDocumentCategories().awaitSingleOrNull().orEmpty() }
        // An error from this load is thrown and fails the whole call, which also cancels the
        // category fetch.
        val contextInfo: Deferred<InsuranceConfig.ScanContextsInfo> = async { bundleManager.loadScanContextsInfo().await() }

        val scannerDocumentCategories: List<ScannerDocumentCategory> = categories.await()
        val scanContextsInfo: InsuranceConfig.ScanContextsInfo = contextInfo.await()
        val scanContextKeys: List<String> = getScanContextKeys(timeline)

        // Each distinct context key gets exactly one entry, in the order it first appears in the
        // timeline.
        scanContextKeys.associateWith { key -> findCategory(scannerDocumentCategories, scanContextsInfo, key) }
    }
}
