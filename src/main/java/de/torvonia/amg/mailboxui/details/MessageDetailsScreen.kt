/*
 * Shows a mail message's details in Compose: a header with date, sender and a reply button, then
 * the subject, the attachments and the body. Content observes two LiveData states from the view
 * model and draws nothing until the details state has a value. Body builds HTML from the message
 * and always composes two WebViews from it: a hidden one with time, subject and body, and a styled
 * one with only the body. Each WebView update stores a print adapter in the object's
 * savePrintAdapter or sharePrintAdapter field. When the body type is TEXT_VIEW, a TextView shows
 * the body instead and sends link clicks to the view model.
 */
package de.torvonia.amg.mailboxui.details

import android.print.PrintDocumentAdapter
import android.util.TypedValue
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import de.torvonia.amg.base.core.extensions.disableWebViewScripts
import de.torvonia.amg.base.core.extensions.findFragmentActivity
import de.torvonia.amg.base.core.extensions.setLinkClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.mailboxui.R
import de.torvonia.amg.mailboxui.attachments.AttachmentComponent
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.Answer
import de.torvonia.common.ui.compose.modifiers.textViewContainer
import de.torvonia.common.ui.compose.theme.AppTheme
import app2.LinkClickMovementMethod

object MessageDetailsScreen {

    /**
     * Set on each update of the hidden save WebView and null before the first one. Because these
     * fields live on an object, they hold the adapter of the most recently composed message, not
     * one tied to a single screen.
     */
    var savePrintAdapter: PrintDocumentAdapter? = null
    var sharePrintAdapter: PrintDocumentAdapter? = null

