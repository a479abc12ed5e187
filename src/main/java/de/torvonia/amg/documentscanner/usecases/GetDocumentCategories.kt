/*
 * Loads the scanner document categories and the scan-context info in parallel on the IO
 * dispatcher, then returns the categories sorted by name with German collation. The category whose
 * key equals the special key from the scan-context info is moved to the end. With onlyBrimeTo set,
 * only sickness-benefit and child-sickness-benefit categories remain.
 */
package de.torvonia.amg.documentscanner.usecases

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig.ScanContextsInfo
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.odatamodel.model.DocumentType
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull
import kotlinx.coroutines.withContext
import java.text.Collator
import java.util.Locale

class GetDocumentCategories(
	private val scannerRepository: ScannerRepository,
	private val bundleManager: InsuranceBundleManager,
	private val dispatchers: DispatcherProvider,
) {
	suspend operator fun invoke(onlyBrimeTo: Boolean = false): List<ScannerDocumentCategory> =
		withContext(dispatchers.io) {
			// An empty category result becomes an empty list instead of null, so sorting and
			// filtering still work.
			val categoriesDeferred = async { scannerRepository.fetchDocumentCategories().awaitSingleOrNull().orEmpty() }
			val scanContextsInfoDeferred =
				async { bundleManager.loadScanContextsInfo().await() }

			// Both loads run concurrently inside the withContext scope, so a failure in either
			// cancels the other and is rethrown to the caller.
			val categories = categoriesDeferred.await()
			val scanContextsInfo = scanContextsInfoDeferred.await()
			// If no category has the special key, this is null and the name order stays unchanged.
			val specialCategory = categories.findCategoryByKey(scanContextsInfo)

			categories.sortCategories(specialCategory, onlyBrimeTo)
		}

	// Sonderkategorie, deren Key in [ScanContextsInfo] hinterlegt ist.
	private fun List<ScannerDocumentCategory>.findCategoryByKey(scanContextsInfo: ScanContextsInfo): ScannerDocumentCategory? =
		firstOrNull { it.key == scanContextsInfo.specialCategoryKey }

	// Sortierung nach Namen (Collator mit Locale.GERMAN), Sonderkategorie als letztes Element.
	private fun List<ScannerDocumentCategory>.sortCategories(
		specialCategory: ScannerDocumentCategory?,
		onlyBrimeTo: Boolean
	): List<ScannerDocumentCategory> {
		val collator = Collator.getInstance(Locale.GERMAN) // nur Deutsch
		val sortedCategories = sortedWith(CategoryNameComparator(collator))
		val finalList = sortedCategories.toMutableList()
		// remove then add moves the first category equal to it from its sorted position to the
		// last index.
		specialCategory?.let {
			finalList.remove(it)
			finalList.add(it)
		}
		// Filtering happens after the move, so the special category stays last only if it has one
		// of the two types.
		return if (onlyBrimeTo) {
			// nur Krankengeld- und Kinderkrankengeld-Kategorien
			finalList.filter { it.category == DocumentType.SICKNESS_BENEFIT || it.category == DocumentType.CHILD_SICKNESS_BENEFIT }
		} else {
			finalList
		}
	}

	private class CategoryNameComparator(
		private val collator: Comparator<Any>
	) : Comparator<ScannerDocumentCategory> {
		/**
		 * The collator compares the names as German text, so "Ärzte" sorts next to "Arzt" rather
		 * than after "Z".
		 */
		override fun compare(
			o1: ScannerDocumentCategory,
			o2: ScannerDocumentCategory
		) = collator.compare(o1.name, o2.name)
	}
}
