/*
 * Fetches insurance entries for the configured region, keeps only those whose region is listed in
 * the ModuleDescriptor entries, and maps each one to an Insurance. getInsurances serves a
 * non-empty cached list and otherwise calls fetchInsurances, which sends the request through
 * fetchFromSingle. prefetchInsurances runs the same path on the io scheduler before the list is
 * needed.
 */
package de.torvonia.amg.repositories.management

import de.torvonia.amg.odata.model.registration.InsuranceEntity
import de.torvonia.amg.odatamodel.model.Insurance
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.common.core.ModuleDescriptor
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import java.util.Locale

@Singleton
class InsuranceRepository @Inject constructor() :
    BaseRepository<List<Insurance>, List<InsuranceEntity>>(cacheValues = true) {

    /**
     * Resolved from Koin on first use, so the ModuleDescriptor must be registered before the first
     * mapResponse or fetchInsurances call.
     */
    private val config by lazy { KoinJavaComponent.getKoin().get<ModuleDescriptor>() }

    override fun mapResponse(response: List<InsuranceEntity>): Single<List<Insurance>> {
        val entries = config.entries
        // Region ids are upper-cased with German locale rules before the lookup, so an entity with
        // region ab matches an entry AB.
        val insurances = response
            .filter { it.regionId.uppercase(Locale.GERMANY) in entries }
            .map(::toInsurance)
        return Single.just(insurances)
    }

    private fun fetchInsurances(): Single<List<Insurance>> {
        return fetchFromSingle(
            managementServiceApi.getInsurances(
                regionId = "'${config.identifier}'",
                readAll = true
            )
        )
    }

    fun getInsurances(): Single<List<Insurance>> {
        return when {
            // A cache that is present but empty counts as a miss and triggers a new fetch.
            cachedValues.isPresent && cachedValues.get().isNotEmpty() -> {
                Single.just(cachedValues.get())
            }
            else -> {
                fetchInsurances()
            }
        }
    }

    fun prefetchInsurances() {
        val callback = getInsurances()
            .subscribeOn(schedulers.io())
            .doOnSuccess {
                Timber.w("Prefetched insurance numbers.")
            }
            .subscribeBy(onError = {
                Timber.e(it, it.message ?: "")
            })
        // The subscription is kept in disposables so it can be disposed with the others, and a
        // failed prefetch is only logged.
        disposables.add(callback)
    }

}


/**
 * Copies the entity fields one to one onto an Insurance, with the communication flag becoming
 * useMailOrPhoneForCommunication.
 */
private fun toInsurance(entity: InsuranceEntity) = Insurance(
    number = entity.insuranceNumber,
    name = entity.insuranceDescription,
    regionId = entity.regionId,
    leading = entity.leading,
    useMailOrPhoneForCommunication = entity.useCommunication
)
