/*
 * Wraps Compose semantics for accessibility: clearing a subtree, building a content description
 * from text plus an error notice, tagging images and attaching an optional click action.
 */
package de.torvonia.common.ui.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import ui.message.ErrorNotice

fun Modifier.clearSemantics(): Modifier =
    clearAndSetSemantics { }

/**
 * Sets the content description to [description] and the text of [reason], joined by ". ",
 * skipping whichever of them is missing.
 */
fun Modifier.contentDescription(
    description: String? = null,
    role: Role? = null,
    reason: ErrorNotice = ErrorNotice.UnknownError,
    mergeDescendants: Boolean = true,
    block: SemanticsPropertyReceiver.() -> Unit = {}
): Modifier = composed {
    // Read here because LocalContext is only available in composition, not inside the semantics
    // block.
    val context = LocalContext.current
    semantics(mergeDescendants = mergeDescendants) {
        // With both parts null the list is empty and nothing is set, so no empty description is
        // exposed.
        listOfNotNull(description, reason.suffix?.get(context)?.toString())
            .takeIf { it.isNotEmpty() }
            ?.joinToString(separator = ". ")
            ?.let {
                this.contentDescription = it
            }
        role?.let {
            this.role = it
        }
        // Runs last, so it can overwrite the description or role set above.
        block()
    }
}

/**
 * Marks this node as an image for accessibility services.
 */
fun Modifier.imageSemantics(): Modifier =
    semantics { role = Role.Image }

/**
 * A null block returns the receiver unchanged; otherwise the action returns true to report the
 * click as handled.
 */
fun Modifier.onClick(block: (() -> Unit)?): Modifier =
    block?.let {
        semantics(mergeDescendants = false) {
            onClick {
                block()
                true
            }
        }
    } ?: this
