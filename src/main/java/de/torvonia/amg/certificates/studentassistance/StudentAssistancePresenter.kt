/*
 * Drives a screen where the user enters a semester date and requests a student assistance
 * certificate. loadActiveCertificate picks the matching certificate from cached values, sets the
 * screen title and refreshes the semester flag. updateSubmitState enables submission only when
 * online with a valid date. submitSemesterDate parses the date, calls the repository and, on
 * success, gives the navigator the returned file path and a title. The certificate field is read
 * for both the title and the success message.
 */
package de.torvonia.amg.certificates.studentassistance

import de.torvonia.amg.certificates.R

import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.orEmpty
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.certificates.CertificatesMvpPresenter
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ui.message.ErrorNotice
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject

class StudentAssistancePresenter @Inject constructor(certRepository: CertificatesRepository) :
    CertificatesMvpPresenter<StudentAssistancePresenter.View>() {
    private val repository = certRepository
    /**
     * Null until loadActiveCertificate runs, or when no cached certificate has the student
     * assistance type; readers then fall back to the string resource.
     */
    var certificate: ActiveCertificate? = null

    private fun onRequestCertError(e: Throwable) {
        view?.setLoading(false)
        handleErrorGlobal(
            e,
            onMessage = { message, errorCode ->
                // This error code is shown as an error message instead of a plain message.
                if (errorCode == "FACH-/GKV/OG41-078") {
                    view?.showErrorMessage(message)
                } else {
                    view?.showMessage(message)
                }
            },
            shouldShowDialog = {
                if (e is CertificatesRepository.CertificateRequestException) {
                    view?.showErrorMessage(Message.Text(e.message))
                    true
                } else {
                    false
                }
            },
            onRetry = {
                view?.showMessage(Message.Id(R.string.internal_error))
            }
        )
    }

    private fun showCertificateDescription() {
        // A description becomes the title; with no certificate or no description the fixed string
        // resource is used; with no view no title event is sent.
        val description = certificate?.description
        val currentView = view
        if (currentView != null && description != null) {
            currentView.onEvent(
                FragmentEvent.NewTitle(Message.Text(description))
            )
        } else if (currentView != null) {
            currentView.onEvent(
                FragmentEvent.NewTitle(Message.Id(R.string.certificates_student_assistance))
            )
        }
        refreshSemesterFlag()
    }

    private fun refreshSemesterFlag() {
        // True only when the insurance config has an entry with id "002" whose description is
        // neither null nor blank; a missing config, entry or description gives false.
        val hasSemesterDate = bundleCustomizer.getInsuranceConfig()
            ?.certificates
            ?.firstOrNull { it.id == "002" }
            ?.description
            .isNotNullOrBlank()
        view?.setHasSemester(hasSemesterDate)
    }

    fun navigateBack() {
        navigator.showOverview()
    }

    override fun onNetworkAvailabilityChanged(isOnline: Boolean) {
        updateSubmitState(isOnline)
    }

    fun updateSubmitState(online: Boolean = networkStatusProvider.isOnline) {
        val isValidDate = DateTimeUtils.isValidDate(view?.getSemesterInput())

        // Being offline takes priority over an invalid date, so offline with a bad input reports
        // OfflineError. When online and valid, submit is enabled and UnknownError is still passed.
        val error = when {
            !online -> ErrorNotice.OfflineError
            !isValidDate -> {
                ErrorNotice.Custom(
                    R.string.certificates_student_assistance_disabled_reason
                )
            }

            else -> ErrorNotice.UnknownError
        }

        view?.setSubmitEnabled(isValidDate && online, error)
    }

    fun showSemesterDate() {
        // Uses the same id "002" lookup as refreshSemesterFlag, so the shown text and the semester
        // flag come from one config entry.
        val semesterDate =
            bundleCustomizer.getInsuranceConfig()?.certificates
                ?.find {
                    it.id == "002"
                }
                ?.description
                .orEmpty()
                .toString()

        view?.showSemesterText(semesterDate)
    }

    fun submitSemesterDate(semesterDate: String) {
        view?.setLoading(true)
        view?.getDialogState()

        // Parses with a German-locale formatter and the device's default time zone; on failure it
        // clears loading, shows the invalid-date message and sends no request.
        val result = runCatching {
            LocalDateTime.parse(
                semesterDate,
                DateTimeUtils.createFormatter(locale = Locale.GERMANY)
            ).atZone(
                ZoneId.systemDefault()
            )
        }.onFailure {
            // Drop request if semester date is not valid
            AppLogger.e(it, it.message ?: "")
            view?.setLoading(false)
            view?.showMessage(
                Message.Id(R.string.more_date_invalid)
            )
        }

        result.onSuccess {
            // The result is observed on the main scheduler and the subscription is added to
            // compositeDisposable; errors go to onRequestCertError, which also clears loading.
            repository.requestStudentAssistanceCertificate(
                it
            ).observeOn(schedulerProvider.main())
                .subscribeBy(
                    onError = ::onRequestCertError,
                    onSuccess = { filePath ->
                        view?.setLoading(false)
                        navigator.showMessage(
                            filePath,
                            (
                                certificate?.description
                                    ?: resourceProvider.getString(R.string.certificates_student_assistance)
                                )
                        )
                    }
                ).addTo(compositeDisposable)
        }
    }

    // Picks the student assistance certificate from the active certificates
    fun loadActiveCertificate() {
        // Must run before showCertificateDescription, which reads certificate; an empty cache or
        // no matching type leaves it null.
        certificate = certificateCustomizingRepository.cachedValues.getOrNull()
            ?.firstOrNull { it.type == ActiveCertificate.CertificateType.STUDENT_ASSISTANCE_CERT }

        showCertificateDescription()
        observeNetworkStatusLegacy()
    }

    interface View : MvpViewContract, FragmentEventListener {
        fun showErrorMessage(message: Message)
        fun setLoading(isLoading: Boolean)
        fun showSemesterText(semesterDate: String)
        fun getSemesterInput(): String
        fun setHasSemester(hasSemester: Boolean)
        fun setSubmitEnabled(enabled: Boolean, error: ErrorNotice)
        fun getDialogState(): DialogState
    }
}
