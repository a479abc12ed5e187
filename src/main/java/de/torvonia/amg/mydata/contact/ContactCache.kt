/*
 * Keeps the user's contact communications in memory while they are being edited, along with the
 * communication types, countries and web links they depend on. loadData or reload fills the
 * repositories and records the fetched list as both the initial and the current state; initialize
 * can restore both lists directly instead. Edits from updateCommunication, addCommunication and
 * deleteCommunication only replace currentCommunications and tag each entry with an Action. Each
 * edit is also published on communicationChanges, and hasChanges compares the current list against
 * the initial one.
 */
package de.torvonia.amg.mydata.contact

import android.content.Context
import androidx.annotation.VisibleForTesting
import communication.CommunicationTypeCustomizing
import de.torvonia.amg.mydata.R
import de.torvonia.amg.odatamodel.model.Action
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.activefeature.ActiveFeaturesRepository
import de.torvonia.amg.repositories.selfservice.communication.CommunicationRepository
import de.torvonia.amg.repositories.selfservice.communication.CommunicationTypeRepository
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository
import de.torvonia.common.core.android.Message
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

private const val MAIL_LINK_ID = "PROFIL_MAIL"
private const val MTAN_LINK_ID = "MTAN"

class ContactCache(
    private val communicationRepository: CommunicationRepository,
    private val communicationTypeRepository: CommunicationTypeRepository,
    private val countryRepository: CountryRepository,
    private val welreniaRepository: WelreniaRepository,
    private val webLinkRepository: WebLinkRepository,
    private val context: Context,
    private val activeFeaturesRepository: ActiveFeaturesRepository,
) {

    /**
     * Once true, loadData completes at once without contacting any repository; reload clears it to
     * force a fresh fetch.
     */
    var isDataFetched: Boolean = false
    var pendingCommunication: Communication? = null
    var initialCommunications: List<Communication> = emptyList()
        private set
    var currentCommunications: List<Communication> = emptyList()
        @VisibleForTesting set
    /**
     * Keyed by a communication's uniqueID; deleting a not-yet-saved entry also drops its message.
     */
    var messages: MutableMap<Int, Message> = mutableMapOf()
    /**
     * BehaviorSubject replays the latest pair to each new subscriber, starting with (null, null).
     * (null, new) means an entry was added, (old, null) means one was removed locally, and (old,
     * new) means one was changed or marked.
     */
    private val communicationChangeSubject: Subject<Pair<Communication?, Communication?>> =
        BehaviorSubject.createDefault<Pair<Communication?, Communication?>>(
            Pair(
                null,
                null,
            ),
        )
    val communicationChanges: Observable<Pair<Communication?, Communication?>>
        get() = communicationChangeSubject

    /**
     * Both lists get the same reference, so hasChanges is false until an edit swaps in a new
     * current list.
     */
    private fun setCommunications(value: List<Communication>) {
        currentCommunications = value
        initialCommunications = value
    }

    /**
     * If no current entry has the same uniqueID, the list stays as it is, but the tagged copy is
     * still returned and emitted by the caller.
     */
    private fun applyAction(communication: Communication, action: Action): Communication {
        val actionCommunication = communication.copy(action = action)
        val list = currentCommunications.toMutableList()
        val oldCommunication = list.firstOrNull { it.uniqueID == communication.uniqueID }

        if (oldCommunication != null) {
            val index = list.indexOf(oldCommunication)
            list[index] = actionCommunication
        }
        currentCommunications = list

        return actionCommunication
    }

    private fun emitChange(oldCommunication: Communication?, newCommunication: Communication?) {
        val change = Pair(oldCommunication, newCommunication)
        communicationChangeSubject.onNext(change)
    }

    /**
     * b is copied with a's action, so this is true exactly when every field except action matches.
     */
    private fun isSameIgnoringAction(a: Communication, b: Communication): Boolean {
        return a === b ||
            a == b.copy(
                action = a.action,
            )
    }

    /**
     * Example: ids 0, 3, 1 give 4, and an empty list gives 0. Because this looks only at current
     * entries, removing an inserted entry that held the highest id lets that id be reused.
     */
    private fun nextUniqueId(): Int {
        return currentCommunications.maxByOrNull { it.uniqueID }?.uniqueID?.plus(1) ?: 0
    }

    private fun createTooltip(communicationType: CommunicationType): Tooltip? {
        var tooltip: Tooltip?
        // tooltips are only shown while this feature is active
        if (activeFeaturesRepository.hasCrNumber("19666")) {
            tooltip = null
            if (communicationType is CommunicationType.Mobile) {
                // Requires the cached web links to be present and to contain this link id; first
                // throws otherwise.
                val mTanWebLink = webLinkRepository.cachedValues.get().first { it.linkId == MTAN_LINK_ID }
                tooltip = Tooltip(
                    context.getString(R.string.my_data_profile_settings_mobile),
                    context.getString(R.string.my_data_profile_settings_mobile_tooltip),
                    mTanWebLink.webLink,
                )
            } else if (communicationType is CommunicationType.Email) {
                val mailWebLink = webLinkRepository.cachedValues.get().first { it.linkId == MAIL_LINK_ID }
                tooltip = Tooltip(
                    context.getString(R.string.my_data_profile_settings_email),
                    context.getString(R.string.my_data_profile_settings_email_tooltip),
                    mailWebLink.webLink,
                )
            }
        } else {
            tooltip = null
        }
        return tooltip
    }

    fun reload(): Completable {
        isDataFetched = false
        return loadData()
    }

    fun initialize(
        initialCommunications: List<Communication>,
        currentCommunications: List<Communication>,
    ) {
        // With both lists empty, nothing is restored and a later loadData still fetches.
        if (initialCommunications.isEmpty() && currentCommunications.isEmpty()) return
        isDataFetched = true
        setCommunications(initialCommunications)
        // Must follow setCommunications, which would otherwise overwrite the current list with the
        // initial one.
        this.currentCommunications = currentCommunications
    }

    fun updateCommunication(communication: Communication) {
        val initialCommunication =
            initialCommunications
                .filter { it.uniqueID == communication.uniqueID }
                .firstOrNull()
        val oldCommunication =
            currentCommunications
                .filter { it.uniqueID == communication.uniqueID }
                .firstOrNull()
        // Example: editing an entry back to its original values yields NothingToDo. A new entry
        // keeps Insert even after edits so it is still created on save. Any other difference
        // becomes Update.
        val newAction =
            if (initialCommunication != null &&
                isSameIgnoringAction(initialCommunication, communication)
            ) {
                Action.NothingToDo
            } else {
                if (communication.action == Action.Insert) {
                    Action.Insert
                } else {
                    Action.Update
                }
            }
        emitChange(oldCommunication, applyAction(communication, newAction))
    }

    fun addCommunication(communicationType: CommunicationType) {
        val key = communicationType.key ?: ""
        val action = Action.Insert
        val uniqueId = nextUniqueId()
        val preSet =
            when {
                // Phone-format types start with PHONE_PREFIX so the user only types the rest of
                // the number.
                communicationType.isPhoneFormat -> PHONE_PREFIX
                else -> ""
            }
        val newCom =
            Communication(
                key,
                uniqueId,
                "000",
                "",
                preSet,
                null,
                null,
                null,
                null,
                "000",
                communicationType,
                action,
            )
        val list = currentCommunications.toMutableList()
        list.add(newCom)
        currentCommunications = list
        // Remembers the new entry until deleteCommunication clears it.
        pendingCommunication = newCom
        emitChange(null, newCom)
    }

    /**
     * The map is insertion-ordered, so types appear in the order they first occur in the current
     * list. Entries marked Delete are included.
     */
    fun groupByType(): Map<CommunicationType, List<Communication>> {
        val map = mutableMapOf<CommunicationType, MutableList<Communication>>()
        currentCommunications.forEach { element ->
            val key = element.communicationType
            val list = map.getOrPut(key) { mutableListOf() }
            list.add(element)
        }
        return map
    }

    fun getCommunicationsByType(type: CommunicationType): List<Communication> {
        return groupByType()[type]?.filter { it.action != Action.Delete } ?: listOf()
    }

    /**
     * One holder per type from the repository cache, in the type's order, whether or not the user
     * has an entry of that type.
     */
    val typeViewHolders: List<CommunicationViewHolderType>
        get() = communicationTypes.map { ct ->
            CommunicationViewHolderType(ct.communicationType, createTooltip(ct.communicationType))
        }

    fun getCountries(): List<Country> {
        return if (countryRepository.cachedValues.isPresent) {
            countryRepository.cachedValues.get()
        } else {
            emptyList()
        }
    }

    fun findCountry(countryCode: String?): Country? {
        // A null code matches only a country whose calling code is null.
        return getCountries().firstOrNull { it.countryCallingCode == countryCode }
    }

    val communicationTypes: List<CommunicationTypeCustomizing>
        get() = if (communicationTypeRepository.cachedValues.isPresent) {
            communicationTypeRepository.cachedValues.get().sortedBy { it.communicationType.order }
        } else {
            emptyList()
        }

    fun deleteCommunication(communication: Communication) {
        pendingCommunication = null
        // An inserted entry was never saved, so it is dropped outright. A saved entry stays in the
        // list tagged Delete so the removal can be sent later, while getCommunicationsByType hides
        // it.
        if (communication.action == Action.Insert) {
            // remove the new entry from the cache locally
            currentCommunications = currentCommunications.filter { it.uniqueID != communication.uniqueID }
            messages.remove(communication.uniqueID)
            emitChange(communication, null)
        } else {
            // Mark the entry for deletion
            emitChange(communication, applyAction(communication, Action.Delete))
        }
    }

    fun hasChanges(): Boolean {
        // List equality compares entries in order, including their action, so an entry tagged
        // NothingToDo still counts as a change if its original action differed.
        return currentCommunications != initialCommunications
    }

    @VisibleForTesting
    fun loadData(): Completable {
        return if (isDataFetched) {
            Completable.complete()
        } else {
            val sources =
                listOf<CompletableSource>(
                    communicationRepository.getCommunications().doOnSuccess { communications: List<Communication> ->
                        this.setCommunications(
                            communications.sortedBy { it.communicationType.order }.toMutableList(),
                        )
                    }.ignoreElement(),
                    communicationTypeRepository.getCommunicationTypes().ignoreElement(),
                    countryRepository.getCountries().ignoreElement(),
                    welreniaRepository.reloadWelrenia().ignoreElement(),
                    webLinkRepository.loadWebLinks().ignoreElement(),
                )
            // concat subscribes to the sources one after another. The flag is set only if all of
            // them succeed, so after an error the next call fetches again.
            Completable.concat(sources).doOnComplete { isDataFetched = true }
        }
    }

    /**
     * One holder per type that has at least one current entry, in first-appearance order; entries
     * marked Delete still count.
     */
    val currentViewHolderTypes: List<CommunicationViewHolderType>
        get() = currentCommunications.distinctBy { it.communicationType }.map { CommunicationViewHolderType(it.communicationType, createTooltip(it.communicationType)) }

    companion object {
        private const val PHONE_PREFIX = "49"
    }
}
