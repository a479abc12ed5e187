/*
 * Supplies the user's copayment exemptions, mapping each backend entity to a form object that
 * holds only its issue date and validity date. loadExemptions answers from the base repository's
 * cached value when one is present. Otherwise it requests the list through selfServiceApi and
 * hands the response to fetchFromSingle. mapResponse is the conversion hook that this class gives
 * BaseRepository.
 */
package de.torvonia.amg.repositories.selfservice.mydata

import de.torvonia.amg.base.core.extensions.toSingle
import de.torvonia.amg.odata.model.mydata.CopaymentExemptionEntity
import de.torvonia.amg.repositories.BaseRepository
import app.form.CopaymentExemption
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single

@Singleton
class CopaymentExemptionRepository @Inject constructor() : BaseRepository<List<CopaymentExemption>, List<CopaymentExemptionEntity>>(
    cacheValues = true,
    shareParallelRequests = true
) {

    override fun mapResponse(response: List<CopaymentExemptionEntity>): Single<List<CopaymentExemption>> {
        // An empty response maps to an empty list, not to an error.
        return response.map {
            CopaymentExemption(
                issuedAt = it.issuedAt,
                validUntil = it.validUntil
            )
        }
            .toSingle()
    }

    private fun fetchAll(): Single<List<CopaymentExemption>> {
        return selfServiceApi.get()
            .getCopaymentExemptions()
            .fetchFromSingle()
    }

    /**
     * load exemptions from cache if not present fetch from backend
     *
     * @return Single<List<[CopaymentExemption]>>
     */
    fun loadExemptions(): Single<List<CopaymentExemption>> {
        return if (cachedValues.isPresent) {
            Single.just(cachedValues.get())
        } else {
            fetchAll()
        }
    }
}
