/*
 * Hosts the message-composition screen, started either for a new message or as a reply to a
 * mailbox message. The chosen ComposeMessageMode travels as a Parcelable intent extra and is read
 * lazily. It is then handed both to the Compose screen and, as a Koin parameter, to the view
 * model. The view model is created, observed and initialized on first access, and back presses are
 * forwarded to it. Scanning is a round trip: onScannerResult starts ScannerActivity, and its
 * returned parameter goes back to the view model, while close and feedback dismissal finish the
 * activity.
 */
package de.torvonia.amg.composemessage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import cafe.adriel.voyager.navigator.Navigator
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.base.core.extensions.onBackPressed
import de.torvonia.amg.base.core.extensions.withExtras
import de.torvonia.amg.composemessage.viewmodel.ComposeAttachmentHandler
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageMode
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel
import de.torvonia.amg.documentscanner.ScannerActivity
import de.torvonia.amg.feedback.dialog.FeedbackDialogListener
import de.torvonia.amg.filepreview.FilePreviewActivity
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.common.core.android.ext.toActivity
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf

@OptIn(KoinInternalApi::class)
class ComposeMessageActivity : ComposeActivity(), ComposeAttachmentHandler, FeedbackDialogListener {

    companion object ComposeMessageLauncher {

        private const val COMPOSE_MODE_EXTRA = "EXTRA_COMPOSE_MODE"

        fun launch(
            context: Context,
            navigateToDashboard: Boolean,
            ignoreDraft: Boolean?,
            fixedSubject: String? = null,
            textTemplate: String? = null,
            categoryId: String? = null,
        ) {
            val extras = bundleOf(
                COMPOSE_MODE_EXTRA to ComposeMessageMode.NewMessage(
                    navigateToDashboard,
                    ignoreDraft ?: false,
                    fixedSubject,
                    textTemplate,
                    categoryId
                )
            )
            context.startActivity(
                Intent(context, ComposeMessageActivity::class.java).withExtras(
                    extras
                )
            )
        }

        fun launchReply(context: Context, replyMessage: MailboxMessage) {
            val extras = bundleOf(
                COMPOSE_MODE_EXTRA to ComposeMessageMode.Reply(
                    replyMessage
                )
            )
            context.startActivity(
                Intent(context, ComposeMessageActivity::class.java).withExtras(
                    extras
                )
            )
        }
    }

    /**
     * Read on first use in onCreate; a missing or wrongly typed extra makes requireNotNull throw
     * IllegalArgumentException, so the activity must be started through launch or launchReply.
     */
    private val composeMode by lazy {
        // The typed getParcelableExtra overload exists only from API 33; older devices use the
        // untyped call with a safe cast, so a wrong type yields null there.
        val mode = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(COMPOSE_MODE_EXTRA, ComposeMessageMode::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(COMPOSE_MODE_EXTRA) as? ComposeMessageMode
        }
        requireNotNull(mode)
    }

    // Resolved through Koin, then bound to this activity and initialized once.
    private val viewModel: ComposeMessageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val resolved = resolveViewModel(
            ComposeMessageViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = { parametersOf(composeMode) }
        )
        // Observation and initialize run inside the lazy block, so they happen exactly once, right
        // when the instance is first created.
        observeViewModel(resolved)
        resolved.initialize()
        resolved
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    private val scannerLauncher =
        registerForActivityResult(StartActivityForResult()) { handleScannerResult(it) }

    private fun handleScannerResult(result: ActivityResult) {
        // Cancelled or failed scans are ignored; on success a missing result intent or extra falls
        // back to a default ScannerParameter().
        if (result.resultCode == Activity.RESULT_OK) {
            val scannerParameter = result.data?.let { data ->
                if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("SCANNER_PARAMETER", ScannerParameter::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("SCANNER_PARAMETER") as? ScannerParameter
                }
            } ?: ScannerParameter()
            viewModel.onScannerResult(scannerParameter)
        }
    }

    /**
     * Starts the scanner with the given parameter and prior result; its outcome arrives through
     * scannerLauncher and handleScannerResult.
     */
    override fun onScannerResult(scannerParameter: ScannerParameter, result: ScannerMediaResult?) {
        scannerLauncher.launch(
            ScannerActivity.createIntent(
                toActivity(),
                scannerParameter,
                result,
                false
            )
        )
    }
    override fun close() {
        finish()
    }

    override fun onFeedbackDialogDismissed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentDefaults {
            AppTheme {
                Navigator(ComposeMessageScreen(composeMessageMode = composeMode))
            }
        }
        // The lambda reads viewModel only when back is pressed, so back handling always goes
        // through the view model.
        onBackPressed {
            viewModel.onBackPressed()
        }
        // This access forces the lazy view model to be created, observed and initialized during
        // onCreate.
        viewModel.eventChannel.observe(this, this)
    }

    override fun removeAttachment(attachment: Attachment) {
        FilePreviewActivity.open(
            toActivity(),
            attachment.fileName,
            attachment.binContent,
            attachment.mimeType
        )
    }

}
