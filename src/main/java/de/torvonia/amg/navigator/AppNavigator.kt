/*
 * Implements Navigator by turning each request into a screen, dialog or system intent started from
 * whatever activity or context the ActivityTracker currently exposes. Tracker and AppPreferences
 * come from Koin on first use, while the environment supplies the package id used for store pages
 * and as the FileProvider authority. Several entry points branch on the onboarding flag and open
 * OnboardingFlowActivity instead of the login, launch, activation or unlock screens. Sharing is a
 * two-step chain: shareAttachment writes bytes into the share folder on the io scheduler, then
 * shareFile builds a chooser for the resulting content URI on the UI scheduler.
 */
package de.torvonia.amg.navigator

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import javax.inject.Singleton
import javax.inject.Inject
import app.preferences.AppPreferences
import de.torvonia.amg.R
import de.torvonia.amg.activationflow.ActivationFlowActivity
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.extensions.canResolveActivity
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.CustomTabsOpener
import de.torvonia.amg.certificates.CertificatesActivity
import de.torvonia.amg.composemessage.ComposeMessageActivity
import de.torvonia.amg.contact.ContactDialog
import de.torvonia.amg.dashboard.DashboardActivity
import de.torvonia.amg.documentscanner.DocumentScannerActivity
import de.torvonia.amg.epq.EpqActivity
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenActivity
import de.torvonia.amg.feedback.dialog.FeedbackDialogFragment
import de.torvonia.amg.filepreview.FilePreviewActivity
import de.torvonia.amg.launchflow.LaunchFlowActivity
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.amg.login.LoginActivity
import de.torvonia.amg.mailboxui.MailboxActivity
import de.torvonia.amg.maintenance.MaintenanceInfoFragment
import de.torvonia.amg.more.MoreActivity
import de.torvonia.amg.mydata.MyDataActivity
import de.torvonia.amg.mydata.changeable.DataChangeActivity
import de.torvonia.amg.mydata.changeable.UseCase
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.amg.onboardingflow.OnboardingFlowActivity
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionActivity
import de.torvonia.amg.registration.RegistrationActivity
import de.torvonia.amg.selbetro.SelbeTroActivity
import de.torvonia.amg.studentcertificate.StudentCertificateActivity
import de.torvonia.amg.unlock.UnlockAppActivity
import de.torvonia.feature.healthcard.HealthCardActivity
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import messaging.ActivityMessageHandler
import de.torvonia.common.core.android.Message

@Singleton
class AppNavigator @Inject constructor(private val environment: AppEnvironmentApi) : Navigator {
    /**
     * Looked up from Koin on first access rather than at construction; every method asks it for
     * the current activity or context to start screens from.
     */
    private val activityHolder by lazy { KoinJavaComponent.getKoin().get<ActivityTracker>() }

    /**
     * Supplies the onboarding flag that several methods branch on; navigateToSupport also writes
     * isChangeInsurance here.
     */
    private val settings by lazy { KoinJavaComponent.getKoin().get<AppPreferences>() }

    /**
     * Writes the bytes to filesDir/share/fileName and returns that file; shareAttachment calls
     * this on its io scheduler before passing the file to shareFile.
     */
    private fun writeShareFile(fileName: String, fileContent: ByteArray): File {
        val shareFolder = File(activityHolder.requireActivity().filesDir, "share")
        val file = File(shareFolder, fileName)
        // Canonical paths resolve "..", so a name like "../x" lands outside the folder and throws;
        // the appended separator keeps a sibling such as "share2/x" from passing the prefix test,
        // and a name resolving to the folder itself fails too.
        if (!file.canonicalPath.startsWith(shareFolder.canonicalPath + File.separator)) {
            throw IllegalArgumentException("File for sharing content must be located inside the share folder.")
        }
        // An existing file is reused and overwritten below; createNewFile does not create the
        // share folder itself.
        if (!file.exists() && !file.createNewFile()) {
            throw IllegalArgumentException("File for sharing content could not be created.")
        }

        // use closes the stream even when write throws, and opening it truncates any older content
        // first.
        FileOutputStream(file).use { it.write(fileContent) }
        return file
    }

    override fun navigateToStart() {
        CertificatesActivity.start(activityHolder.context)
    }

    override fun navigateToHome() {
        // ACTION_MAIN with CATEGORY_APP_EMAIL asks the system for its email app's main screen,
        // started in a new task.
        activityHolder.requireActivity().let {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.startActivity(intent)
        }
    }

