/*
 * Shows a one-button alert dialog for a push-notification process once the app is ready for it.
 * Callers set isPending, isVisible and processType from outside. showProcessDialog then checks
 * both flags and the user's auth state, clears the pending flag and builds the dialog on the
 * tracked activity. The activity tracker and user session come lazily from Koin rather than
 * through the constructor.
 */
package de.torvonia.amg.base.core.domain

import android.app.AlertDialog
import app.auth.UserAuthState
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.common.core.android.ResourceProvider
import org.koin.java.KoinJavaComponent
import res.R

@javax.inject.Singleton
class PushNotificationDialogHandler
    @javax.inject.Inject
    constructor(
        private val resources: ResourceProvider,
    ) {
        var isVisible: Boolean = false
        var isPending: Boolean = false
        // Koin is queried only on first access, and state is read only after both flags pass, so
        // Koin needs these bindings only from that point on.
        private val activityLazy = lazy { KoinJavaComponent.getKoin().get<ActivityTracker>() }
        private val stateLazy = lazy { KoinJavaComponent.getKoin().get<UserSession>() }
        var dialogBuilder: AlertDialog.Builder? = null
        var dialog: AlertDialog? = null
        var processType: String = ""
        private val activity
            get() = activityLazy.value
        private val state
            get() = stateLazy.value

        // Any processType other than the two keys gets the default message.
        private fun buildMessage(): String =
            when {
                processType == MAILBOX_KEY -> resources.getString(R.string.push_notification_open_process_dialog_mailbox_message)
                processType == UPDATE_PROFILE_KEY -> resources.getString(R.string.push_notification_open_process_dialog_profile_message)
                else -> resources.getString(R.string.push_notification_open_process_dialog_default_message)
            }

        fun showProcessDialog() {
            // The dialog shows only for the admin state; clearing isPending first means a repeated
            // call does not open a second dialog.
            if (isPending && isVisible && state.state == UserAuthState.Admin) {
                isPending = false
                AlertDialog
                    .Builder(
                        activity.requireFragmentActivity(),
                        R.style.Theme_AMG_Dialog,
                    ).apply {
                        setTitle(R.string.push_notification_open_process_dialog_title)
                        setMessage(buildMessage())
                        setPositiveButton(R.string.confirm, null)
                    }.also { builder ->
                        dialogBuilder = builder
                        dialog = builder.create()
                        dialog?.show()
                    }
            }
        }

        companion object {
            private const val MAILBOX_KEY = "mailbox"
            private const val UPDATE_PROFILE_KEY = "updateProfile"
        }
    }
