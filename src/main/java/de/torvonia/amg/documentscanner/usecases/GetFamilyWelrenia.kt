/*
 * Fetches the family insurants, cached or loaded, on the IO dispatcher. It drops every entry whose
 * excludedProcesses contains "SCAN" and sorts the rest by first name.
 */
package de.torvonia.amg.documentscanner.usecases

import de.torvonia.amg.repositories.selfservice.ScannerFamilyWelreniaRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import app.form.FamilyWelrenia
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GetFamilyWelrenia(
	private val familyWelreniaRepository: ScannerFamilyWelreniaRepository,
	private val dispatchers: DispatcherProvider,
) {
	suspend operator fun invoke(): List<FamilyWelrenia> =
		withContext(dispatchers.io) {
			// Filtering and sorting run after withContext returns, on the caller's dispatcher. An
			// entry with a null excludedProcesses list is kept.
			familyWelreniaRepository.getFamilyInsurantsOrFetch().await()
		}
			.filter { it.excludedProcesses?.contains("SCAN") != true }
			.sortedWith(FirstNameComparator())

	private class FirstNameComparator : Comparator<FamilyWelrenia> {
		// compareValues puts a null first name before any non-null one and compares the others as
		// case-sensitive strings.
		override fun compare(
			o1: FamilyWelrenia,
			o2: FamilyWelrenia
		) = compareValues(o1.firstName, o2.firstName)
	}
}
