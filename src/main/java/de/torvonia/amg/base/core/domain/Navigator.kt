/*
 * Declares the app's navigation, sharing, feedback and connectivity operations as one interface.
 * Most navigation targets take optional flags with defaults, so callers pass only what differs
 * from the usual entry. Sharing methods either return a Completable that runs on the given
 * schedulers or act at once.
 */
package de.torvonia.amg.base.core.domain

import androidx.annotation.StringRes
import io.reactivex.Scheduler
import io.reactivex.Completable
import java.io.File

interface Navigator {

    /**
     * Carries a confirmation code from registration, with an optional subdomain, into
     * navigateToLaunchFlow.
     */
    data class RegistrationConfirmation(
        val ogsSubdomain: String?,
        val code: String
    )

    /**
     * Declared as an object, so every throw reuses one shared instance with the same message.
     */
    object NoShareIntentException : RuntimeException("No Intent for sharing available.")

    fun navigateBack()

    fun navigateToStart()

    fun navigateToHome()

    fun isLoggedIn() : Boolean

    /**
     * Both flags default to false, so a plain call opens an ordinary, visible login.
     */
    fun navigateToLogin(autoLogin: Boolean = false, silent: Boolean = false)

    /**
     * Ends the user's session and opens the login; [privacyPolicyAccepted] logs in again at once.
     */
    fun logout(privacyPolicyAccepted: Boolean = false)

    /**
     * A null confirmation, the default, opens the launch flow without registration data.
     */
    fun navigateToLaunchFlow(registrationConfirmation: RegistrationConfirmation? = null)

    fun navigateToSearch()

    fun navigateToMailbox(tabSent: Boolean = false)

    fun navigateToInbox()

    fun navigateToPersonalData(consent: Boolean = false)

    fun navigateToSettings()

    fun navigateToContacts()

    fun navigateToAppUnlockScreen(showDefaultScreen: Boolean = false)

    fun navigateToOnboarding()

    fun navigateToNotifications()

    fun navigateToDocumentScanner(initialTab: Any? = null, popTop: Boolean = false)

    fun navigateToCompose()

    fun navigateToSupport()

    /**
     * ignoreDraft has no default and is nullable, so every caller must pass it explicitly, even as
     * null.
     */
    fun navigateToComposeMessage(navigateToDashboard: Boolean = false, ignoreDraft: Boolean?, fixedSubject: String? = null, textTemplate: String? = null, categoryId: String? = null)

    fun navigateToFaq()

    fun navigateToDashboard(announced: Boolean = false)

    fun navigateToAbout()

    fun navigateToPrivacy()

    fun navigateToTerms()

    fun navigateToHealthCard(title: String? = null)

    fun navigateToSelbeTro(shareScanAsPdf: Boolean = false)

    fun navigateToAddressDataChange(requestCode: Int? = null)

    fun openUrl(url: String?)

    /**
     * Shares a file with given attachment and title.
     */
    fun shareAttachment(
        fileName: String, fileContent: ByteArray, @StringRes shareAttachmentTitle: Int,
        ioScheduler: Scheduler, uiScheduler: Scheduler
    ): Completable

    /**
     * Shares [file] under the title [titleRes].
     */
    fun shareFile(file: File, @StringRes titleRes: Int)

    /**
     * onError defaults to a no-op, so a caller that passes nothing gets no failure handling.
     */
    fun openExternalApp(uriString: String, onError: () -> Unit = {})

    /**
     * All arguments are nullable, and a null callback means nothing runs afterwards.
     */
    fun sendMessageWithAttachment(attachmentName: String?, content: ByteArray?, type: String?, callback: (() -> Unit)?, recipientName: CharSequence?)

    fun isOnline() : Boolean

    /**
     * remindLater defaults to true.
     */
    fun showFeedbackDialog(remindLater: Boolean = true)

    /**
     * The user likes the app and gives no written feedback: the app's store page opens for a
     * rating.
     */
    fun onFeedbackDeclined()

    fun showContactDialog(snack: (() -> Unit)? = null)
}
