/*
 * Turns the repository's Rx load of copayment exemptions into a suspending call, running it on the
 * io dispatcher and handing the loaded list back to the caller.
 */
package de.torvonia.amg.mydata.mainlist.usecase

import app.form.CopaymentExemption
import de.torvonia.amg.repositories.selfservice.mydata.CopaymentExemptionRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class GetCopaymentExemption(
    private val copaymentExemptionRepository: CopaymentExemptionRepository,
    private val dispatchers: DispatcherProvider
) {
    /**
     * Loads list of copayment exemptions
     */
    suspend operator fun invoke(): List<CopaymentExemption> {
        return withContext(dispatchers.io) {
            // Suspends until the Rx source delivers the list; its error is thrown here.
            copaymentExemptionRepository.loadExemptions().await()
        }
    }
}
