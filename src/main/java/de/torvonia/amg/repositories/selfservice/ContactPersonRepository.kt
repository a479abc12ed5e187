/*
 * Loads a contact person and three kinds of contact-person info lines from the self-service API
 * and turns the entities into model objects. getContactPerson returns the repository-wide cached
 * value when one is present and otherwise fetches. getContactPersonInfos answers from one of three
 * in-memory lists when that list has entries, and otherwise calls fetchContactPersonInfos, which
 * fills the matching list as a side effect. clearCachedValues empties all three lists together, so
 * the next info request goes to the network again.
 */
package de.torvonia.amg.repositories.selfservice

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.odata.model.contact.ContactPersonEntity
import de.torvonia.amg.odata.model.contact.ContactPersonInfoEntity
import de.torvonia.amg.odatamodel.model.ContactInfoType
import de.torvonia.amg.odatamodel.model.ContactPerson
import de.torvonia.amg.odatamodel.model.ContactPersonInfo
import de.torvonia.amg.repositories.BaseRepository
import de.torvonia.amg.repositories.RepositoryException
import javax.inject.Singleton
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single

@Singleton
class ContactPersonRepository @Inject constructor() :
    BaseRepository<ContactPerson, ContactPersonEntity>(true, false, false) {

    /**
     * These are per-type caches of info lines, and an empty list counts as "not loaded". A type
     * whose fetch returned no entries is therefore requested again on every call.
     */
    @VisibleForTesting
    var phoneTimes: MutableList<ContactPersonInfo> = arrayListOf()

    @VisibleForTesting
    var openTimes: MutableList<ContactPersonInfo> = arrayListOf()

    @VisibleForTesting
    var descriptions: MutableList<ContactPersonInfo> = arrayListOf()

    /**
     * The three info lists are emptied along with the base cache; otherwise getContactPersonInfos
     * would keep answering from lists loaded before the clear.
     */
    override fun clearCachedValues() {
        phoneTimes.clear()
        openTimes.clear()
        descriptions.clear()
        super.clearCachedValues()
    }

    /**
     * The entity fields are passed by position, not by name, so their order must match the
     * ContactPerson constructor's parameter order.
     */
    override fun mapResponse(response: ContactPersonEntity): Single<ContactPerson> {
        val contactPerson = ContactPerson(
            response.versichertenID,
            response.geschaeftsvorfall,
            response.telefonS,
            response.telefonO,
            response.faxS,
            response.faxO,
            response.emailS,
            response.emailO,
            response.vorname,
            response.nachname,
            response.strasse,
            response.hausnummer,
            response.plz,
            response.ort,
            response.mobil
        )

        return Single.just(contactPerson)
    }

    /**
     * Each info entity converts one-to-one, keeping the raw infoType id, which
     * ContactInfoType.fromId later resolves to choose a cache.
     */
    private fun toInfoModels(response: List<ContactPersonInfoEntity>): List<ContactPersonInfo> =
        response.map {
            ContactPersonInfo(
                insuranceId = it.versichertenID,
                contactPersonId = it.ansprechpartnerID,
                infoType = it.infoType,
                line = it.row,
                text = it.text
            )
        }

    private fun fetchContactPerson(welreniaId: String, businessCase: String): Single<ContactPerson> =
        fetchFromSingle(selfServiceApi.get().getContactPerson(welreniaId, businessCase)
            .doOnSubscribe { AppLogger.i { "Starting to fetch contact person ..." } }
            .doOnSuccess { AppLogger.i { "Fetch contact person complete" } }
            )

    internal fun fetchContactPersonInfos(contactPerson: ContactPerson, infoType: ContactInfoType):
            Single<List<ContactPersonInfo>> {
        // UNKNOWN fails at once with a RepositoryException and makes no network call; the other
        // three types differ only in the origin value sent.
        val infoSource = when (infoType) {
            ContactInfoType.PHONE_TIMES -> selfServiceApi.get().getContactPersons(
                    welreniaId = contactPerson.insuranceId,
                    businessCase = contactPerson.businessCase,
                    origin = "telefonzeiten")
            ContactInfoType.OPEN_TIMES -> selfServiceApi.get().getContactPersons(
                    welreniaId = contactPerson.insuranceId,
                    businessCase = contactPerson.businessCase,
                    origin = "oeffnungszeiten")
            ContactInfoType.DESCRIPTION -> selfServiceApi.get().getContactPersons(
                    welreniaId = contactPerson.insuranceId,
                    businessCase = contactPerson.businessCase,
                    origin = "beschreibung")
            ContactInfoType.UNKNOWN -> Single.error(
                RepositoryException("Specified ContactPersonInfo.InfoType is not valid."))
        }

        // The chain runs on the io scheduler, maps to models, caches and then emits the first
        // list. If the source completes without a value, switchIfEmpty turns that into a
        // RepositoryException before firstOrError.
        return infoSource.toObservable().guardObservable().mapObservableErrors()
            .subscribeOn(schedulers.io())
            .doOnSubscribe { AppLogger.i { "Starting to fetch contact person info ..." } }
            .doOnComplete { AppLogger.i { "Fetch contact person info complete" } }
            .map(::toInfoModels)
            .flatMapSingle {
                // Cache the result under the info type reported by the first entry
                if (it.isNotEmpty()) {
                    // A PHONE_TIMES request whose entries report the open-times id is stored in
                    // openTimes, not phoneTimes. An id that resolves to any other type is only
                    // logged.
                    when (ContactInfoType.fromId(it.first().infoType)) {
                        ContactInfoType.PHONE_TIMES -> phoneTimes = it.toMutableList()
                        ContactInfoType.OPEN_TIMES -> openTimes = it.toMutableList()
                        ContactInfoType.DESCRIPTION -> descriptions = it.toMutableList()
                        else -> {
                            AppLogger.i { "Did not find specified ContactPersonInfo.InfoType for caching" }
                        }
                    }
                }
                // The list is passed on unchanged, whether or not it was cached.
                Single.just(it)
            }
            .switchIfEmpty(
                Observable.error(
                    RepositoryException(
                        "AokService did not return a ContactPersonInfoOData."
                    )
                )
            )
            .firstOrError()
    }

    // region public interface
    fun getContactPerson(welreniaId: String, businessCase: String) =
        if (cachedValues.isPresent) {
            // The cached contact person is returned whatever welreniaId and businessCase are
            // passed.
            Single.just(cachedValues.get())
        } else {
            fetchContactPerson(welreniaId, businessCase)
        }

    /**
     * A list is used only when it already has entries, and fromCallable reads the field when the
     * Single is subscribed. Every other case, including UNKNOWN, goes to fetchContactPersonInfos.
     */
    fun getContactPersonInfos(contactPerson: ContactPerson,
                              infoType: ContactInfoType): Single<List<ContactPersonInfo>> =
        if (infoType == ContactInfoType.PHONE_TIMES && phoneTimes.isNotEmpty()) {
            Single.fromCallable { phoneTimes }
        } else if (infoType == ContactInfoType.OPEN_TIMES && openTimes.isNotEmpty()) {
            Single.fromCallable { openTimes }
        } else if (infoType == ContactInfoType.DESCRIPTION && descriptions.isNotEmpty()) {
            Single.fromCallable { descriptions }
        } else {
            fetchContactPersonInfos(contactPerson, infoType)
        }
    // endregion
}
