/*
 * Checks this package's app-link domain verification through dialogs posted to a caller-supplied
 * LiveData. showVerificationDialog posts an explanation; confirming it runs
 * checkVerificationStatus, which on Android 12 and later asks DomainVerificationManager for the
 * per-host state of the package. If any host has state NONE the user is sent to a system settings
 * screen, otherwise a dialog reports the links as verified. Closing either dialog sets the
 * LiveData to null.
 */
package de.torvonia.amg.splash.environment.utilities

import android.content.Intent
import android.content.pm.verify.domain.DomainVerificationManager
import android.content.pm.verify.domain.DomainVerificationUserState
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.bundle.BuildConstants
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.splash.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import org.koin.java.KoinJavaComponent

class UniversalLinkVerification {

    /**
     * Both dependencies are fetched from Koin on first use, so the class takes no constructor
     * arguments but needs the Koin graph started before a confirmation runs.
     */
    private val activityManager: ActivityTracker by lazy {
        KoinJavaComponent.getKoin().get<ActivityTracker>()
    }

    private val buildConstants by lazy {
        KoinJavaComponent.getKoin().get<BuildConstants>()
    }

    /**
     * Shows a dialog that, once confirmed, checks whether the universal links of the current app package are verified.
     */
    fun showVerificationDialog(
        composeDialog: MutableLiveData<ComposableContent>
    ) {
        composeDialog.value = CustomDialog(
            message = Message.Id(R.string.universal_links_verification_description),
            primaryButton = Message.Id(R.string.do_continue),
            onPrimaryButtonClick = {
                checkVerificationStatus(composeDialog = composeDialog)
            },
            onClose = {
                composeDialog.value = null
            },
        )
    }

    private fun checkVerificationStatus(
        composeDialog: MutableLiveData<ComposableContent>
    ) {
        // DomainVerificationManager exists only from API 31 (S); on older versions confirming does
        // nothing further here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return

        with(activityManager.context) {
            val domainVerificationUserState =
                getSystemService(DomainVerificationManager::class.java)
                    .getDomainVerificationUserState(packageName)

            // A null user state or host map leaves this null, which isNullOrEmpty treats like an
            // empty map, so the verified dialog is shown.
            val unverifiedLinks = domainVerificationUserState?.hostToStateMap?.filter {
                it.value == DomainVerificationUserState.DOMAIN_STATE_NONE
            }

            // Unverified hosts: send the user to the settings where opening links can be allowed
            if (!unverifiedLinks.isNullOrEmpty()) {
                // When buildConstants.device contains the checked substring the app details screen
                // opens, otherwise the open-by-default settings screen, both for this package via
                // a package: URI.
                startActivity(
                    if (buildConstants.device.contains("samsung")) {
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
                    } else {
                        Intent(Settings.ACTION_APP_OPEN_BY_DEFAULT_SETTINGS, Uri.parse("package:$packageName"))
                    }
                )
            } else {
                composeDialog.value = CustomDialog(
                    message = Message.Id(R.string.links_verified),
                    secondaryButton = null,
                    onClose = {
                        composeDialog.value = null
                    },
                )
            }
        }
    }
}
