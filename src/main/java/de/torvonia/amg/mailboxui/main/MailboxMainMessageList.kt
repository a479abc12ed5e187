/*
 * Draws the mailbox's message list with Jetpack Compose. MessageList shows NoMessagesInfo when
 * there are no messages; otherwise it shows a LazyColumn with one Message row per item. For each
 * row it works out the read icon, whether the row is selected, whether to show an attachment icon,
 * and a spoken description built by buildContentDescription. Message passes taps and long presses
 * back through the caller's callbacks. Every row observes the same messageAxActions LiveData, but
 * only selected rows expose those actions. The texts and icon inside a row have their semantics
 * cleared, so accessibility services read the row as one unit through its description.
 */
package de.torvonia.amg.mailboxui.main

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.ExperimentalFoundationApi
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailboxui.R
import de.torvonia.amg.mailboxui.main.viewmodel.MailBoxMainData
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Attachment
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * A stateless holder for the composables; the opt-in is for combinedClickable, which is how a row
 * tells a tap from a long press.
 */
@OptIn(ExperimentalFoundationApi::class)
internal object MailboxMainMessageList {

    /**
     * Renders one message row, with a read or unread text style, the date and time, and an
     * optional attachment icon. It holds no state of its own; selection and actions come from the
     * caller.
     */
    @Composable
    fun Message(
        message: MailboxMessage,
        @DrawableRes iconRes: Int,
        selected: Boolean,
        showAttachment: Boolean,
        contentDescription: String,
        onMessageClick: (MailboxMessage) -> Unit,
        onMessageLongClick: (MailboxMessage) -> Unit,
        messageAxActions: MutableLiveData<List<CustomAccessibilityAction>>,
    ) {
        // The value is null until the LiveData has a value. Reading it here means each row
        // recomposes when the list of actions changes.
        val axActions = messageAxActions.observeAsState().value

        // Selection is shown only by the background colour, so an unselected row shows whatever is
        // behind the list.
        val backgroundColor =
            if (selected) AppTheme.colors.background.selection else Color.Transparent

        // Modifier order matters here: background and the click handler come before padding, so
        // both the highlight and the touch area cover the padded space. The row-wide content
        // description comes last.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .combinedClickable(
                    onClick = { onMessageClick(message) },
                    onLongClick = { onMessageLongClick(message) },
                )
                // custom accessibility actions are only offered for the selected message
                .addIf(selected && !axActions.isNullOrEmpty()) {
                    semantics {
                        // The elvis only keeps the types right, since the guard is checked in
                        // addIf and not inside this lambda. With that guard in place, this list is
                        // always non-empty.
                        customActions = axActions ?: emptyList()
                    }
                }
                .padding(
                    vertical = AppTheme.dimens.itemVerticalPadding,
                    horizontal = AppTheme.dimens.mediumPadding
                )
                .contentDescription(contentDescription),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative; its read or unread meaning is already part of the row
            // description.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
            )

            Spacers.horizontalSpacer()

            // The bottom padding lifts the subject and date lines a little inside the vertically
            // centred row.
            Column(
                modifier = Modifier.padding(bottom = AppTheme.dimens.textBottomPadding)
            ) {
                // we dont want to send individual messages for each element in the message item to accessibility services
                // thus, we make all containing items not accessible, which then focus on the message item contentDescription
                (if (message.read) Texts.body1 else Texts.subtitle1).Text(
                    text = message.subject ?: "",
                    modifier = Modifier.clearAndSetSemantics {},
                    maxLines = 1
                )
                // The date and time share a line with the attachment icon. Both come from the same
                // sentDate, formatted by two different DateTimeUtils calls.
                Row {
                    (if (message.read) Texts.caption1 else Texts.caption2).Text(
                        text = stringResource(
                            R.string.mesage_time,
                            DateTimeUtils.format(message.sentDate),
                            DateTimeUtils.formatTime(message.sentDate)
                        ),
                        modifier = Modifier.clearAndSetSemantics {},
                        maxLines = 1
                    )
                    // The caller decides this value; MessageList hides the icon for documents even
                    // when they have an attachment.
                    if (showAttachment) {
                        // The icon is cut to 24 by 20 dp, and its semantics are cleared, so its
                        // own content description is never announced. The row description mentions
                        // the attachment instead.
                        Icon(
                            imageVector = AppIcons.OutlinedStyle.Attachment,
                            contentDescription = stringResource(R.string.mailbox_attachment),
                            modifier = Modifier
                                .size(
                                    width = 24.dp,
                                    height = 20.dp
                                )
                                .clearAndSetSemantics {},
                            tint = AppTheme.colors.icon.primary
                        )
                    }
                }
            }
        }
    }

    /**
     * Chooses between the empty or error view and the list. Selection is tested with contains on
     * the set, so it depends on how MailboxMessage defines equality.
     */
    @Composable
    fun MessageList(
        data: MailBoxMainData,
        messages: List<MailboxMessage>,
        selectedMessages: Set<MailboxMessage>,
        refreshState: State<MailboxService.RefreshEvent>,
        onMessageClick: (MailboxMessage) -> Unit,
        onMessageLongClick: (MailboxMessage) -> Unit,
        messageAxActions: MutableLiveData<List<CustomAccessibilityAction>>,
    ) {
        // Only an explicit false for success counts as an error; any other value shows the empty
        // state, which may include storeDays.
        if (messages.isEmpty()) {
            NoMessagesInfo(
                isError = refreshState.value.success == false,
                storeDays = data.storeDays
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = AppTheme.dimens.smallPadding)
            ) {
                // A divider is drawn above every item except the first, so n messages give n minus
                // 1 dividers.
                itemsIndexed(messages) { i, msg ->
                    if (i != 0) {
                        Divider(
                            color = AppTheme.colors.border.divider
                        )
                    }

                    // Only the first item adds the list size to its description. For example, with
                    // 3 messages, item 0 reads its own description, then ". ", the count string
                    // filled with 3, and ".". Items 1 and 2 read only their own description.
                    Message(
                        message = msg,
                        iconRes = if (msg.read) R.drawable.img_mail_read else R.drawable.img_mail_unread,
                        selected = selectedMessages.contains(msg),
                        showAttachment = msg.hasAttachment && !msg.document,
                        contentDescription = "${buildContentDescription(msg, LocalContext.current)}${
                            if (i == 0) ". ${
                                stringResource(
                                    R.string.mailbox_accessibility_elements_in_list,
                                    messages.size
                                )
                            }." else ""
                        }",
                        onMessageClick = onMessageClick,
                        onMessageLongClick = onMessageLongClick,
                        messageAxActions = messageAxActions
                    )
                }
            }
        }
    }

    /**
     * Shows a centred picture and one line of text when the list is empty or loading failed.
     */
    @Composable
    fun NoMessagesInfo(
        isError: Boolean,
        storeDays: Int?
    ) {
        // Vertical scrolling keeps the text reachable when the picture and text are taller than
        // the space, for example with large font sizes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimens.largePadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Error and empty states use different pictures, chosen by the same flag that picks
            // the text below.
            val image =
                if (isError) R.drawable.img_mailbox_error else R.drawable.img_mailbox_empty

            Image(
                painter = painterResource(id = image),
                contentDescription = null
            )

            Spacers.verticalSpacer8dp()

            // The checks run in order: an error always wins over storeDays, and the message with
            // the number of days is used only when storeDays is known.
            val text = when {
                isError ->
                    stringResource(R.string.mailbox_load_messages_error_text)

                storeDays != null ->
                    stringResource(R.string.mailbox_no_messages_storedays, storeDays)

                else -> stringResource(R.string.mailbox_no_messages)
            }

            Texts.subtitle1.Text(
                text = text,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Builds the spoken text for a row in this order: read state, subject, date, time, attachment.
     * Subject, date and time are separated by a full stop and a non-breaking space. For an unread
     * non-document with subject "Invoice" and an attachment, the result is the unread string,
     * "Invoice", a separator, the dd/MM/yyyy date, a separator, the time, and then the attachment
     * string.
     */
    private fun buildContentDescription(message: MailboxMessage, context: Context): String =
        StringBuilder()
            // gelesen oder ungelesen
            .apply {
                // Documents always announce whether they are read or unread, using the document
                // strings. Ordinary messages announce only the unread state and say nothing when
                // read.
                if (message.document) {
                    append(
                        context.getString(
                            if (message.read) R.string.document_ax else R.string.document_unread_ax
                        )
                    )
                } else {
                    if (!message.read) {
                        append(context.getString(R.string.unread))
                    }
                }
            }
            // subject
            .append(message.subject ?: "")
            .append(".").append('\u00A0')
            // send date
            .append(DateTimeUtils.format(message.sentDate, "dd/MM/yyyy"))
            .append(".").append('\u00A0')
            // send time
            .append(DateTimeUtils.formatTime(message.sentDate))
            // attachemnt flag
            .apply {
                // This uses the same test as showAttachment in MessageList, so the description
                // never mentions an attachment that the row does not show.
                if (!message.document && message.hasAttachment) {
                    append(context.getString(R.string.has_attachment_ax))
                }
            }
            .toString()
}
