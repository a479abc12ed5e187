/*
 * Drives a screen for requesting a membership certificate from a chosen start date. On
 * initialization it mirrors network status into the state and loads customizing data, whose
 * migration date and archive flag later govern date validation. Submitting parses the date,
 * validates it against that customizing, and only then requests the certificate, hiding progress
 * and clearing dialogs before reporting any outcome. Results go out three ways: the LiveData
 * state, one-off callbacks through the events broadcaster, and the navigator.
 */
package de.torvonia.amg.certificates.membership.viewmodel

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.utils.formatAsDate
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.certificates.CertificatesMvvmViewModel
import de.torvonia.amg.certificates.R
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.amg.repositories.selfservice.certificates.CertificateMembershipCustomizingRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import io.reactivex.rxkotlin.subscribeBy
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.util.Locale

class CertificateMembershipViewModel(
    private val membershipCustomizingRepository: CertificateMembershipCustomizingRepository,
    private val certRepository: CertificatesRepository,
) : CertificatesMvvmViewModel() {

    /**
     * Channel for one-off view callbacks such as close requests and message dialogs, kept apart
     * from the persistent screen state.
     */
    val events = ViewBroadcaster<MembershipCallbacks>()
    /**
     * Screen state is mutated only through update and is read back by validateDate to get the
     * loaded customizing.
     */
    val state = MutableLiveData(MembershipPastPeriodState())

    override fun onInitialized() {
        // Snackbar visibility is the inverse of connectivity, so going offline shows it and coming
        // back online hides it.
        networkStatus.observeNetworkStatus { online ->
            state.update { isOnline = online }
            setSnackbarVisible(!online)
        }

        // Until this load succeeds, validateDate finds no migration date and accepts any date that
        // parses.
        loadMembershipCustomizing()
    }

    @VisibleForTesting
    fun notifyClose() {
        events.dispatch { onRequestCancelled() }
    }

    fun onCancel() {
        navigator.showOverview()
    }

    fun onComposeMail() {
        domainService2.navigateToComposeMessage(ignoreDraft = null)
    }

    fun updateFromDate(date: String?) {
        state.update { membershipDate = date }
    }

    fun showMembershipTimesInfo() {
        events.dispatch { showMessage(Message.Text(getString(R.string.membership_times))) }
    }

    /**
     * Stores the chosen period index, then dispatches the close callback to the view.
     */
    fun selectOption(index: Int) {
        state.update { periodSelected = index }
        notifyClose()
    }

    @SuppressLint("VisibleForTests")
    fun submitFromDate(
        certificateFromDate: String,
        isArchiveInfo: Boolean,
    ) {
        state.update { showProgress = true }

        // The text is parsed as a local date-time with a German-locale formatter and then pinned
        // to UTC, so the device time zone does not affect the result.
        val date = try {
            ZonedDateTime.of(
                LocalDateTime.parse(
                    certificateFromDate,
                    DateTimeUtils.createFormatter(locale = Locale.GERMANY)
                ),
                ZoneId.of("UTC")
            )
        } catch (e: DateTimeParseException) {
            // A parse failure logs the error, resets progress and shows a generic invalid-date
            // message rather than the validation texts.
            AppLogger.e(e) { e.message ?: "" }
            state.update { showProgress = false }
            clearDialogs()
            showSnackbarMessage(Message.Id(R.string.more_date_invalid))
            return
        }

        val error = validateDate(date, isArchiveInfo)
        if (error != null) {
            state.update { showProgress = false }
            clearDialogs()
            showSnackbarMessage(Message.Text(error))
            return
        }

        // Reached only when parsing succeeded and validateDate returned null.
        createMembership(date, isArchiveInfo)
    }

    /**
     * Progress stays visible until the request completes, and both callbacks hide it and clear
     * dialogs before reporting.
     */
    private fun createMembership(date: ZonedDateTime, isArchiveInfo: Boolean) {
        val request = certRepository
            .requestMembershipCertificate(date, isArchiveInfo)
            .observeOn(schedulerProvider.main())
        // Adding the subscription to disposables lets it be disposed together with the view
        // model's other subscriptions.
        disposables.add(
            request.subscribeBy(
                onSuccess = { certificate ->
                    state.update { showProgress = false }
                    clearDialogs()
                    navigator.showMessage(certificate, getString(R.string.certificates_membership))
                },
                onError = { error ->
                    state.update { showProgress = false }
                    clearDialogs()
                    errorHandler.handleThrowable(
                        throwable = error,
                        onInternalError = {
                            showSnackbarMessage(Message.Id(R.string.internal_error))
                        },
                        isHandled = {
                            if (error is CertificatesRepository.CertificateRequestException) {
                                // Repository request exceptions are shown as a dialog with their
                                // own message and reported as handled by returning true.
                                events.dispatch {
                                    showMessage(Message.Text(error.message))
                                }
                                true
                            } else {
                                false
                            }
                        },
                        onErrorMessage = { message, errorCode ->
                            if (errorCode == "FACH-/GKV/OG43-065") {
                                // One specific error code is shown as a dialog, and every other
                                // coded message goes to the snackbar.
                                events.dispatch { showMessage(message) }
                            } else {
                                showSnackbarMessage(message)
                            }
                        },
                    )
                },
            ),
        )
    }

    /**
     * Sets a fallback title before loading. On success, the title becomes the description of the
     * cached member-and-insurance certificate, or an empty text if none is cached.
     */
    private fun loadMembershipCustomizing() {
        state.update {
            showLoadingIndicator = true
            title = Message.Id(R.string.certificates_membership)
        }

        val request = membershipCustomizingRepository
            .getMembershipCertificate()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
        disposables.add(
            request.subscribeBy(
                onError = { error ->
                    AppLogger.e(error) { error.message ?: "" }
                    state.update { showLoadingIndicator = false }
                    showSnackbarMessage(Message.Id(R.string.internal_error))
                },
                onSuccess = { insuranceCustomizing ->
                    val certificate = certificateCustomizingRepository.cachedValues.get()
                        .firstOrNull { it.type == ActiveCertificate.CertificateType.MEMBER_AND_INSURANCE_CERT }
                    val description = certificate?.description ?: ""
                    state.update {
                        this.insuranceCustomizing = insuranceCustomizing
                        showLoadingIndicator = false
                        title = Message.Text(description)
                    }
                },
            )
        )

    }

    // Returns an error text when the date does not fit the migration date, otherwise null.
    private fun validateDate(
        date: ZonedDateTime,
        isArchiveInfo: Boolean,
    ): String? {
        // If no customizing has loaded or it has no migration date, no check applies and null is
        // returned.
        val migrationTime = state.value?.insuranceCustomizing?.migrationDate ?: return null
        val fromArchive = state.value?.insuranceCustomizing?.displayFromArchive ?: false
        return when {
            // Branch order matters. For a date at or after migration, the check is null when not
            // archive info and the after-migration error otherwise. For an earlier date, a false
            // displayFromArchive gives the no-archive error whatever isArchiveInfo is. When
            // displayFromArchive is true, the date fails with the before-migration error if not
            // archive info, and passes with null if it is.
            migrationTime <= date -> {
                if (isArchiveInfo) {
                    getFormattedString(
                        R.string.certificate_membership_past_error_date_not_valid_for_after_migration,
                        migrationTime.formatAsDate()
                    )
                } else {
                    null
                }
            }
            !fromArchive -> getFormattedString(
                R.string.certificate_membership_past_error_date_not_valid_no_archive,
                migrationTime.formatAsDate()
            )
            !isArchiveInfo -> getFormattedString(
                R.string.certificate_membership_past_error_date_not_valid_for_before_migration,
                migrationTime.formatAsDate()
            )
            else -> null
        }
    }

}
