package de.torvonia.common.ui.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

/** A hint that screen readers read out for this node's click action ("double tap to [hint]"). */
fun Modifier.accessibilityHint(hint: String): Modifier =
    semantics { onClick(label = hint, action = null) }