    /**
     * Returns the tracker's isSingleActivity flag as is; no session state is read.
     */
    override fun isLoggedIn(): Boolean =
        activityHolder.isSingleActivity

    /**
     * With clearStack, startActivities builds a two-entry stack with the dashboard below the
     * mailbox, so back from the mailbox lands on the dashboard.
     */
    override fun navigateToMailbox(clearStack: Boolean) {
        if (clearStack) {
            activityHolder.requireActivity().let {
                it.startActivities(
                        arrayOf(DashboardActivity.createIntent(it), MailboxActivity.createIntent(it))
                )
            }
        } else {
            MailboxActivity.start(activityHolder.requireActivity())
        }
    }

    /**
     * Same two-entry stack pattern as navigateToMailbox, with MyDataActivity started with true on
     * top of the dashboard.
     */
    override fun navigateToPersonalData(clearStack: Boolean) {
        if (clearStack) {
            activityHolder.requireActivity().let {
                it.startActivities(
                    arrayOf(DashboardActivity.createIntent(it), MyDataActivity.createIntent(it, true))
                )
            }
        } else
            MyDataActivity.start(activityHolder.requireActivity(), true)
    }

    override fun navigateToSettings() {
        PregnancyCompanionActivity.launch(activityHolder.requireActivity())
    }

    override fun sendMessageWithAttachment(
        attachmentName: String?,
        attachmentData: ByteArray?,
        attachmentMimeType: String?,
        onAcknowledged: (() -> Unit)?,
        customTitleSequence: CharSequence?
    ) {
        // Every argument, nulls included, is passed unchanged to FilePreviewActivity.open.
        FilePreviewActivity.open(
            activityHolder.requireActivity(),
            attachmentName,
            attachmentData,
            attachmentMimeType,
            onAcknowledged,
            customTitleSequence
        )
    }

    override fun navigateToInbox() {
        MyDataActivity.start(activityHolder.requireActivity())
    }

