package de.torvonia.common.ui.compose.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** The screens' name for [contentDescription]: the description and role read out for this node. */
fun Modifier.accessibility(
    contentDescription: String? = null,
    role: Role? = null,
    mergeDescendants: Boolean = true,
): Modifier = contentDescription(description = contentDescription, role = role, mergeDescendants = mergeDescendants)

/** Accessibility services skip this node and its descendants, as with [clearSemantics]. */
fun Modifier.hiddenFromAccessibility(): Modifier = clearSemantics()

/** A clickable icon: its ripple is unbounded, as for an icon button. */
fun Modifier.clickableIcon(onClick: () -> Unit): Modifier =
    clickableWithBorderlessRipple(role = Role.Button, onClick = onClick)

/** Clickable only while [enabled]; otherwise the node takes no clicks. */
fun Modifier.conditionalClickable(enabled: Boolean, onClick: () -> Unit): Modifier =
    addIf(enabled) { clickable(onClick = onClick) }
