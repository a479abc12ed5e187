/*
 * Drives a contact dialog. On initialization it either closes the dialog, shows contact data from
 * the insurance bundle configuration, or loads the contact person over the network once the device
 * is online. The network path resolves the welrenia username, fetches the contact person for a
 * fixed role, and combines three info lists with Single.zip. Any failure on that path falls back
 * to the bundle data. Both paths map their results into the address, opening-hours and person
 * sections of one ContactDialogState held in LiveData, while dismiss, continue and reset actions
 * go to ContactDialogListener instances through a ViewBroadcaster.
 */
package de.torvonia.amg.contact.viewmodel

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.orIfBlank
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.contact.R
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.odatamodel.model.ContactInfoType
import de.torvonia.amg.odatamodel.model.ContactPerson
import de.torvonia.amg.odatamodel.model.ContactPersonInfo
import de.torvonia.amg.repositories.selfservice.ContactPersonRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

@HiltViewModel
class ContactDialogViewModel @Inject constructor(
    private val bundleManager: InsuranceBundleManager,
    private val welreniaRepository: WelreniaRepository,
    private val contactPersonRepository: ContactPersonRepository,
) : BaseViewModel() {
    companion object {
        /**
         * Passed to showInternalError when the bundle contact cannot be loaded, so the error can
         * be told apart from others.
         */
        const val CONTACT_LOAD_ERROR_CODE = 489968651

        /**
         * Role id sent with every contact person lookup, so only the person for this role is
         * fetched.
         */
        private const val CONTACT_PERSON_ROLE_ID = "1227"
    }

    /**
     * Resolved from Koin on first access, not injected. Because of && short-circuiting in
     * onInitialized, it is only reached once the bundle override is off and the auth state is at
     * least Admin.
     */
    private val secondFactor by lazy { KoinJavaComponent.getKoin().get<SecondFactorAuthManager>() }

    /**
     * Result of the network path: the contact person plus the three info lists that Single.zip
     * fetched for it.
     */
    private data class ContactInfo(
        var contactPerson: ContactPerson,
        var phoneTimes: List<ContactPersonInfo>,
        var openTimes: List<ContactPersonInfo>,
        var description: List<ContactPersonInfo>,
    )

    /**
     * Starts from a default ContactDialogState and is changed only through update, which sets
     * single fields and leaves the rest as they were.
     */
    private val uiState = MutableLiveData(ContactDialogState())

    val uiStateLiveData: LiveData<ContactDialogState>
        get() = uiState

    /**
     * Kept private so that only this class can dispatch. Views listen through publicEvents.
     */
    private val events = ViewBroadcaster<ContactDialogListener>()

    val publicEvents: ViewBroadcaster<ContactDialogListener>
        get() = events

    override fun onInitialized() {
        val config = bundleManager.getInsuranceConfig()
        // A missing config does not hide the dialog. Only a present config with showContact
        // false closes it.
        if (config != null && !config.showContact) {
            notifyResetEvents()
        } else {
            val contactInfo = bundleManager.getInsuranceConfig()?.contactInfo
            val alwaysUseBundleValue = contactInfo?.useAlwaysBundles ?: false
            if (alwaysUseBundleValue) {
                loadBundleContact()
            } else {
                // The network source is used only for users at Admin level or above whose second
                // factor is not locked. Everyone else sees the bundle data.
                if (userAuthService.state >= UserAuthState.Admin && !secondFactor.selriraUserLocked) {
                    observeNetworkState()
                } else {
                    loadBundleContact()
                }
            }
        }
    }

    private fun observeNetworkState() {
        // doOnNext runs before filter, so each offline emission before the first online one starts
        // a refresh that shows the waiting message. The first online value then triggers one more
        // refresh, and firstOrError ends the subscription. If the stream ends without ever being
        // online, the error is only logged.
        networkStatus
            .observeNetworkStatusRx()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnNext { isOnline -> if (!isOnline) refreshContact() }
            .filter { it }
            .firstOrError()
            .subscribeBy(
                onSuccess = {
                    refreshContact()
                },
                onError = {
                    AppLogger.logError(it) { it.message.orEmpty() }
                },
            )
            .addTo(disposables)
    }

    /**
     * Fills every section from the bundle's contact info. A load error shows an internal error but
     * leaves the current state untouched.
     */
    private fun loadBundleContact() {
        bundleManager
            .loadContactInfo()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onSuccess = { info ->
                    uiState.update {
                        // Worked out once, when the data arrives. A later change in network state
                        // does not update this flag.
                        sendButtonEnabled = canCallContact()
                        address = buildAddress(info)
                        openingHours = buildOpeningTimes(info)
                        person = buildPhoneSection(info)
                    }
                },
                onError = {
                    showInternalError(CONTACT_LOAD_ERROR_CODE)
                },
            ).addTo(disposables)
    }

    /**
     * Shows the loading state before the request starts. The success handler and the error handler
     * both clear it again.
     */
    private fun refreshContact() {
        uiState.update {
            showLoadingProgress = true
            // This is true when the call comes from the offline branch of observeNetworkState.
            showWaitingForNetworkMessage = networkStatus.isOffline
        }

        // Nothing runs until the subscribe below, because the Single is lazy.
        val contactInfo = loadContactInfo()

        contactInfo
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onSuccess = { info ->
                    uiState.update {
                        sendButtonEnabled = canCallContact()
                        showLoadingProgress = false
                        showWaitingForNetworkMessage = false
                        // The description lines become the name part of the address, and the
                        // person supplies street and city.
                        address = buildContactInfo(info.contactPerson, info.description)
                        openingHours = buildOpenTimes(info.openTimes)
                        person = buildPostSection(info.contactPerson)
                    }
                },
                onError = {
                    AppLogger.logError(it) { it.message.orEmpty() }
                    uiState.update {
                        showLoadingProgress = false
                        // Re-read here, so the waiting message stays visible if the device went
                        // offline during the request.
                        showWaitingForNetworkMessage = networkStatus.isOffline
                    }
                    loadBundleContact()
                },
            ).addTo(disposables)
    }

    private fun loadContactInfo(): Single<ContactInfo> {
        // A cached welrenia avoids a network request for the username.
        return getWelreniaUsername().flatMap {
            loadContactPersonWithInfo(it)
        }
    }

    private fun getWelreniaUsername(): Single<String> {
        return welreniaRepository.getWelreniaOrFetch().map { it.username }
    }

    /**
     * The welreniaId argument is the welrenia's username, as passed by loadContactInfo.
     */
    private fun loadContactPersonWithInfo(welreniaId: String): Single<ContactInfo> {
        // Single.zip waits for all three info requests. If any of them fails, the whole Single
        // fails and refreshContact falls back to the bundle.
        return contactPersonRepository.getContactPerson(welreniaId, CONTACT_PERSON_ROLE_ID)
            .flatMap { person ->
                Single.zip(
                    fetchContactInfos(person, ContactInfoType.PHONE_TIMES),
                    fetchContactInfos(person, ContactInfoType.OPEN_TIMES),
                    fetchContactInfos(person, ContactInfoType.DESCRIPTION),
                ) { phone, open, description ->
                    ContactInfo(person, phone, open, description)
                }
            }
    }

    private fun fetchContactInfos(
        person: ContactPerson,
        info: ContactInfoType,
    ): Single<List<ContactPersonInfo>> {
        return contactPersonRepository.getContactPersonInfos(person, info)
    }

    @VisibleForTesting
    fun buildContactInfo(
        person: ContactPerson?,
        description: List<ContactPersonInfo>,
    ): ContactDialogAddress {
        val name =
            description
                .sortedBy { it.line }
                .map { it.text }
                .joinToString("\n")
                .let { if (it.isNotNullOrBlank()) listOf(it) else emptyList() }
                .joinToString("\n")

        // Missing parts become empty strings while the separating space stays. A null person
        // therefore gives " " for both street and city.
        val street = "${person?.street ?: ""} ${person?.houseNumber ?: ""}"
        val city = "${person?.zip ?: ""} ${person?.place ?: ""}"

        return ContactDialogAddress(name, street, city)
    }

    private fun buildAddress(info: InsuranceConfig.ContactInfo): ContactDialogAddress {
        val name = info.name.orEmpty()
        val street = info.street.orEmpty()
        // Like the network address, a missing zip and city leave a single space.
        val city = "${info.zip.orEmpty()} ${info.city.orEmpty()}"
        return ContactDialogAddress(name, street, city)
    }

    private fun buildOpeningTimes(info: InsuranceConfig.ContactInfo): ContactDialogOpeningHours? {
        // Returns null when the bundle has no opening hours or when every day is empty. Otherwise
        // it keeps the raw text and a formatted copy.
        return info.openingHours
            ?.let { buildOpeningHoursText(it) }
            ?.takeIf { it.isNotBlank() }
            ?.let { hours -> ContactDialogOpeningHours(hours, formatOpeningHours(hours)) }
    }

    private fun buildPhoneSection(info: InsuranceConfig.ContactInfo): ContactDialogPerson? {
        // Contact numbers are required. A name without numbers still produces no person section.
        return if (info.contactNumbers.isNotEmpty()) {
            ContactDialogPerson(info.contactPerson, info.contactNumbers)
        } else {
            AppLogger.logWarning { "Missing contact person data." }
            null
        }
    }

    private fun buildPostSection(person: ContactPerson?): ContactDialogPerson? {
        val contactNumbers = mutableListOf<InsuranceConfig.PhoneNumberInfo>()

        // orIfBlank decides between the post number and the organizational unit number. takeIf
        // then drops a blank result, so no empty number is ever added.
        val number =
            person?.postPhoneNumber?.orIfBlank(person.organizationalUnitPhoneNumber)
                ?.takeIf { it.isNotBlank() }

        number?.let {
            contactNumbers.add(InsuranceConfig.PhoneNumberInfo(it))
        }

        // The name is shown only when both first and last name are non-blank. Otherwise the
        // section carries a null name.
        val personName =
            if (person != null && person.firstName.isNotNullOrBlank() && person.lastName.isNotNullOrBlank()) {
                "${person.firstName} ${person.lastName}"
            } else {
                null
            }

        // Without a usable number the section is null, even if a name exists.
        return if (contactNumbers.isNotEmpty()) {
            ContactDialogPerson(personName, contactNumbers)
        } else {
            null
        }
    }

    private fun buildOpenTimes(openTimes: List<ContactPersonInfo>): ContactDialogOpeningHours {
        // Blank or null texts are dropped before joining, so they never produce empty lines.
        val text =
            openTimes
                .filter { it.text.isNotNullOrBlank() }
                .map { it.text }
                .joinToString("\n")

        // The raw text becomes null when nothing is left, but the formatted text is always
        // computed, and it is "" in that case.
        return ContactDialogOpeningHours(text.takeIf { it.isNotBlank() }, formatOpeningHours(text))
    }

    private fun buildOpeningHoursText(openingHours: InsuranceConfig.OpeningHoursInfo): String {
        // mapOf keeps insertion order, so the days always come out Monday to Sunday.
        val days =
            mapOf(
                R.string.monday to openingHours.monday,
                R.string.tuesday to openingHours.tuesday,
                R.string.wednesday to openingHours.wednesday,
                R.string.thursday to openingHours.thursday,
                R.string.friday to openingHours.friday,
                R.string.saturday to openingHours.saturday,
                R.string.sunday to openingHours.sunday,
            )

        // Each non-empty day becomes one line made of the resolved day string, ": " and the hours,
        // for example "<monday>: 8-16". Days that are null or empty are skipped.
        return days
            .asSequence()
            .filter { !it.value.isNullOrEmpty() }
            .map { (day, hours) -> if (hours != null) "${getString(day)}: $hours" else null }
            .filterNotNull()
            .joinToString("\n")
    }

    private fun formatOpeningHours(openingHours: String): String {
        // These are plain substring replacements on resolved string resources: every "-" becomes
        // the "to" string, then each day shortcut becomes its full day name, in the order shown.
        return openingHours
            .replace("-", getString(R.string.to))
            .replaceShortcut(
                R.string.monday_shortcut,
                R.string.monday,
            )
            .replaceShortcut(
                R.string.tuesday_shortcut,
                R.string.tuesday,
            )
            .replaceShortcut(
                R.string.wednesday_shortcut,
                R.string.wednesday,
            )
            .replaceShortcut(
                R.string.thursday_shortcut,
                R.string.thursday,
            )
            .replaceShortcut(
                R.string.friday_shortcut,
                R.string.friday,
            )
            .replaceShortcut(
                R.string.saturday_shortcut,
                R.string.saturday,
            )
            .replaceShortcut(
                R.string.sunday_shortcut,
                R.string.sunday,
            )
    }

    /**
     * Resolves both resource strings and replaces every occurrence of the first with the second.
     */
    private fun String.replaceShortcut(@StringRes shortcut: Int, @StringRes day: Int): String =
        replace(getString(shortcut), getString(day))

    fun onDismiss() {
        events.dispatch { close() }
    }

    fun notifyResetEvents() {
        // The order matters: listeners receive onCallRequested before the close event.
        events.dispatch { onCallRequested() }
        events.dispatch { close() }
    }

    fun onContinue() {
        // Opens the message composer without returning to the dashboard and without reusing a
        // draft, then closes the dialog.
        domainService.navigateToComposeMessage(navigateToDashboard = false, ignoreDraft = true)
        events.dispatch { close() }
    }

    @VisibleForTesting
    fun canCallContact(): Boolean {
        // All three must hold: second factor not locked, auth state at least Admin, and currently
        // online.
        return !secondFactor.selriraUserLocked &&
            userAuthService.state >= UserAuthState.Admin &&
            networkStatus.isOnline
    }
}
