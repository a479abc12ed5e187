/*
 * Bundles optional message action handlers, each defaulting to null; share and save receive a
 * PrintDocumentAdapter, while archive, restore, delete and reply take nothing, and storeDays is an
 * optional count.
 */
package de.torvonia.amg.mailboxui.details

import android.print.PrintDocumentAdapter
import androidx.compose.runtime.Stable

@Stable
data class MessageActions(
    val shareMessage: ((PrintDocumentAdapter) -> Unit)? = null,
    val saveMessage: ((PrintDocumentAdapter) -> Unit)? = null,
    val archiveMessage: (() -> Unit)? = null,
    val restoreMessage: (() -> Unit)? = null,
    val deleteMessage: (() -> Unit)? = null,
    val replyMessage: (() -> Unit)? = null,
    val storeDays: Int? = null
)