    override fun navigateToContacts() {
        // Opens the system notification settings page for this app's package.
        activityHolder.requireActivity().let {
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, it.packageName)
            it.startActivity(intent)
        }
    }

    override fun navigateToAppUnlockScreen(triggerAccessibilityMessage: Boolean) {
        // With onboarding enabled the announcement is skipped entirely; only the unlock path can
        // announce app_locked_text.
        if (settings.isOnboardingFlowEnabled) {
            OnboardingFlowActivity.start(activityHolder.requireActivity())
        } else {
            UnlockAppActivity.start(activityHolder.requireActivity())
            if (triggerAccessibilityMessage) {
                AccessibilityUtils.announceResource(activityHolder.context, R.string.app_locked_text)
            }
        }
    }

    override fun navigateToOnboarding() {
        MoreActivity.start(activityHolder.context)
    }

    override fun navigateToNotifications() {
        StudentCertificateActivity.start(activityHolder.requireActivity())
    }

    override fun navigateToDocumentScanner(category: Any?, machineLearningTermsAccepted: Boolean) {
        // category is untyped in the interface; the safe cast turns any value that is not a
        // ScannerDocumentCategory into null instead of throwing.
        DocumentScannerActivity.launch(
            activityHolder.requireActivity(),
            category as? ScannerDocumentCategory,
            machineLearningTermsAccepted
        )
    }

    override fun navigateToSupport() {
        // Stored before either flow starts, so the flag is set whichever branch runs.
        settings.isChangeInsurance = true
        if (settings.isOnboardingFlowEnabled) {
            OnboardingFlowActivity.start(activityHolder.requireActivity(), true)
        } else {
            LaunchFlowActivity.start(activityHolder.requireActivity(), true)
        }
    }

    override fun navigateToComposeMessage(navigateToDashboard: Boolean, ignoreDraft: Boolean?, fixedSubject: String?, textTemplate: String?, categoryId: String?) {
        ComposeMessageActivity.launch(activityHolder.requireActivity(), navigateToDashboard, ignoreDraft, fixedSubject, textTemplate, categoryId)
    }

    override fun navigateToFaq() {
        EpqActivity.start(activityHolder.requireActivity())
    }

    override fun showFeedbackDialog(hasMessages: Boolean) {
        FeedbackDialogFragment.show(activityHolder.requireFragmentActivity(), hasMessages)
    }

    override fun onFeedbackDeclined() {
        // Opens the store details page for environment.appPackage through openUrl, so it shows in
        // a custom tab.
        openUrl("https://play.google.com/store/apps/details?id=${environment.appPackage}")
    }

    override fun navigateToLogin(showFirstStartHookAfterLogin: Boolean, preferEgkLoginOnFirstVisit: Boolean) {
        // In the onboarding branch both arguments are ignored.
        if (settings.isOnboardingFlowEnabled) {
            OnboardingFlowActivity.start(activityHolder.requireActivity(), true)
        } else {
            LoginActivity.start(activityHolder.requireActivity(), showFirstStartHookAfterLogin, preferEgkLoginOnFirstVisit)
        }
    }

    override fun logout(privacyPolicyAccepted: Boolean) {
        // The login opens once the logout has ended, also when it failed.
        KoinJavaComponent.getKoin().get<AuthSession>().logoutUser()
            .observeOn(KoinJavaComponent.getKoin().get<SchedulerProvider>().main())
            .onErrorComplete()
            .subscribe { navigateToLogin(privacyPolicyAccepted) }
    }

    /**
     * Starts from the tracker's context, so no current activity is needed.
     */
    override fun navigateToAbout() {
        RegistrationActivity.start(activityHolder.context)
    }

    override fun navigateToTerms() {
        // Opens this app's system details settings page in a new task that keeps no history and
        // stays out of recents.
        activityHolder.requireActivity().let {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", it.packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            it.startActivity(intent)
        }
    }

    override fun navigateToSelbeTro(openHealthRecords: Boolean) {
        SelbeTroActivity.start(activityHolder.requireActivity(), openHealthRecords)
    }

    /**
     * True only when the tracker's current fragment activity is a DashboardActivity; a null
     * activity gives false.
     */
    override fun isOnline(): Boolean =
        activityHolder.fragmentActivity as? DashboardActivity != null

    override fun navigateBack() {
        MaintenanceInfoFragment.show(activityHolder.requireFragmentActivity())
    }

    override fun navigateToHealthCard(initialTabKey: String?) {
        HealthCardActivity.start(activityHolder.requireFragmentActivity(), initialTabKey)
    }

    override fun showContactDialog(onDismiss: (() -> Unit)?) {
        ContactDialog.showWithResult(activityHolder.requireFragmentActivity(), onDismiss)
    }

    override fun navigateToAddressDataChange(activityResultCode: Int?) {
        // A non-null result code starts the health-card address change for a result on the
        // fragment activity; null starts the plain address change from the context with no result.
        activityResultCode?.let {
            DataChangeActivity.startForResult(
                activityHolder.requireFragmentActivity(),
                UseCase.HealthCardAddressChange,
                activityResultCode
            )
        } ?: DataChangeActivity.start(activityHolder.context, UseCase.AddressChange)
    }

    override fun navigateToLaunchFlow(confirmation: Navigator.RegistrationConfirmation?) {
        // A null confirmation passes null for both subdomain and code to LaunchFlowActivity.
        if (settings.isOnboardingFlowEnabled) {
            OnboardingFlowActivity.start(activityHolder.requireActivity())
        } else {
            LaunchFlowActivity.start(
                activityHolder.context,
                true,
                confirmation?.ogsSubdomain,
                confirmation?.code ?: null
            )
        }
    }

    override fun navigateToCompose() {
        // Uses the same onboarding branch as navigateToLaunchFlow, with ActivationFlowActivity as
        // the other target.
        if (settings.isOnboardingFlowEnabled) {
            OnboardingFlowActivity.start(activityHolder.requireActivity())
        } else {
            ActivationFlowActivity.start(activityHolder.context)
        }
    }

    override fun shareFile(contentFile: File, @StringRes titleRes: Int) {
        val fragmentActivity = activityHolder.requireActivity()
        val cr = fragmentActivity.contentResolver

        // The URI authority is environment.appPackage; FileProvider throws
        // IllegalArgumentException for a file outside its configured paths, and the MIME type
        // below comes from the provider through the content resolver.
        val temporaryUri = FileProvider.getUriForFile(
            fragmentActivity,
            environment.appPackage,
            contentFile
        )

        val intent = Intent(Intent.ACTION_SEND)
        intent.setDataAndType(temporaryUri, cr.getType(temporaryUri))
        intent.putExtra(Intent.EXTRA_STREAM, temporaryUri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Used only to query which activities can view the URI; it is never started.
        val secintent = Intent(Intent.ACTION_VIEW)
        secintent.setDataAndType(temporaryUri, cr.getType(temporaryUri))
        secintent.putExtra(Intent.EXTRA_STREAM, temporaryUri)
        secintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val resInfoList =
            fragmentActivity.packageManager.queryIntentActivities(secintent, 0)

        // Offer every app that can view the file as an additional chooser target
        val initialIntents: ArrayList<Intent> = ArrayList()
        // Each viewer gets its own ACTION_VIEW intent pinned with setPackage, so two installed
        // viewers add two extra chooser targets.
        for (i in resInfoList) {
            val targetedShareIntent = Intent(Intent.ACTION_VIEW)
            targetedShareIntent.setDataAndType(temporaryUri, cr.getType(temporaryUri))
            targetedShareIntent.putExtra(Intent.EXTRA_STREAM, temporaryUri)
            targetedShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            targetedShareIntent.setPackage(i.activityInfo.packageName)
            initialIntents.add(targetedShareIntent)
        }

        // Checked only for ACTION_SEND; with no send handler this throws NoShareIntentException
        // even if viewers were found above.
        if (!intent.canResolveActivity(fragmentActivity)) {
            throw Navigator.NoShareIntentException
        }

        val chooser = Intent.createChooser(intent, fragmentActivity.getText(titleRes))
        // Viewer intents join the chooser alongside the send targets, each carrying the read
        // grant.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents.toTypedArray<Parcelable>())
        fragmentActivity.startActivity(chooser)
    }

    /**
     * Unlike onFeedbackDeclined this starts the store page with a plain ACTION_VIEW and, on
     * success, finishAffinity finishes this activity and those below it in the task with the same
     * affinity.
     */
    override fun navigateToPrivacy() {
        val appPackageName: String = environment.appPackage
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")

        val fragmentActivity = activityHolder.requireFragmentActivity()

        if (intent.canResolveActivity(fragmentActivity)) {
            fragmentActivity.startActivity(intent)
            fragmentActivity.finishAffinity()
        } else {
            (fragmentActivity as? ActivityMessageHandler)?.showMessage(Message.Id(R.string.internal_error)) ?: run {
                Timber.v("Intent couldn't be handled: ${intent.dataString}")
            }
        }
    }

    /**
     * Example: "store?id=com.example.app&hl=en" splits into two parts and substringBefore gives
     * "com.example.app"; getLaunchIntentForPackage returns null when that package is not
     * installed, and then the URL itself is viewed. A URL without "?id=", or with it twice (three
     * parts), goes straight to ACTION_VIEW.
     */
    override fun openExternalApp(url: String, onError: () -> Unit) {
        val context = activityHolder.requireActivity()
        try {
            val parts = url.split("?id=")

            // Launch the installed app for the package id in the URL, else open the URL itself
            val intent = (if (parts.size == 2) {
                context.packageManager?.getLaunchIntentForPackage(parts[1].substringBefore("&"))
            } else null) ?: run {
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(url)
                }
            }

            // Both an unresolvable intent and an ActivityNotFoundException end in onError, the
            // latter after logging the URL.
            if (intent.canResolveActivity(context)) {
                context.startActivity(intent)
            } else {
                onError()
            }
        } catch (ex: ActivityNotFoundException) {
            Timber.e(ex, "The App Url is invalid! $url")
            onError()
        }
    }

    override fun navigateToSearch() {
        val fragmentActivity = activityHolder.requireFragmentActivity()
        PasswordForgottenActivity.start(fragmentActivity)
    }

    override fun navigateToDashboard(auxiliary: Boolean) {
        DashboardActivity.start(activityHolder.context, auxiliary)
    }

    /**
     * Nothing runs until subscribed; the write happens on ioScheduler and the share on
     * uiScheduler, and exceptions from either step, such as a rejected file name or
     * NoShareIntentException, reach the subscriber as an error.
     */
    override fun shareAttachment(
        fileName: String, fileContent: ByteArray, @StringRes attachmentTitle: Int,
        ioScheduler: Scheduler, uiScheduler: Scheduler
    ): Completable = Single.fromCallable { writeShareFile(fileName, fileContent) }
        .subscribeOn(ioScheduler)
        .observeOn(uiScheduler)
        .flatMapCompletable { Completable.fromAction { shareFile(it, attachmentTitle) } }

    override fun openUrl(url: String?) {
        // Null, empty or whitespace-only URLs are ignored silently, which makes the non-null
        // assertion below hold.
        if (url.isNullOrBlank().not()) {
            CustomTabsOpener.openUrl(activityHolder.requireActivity(), url!!)
        }
    }
}
