package de.torvonia.amg.mydata.mainlist.usecase

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingle
import kotlinx.coroutines.withContext

class GetScannerDocumentCategory(
    private val bundleManager: InsuranceBundleManager,
    private val scannerRepository: ScannerRepository,
    private val dispatchers: DispatcherProvider
) {

    private fun filterCategories(
        categories: List<ScannerDocumentCategory>,
        info: InsuranceConfig.ScanContextsInfo
    ): List<ScannerDocumentCategory> {
        // Keeps only categories whose key matches the sick report or sick child key, in their
        // original order.
        return categories.filter {
            it.key == info.brimeToCategoryKey ||
                it.key == info.sickChildCategoryKey
        }
    }

    /**
     * Loads the scanner document categories and filters them using values
     * from the scan contexts info
     */
    suspend operator fun invoke(): List<ScannerDocumentCategory> {
        return withContext(dispatchers.io) {
            // Both loads start at once. awaitSingle takes the list the source emits and throws if
            // the source completes without emitting.
            val categoriesDeferred = async {
                scannerRepository.fetchDocumentCategories().awaitSingle()
            }
            val scanContextsInfoDeferred = async {
                bundleManager.loadScanContextsInfo().await()
            }
            // If either load fails, withContext cancels the other and rethrows.
            val categories = categoriesDeferred.await()
            val scanContextsInfo = scanContextsInfoDeferred.await()
            filterCategories(categories, scanContextsInfo)
        }
    }
}
