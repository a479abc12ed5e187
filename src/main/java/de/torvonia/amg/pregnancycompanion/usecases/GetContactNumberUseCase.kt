/*
 * Loads the insurance contact info on the IO dispatcher and returns the number of its first
 * contact entry, or null when the list is empty; errors from loading are thrown to the caller.
 */
package de.torvonia.amg.pregnancycompanion.usecases

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GetContactNumberUseCase(private val bundleManager: InsuranceBundleManager, private val dispatchers: DispatcherProvider) {
    suspend fun getContactNumber(): String? = withContext(dispatchers.io) {
        with(bundleManager.loadContactInfo().await()) { contactNumbers }.firstOrNull()?.number
    }
}