    @Composable
    fun Content(
        viewModel: MessageDetailsViewModel
    ) {
        AppTheme {
            // The whole screen scrolls as one column, so BodyWebView turns off the WebView's own
            // vertical scrollbar.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Before the first emission this is null and the column stays empty.
                val messageData = viewModel.detailsState.observeAsState().value
                if (messageData != null) {
                    // A missing actions state falls back to a default-constructed MessageActions,
                    // so Header always gets a value.
                    val actions = viewModel.messageState.observeAsState().value ?: MessageActions()

                    Header(
                        data = messageData,
                        actions = actions
                    )

                    Texts.headline.Text(
                        text = messageData.subject,
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding)
                    )

                    AttachmentComponent(
                        attachments = messageData.attachments,
                        onClick = viewModel::openAttachment,
                        onSave = viewModel::prepareAttachmentShare,
                        onShare = viewModel::shareAttachment
                    )

                    Body(
                        data = messageData,
                        onLinkClicked = viewModel::openExternalForm
                    )
                }
            }
        }
    }

    @Composable
    fun Header(
        data: MessageData,
        actions: MessageActions,
    ) {
        Row(
            modifier = Modifier.padding(
                top = AppTheme.dimens.headerPaddingTop,
                bottom = AppTheme.dimens.headerPaddingBottom,
                start = AppTheme.dimens.horizontalPadding,
                end = AppTheme.dimens.horizontalPadding
            )
        ) {
            Image(
                painter = painterResource(R.drawable.img_mail_read),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimens.headerIconSize)
                    .align(Alignment.CenterVertically)
            )

            Spacers.horizontalSpacer12dp()

            // Weight 1 lets the date and sender column take the leftover width, which keeps the
            // reply button at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Texts.caption1.Text(
                    text = stringResource(
                        R.string.mesage_time,
                        data.date,
                        data.time
                    ),
                    maxLines = 1
                )

                Spacers.verticalSpacer()

                Texts.caption1.Text(
                    text = data.sender,
                    maxLines = 1
                )
            }

            // The enabled state and the tint are both keyed on replyMessage being non-null,
            // so a disabled button also looks disabled.
            IconButton(
                enabled = actions.replyMessage != null,
                modifier = Modifier.align(Alignment.Top),
                onClick = { actions.replyMessage?.invoke() }
            ) {
                Icon(
                    imageVector = AppIcons.FilledStyle.Answer,
                    contentDescription = stringResource(R.string.mailbox_action_reply_to_message),
                    tint = when (actions.replyMessage != null) {
                        true -> AppTheme.colors.brand.primary
                        false -> AppTheme.colors.neutral.disabled
                    }
                )
            }
        }
    }

    @Composable
    private fun Body(
        data: MessageData,
        onLinkClicked: (String) -> Unit
    ) {
        Box(modifier = Modifier.padding(AppTheme.dimens.bodyPadding)) {
            // This uses a different string resource from the header's time and is shown only in
            // the document behind savePrintAdapter.
            val messageTime = stringResource(
                R.string.mesage_time_save_file,
                data.date,
                data.time
            )

            // toArgb gives an ARGB int, and the mask drops alpha before formatting as six hex
            // digits. For example, 0xFF333333 becomes 0x333333 and then "#333333". Zero padding
            // turns 0xFF00000A into "#00000A".
            val regularTextColor = String.format("#%06X", AppTheme.colors.text.regular.toArgb() and 0xFFFFFF)
            val fontStyle = "<style type=\"text/css\">@font-face{font-family: AppFont;src: url(\"font/aok_regular.ttf\")}" +
                "body {font-family: AppFont;font-size: medium}html {margin: 0}p {color: " +
                regularTextColor + "}</style>"

            // Time and subject appear only in the save document, with the subject at 150% size.
            // The visible body gets only htmlBodyNoStyle.
            val htmlTimeSubject = "<p>" + messageTime + "</p><p style=\"font-size: 150%\">" + data.subject + "</p>"
            val htmlBodyNoStyle = "<p style=\"margin: 0\">" + data.body + "</p>"

            // Invisible web view, only used to create the print adapter for saving
            BodyWebView(
                html = "<html><body>" + htmlTimeSubject + htmlBodyNoStyle + "</body></html>",
                idRes = R.id.mail_web_view_save,
                isVisible = false,
                onLoad = { webView ->
                    savePrintAdapter = webView.createPrintDocumentAdapter("Save")
                }
            )

            // This WebView is composed for every body type and only its visibility follows
            // bodyType. So sharePrintAdapter is set even when the TextView shows the body.
            BodyWebView(
                html = "<html><head>" + fontStyle + "</head><body>" + htmlBodyNoStyle + "</body></html>",
                idRes = R.id.mail_web_view,
                isVisible = data.bodyType == BodyType.WEB_VIEW,
                onLoad = { webView ->
                    sharePrintAdapter = webView.createPrintDocumentAdapter("Share")
                }
            )

            // Only in this branch is the body shown as a native TextView. Its HTML is converted by
            // HtmlCompat instead of being rendered by a WebView.
            if (data.bodyType == BodyType.TEXT_VIEW) {
                // Every update sets the text again and installs both a link click listener and a
                // LinkClickMovementMethod. Both forward the clicked URL to onLinkClicked.
                AndroidView(
                    factory = { context ->
                        TextView(context.findFragmentActivity()).apply {
                            setTextColor(context.getColor(R.color.text_color_gray_text))
                            // getDimension already returns pixels, so the size is given in px
                            // units to avoid scaling it a second time.
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.body_1_text_size))
                            typeface = ResourcesCompat.getFont(context, R.font.aok_regular)
                        }
                    },
                    modifier = Modifier.textViewContainer(),
                    update = {
                        it.text = HtmlCompat.fromHtml(data.body, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        it.setLinkClickListener { url ->
                            onLinkClicked(url)
                        }
                        it.movementMethod = LinkClickMovementMethod { clickedUrl ->
                            onLinkClicked(clickedUrl)
                        }
                    }
                )
            }
        }
    }

    @Composable
    private fun BodyWebView(
        html: String,
        @IdRes idRes: Int,
        isVisible: Boolean,
        onLoad: (WebView) -> Unit
    ) {
        // The factory runs once per view, but update runs on every recomposition. Each
        // recomposition reloads the HTML and replaces the stored print adapter.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Body passes a different id for each of the two WebViews.
                    id = idRes
                    isVerticalScrollBarEnabled = false
                }
            }, update = { webView ->
                with(webView) {
                    loadDataWithBaseURL("file:///android_res/", html, "text/html", "utf-8", null)
                    setVisible(isVisible)
                    disableWebViewScripts()
                    // onLoad is called right after the load is requested, in the same update pass.
                    // It is not a page-finished callback, so the adapter is created while the page
                    // may still be loading.
                    onLoad(this)
                }
            }
        )
    }
}
