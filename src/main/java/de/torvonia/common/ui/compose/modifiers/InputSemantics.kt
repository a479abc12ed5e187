package de.torvonia.common.ui.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/** Tells accessibility services that a tap on this field runs [onClick], as a button's would. */
fun Modifier.clickSemantics(onClick: () -> Unit): Modifier =
    semantics {
        role = Role.Button
        onClick {
            onClick()
            true
        }
    }

/** Offers each of [items] to accessibility services as an action that picks it. */
fun Modifier.dropdown(items: List<String>, onItemPicked: (String) -> Unit): Modifier =
    semantics {
        customActions = items.map { item ->
            CustomAccessibilityAction(item) {
                onItemPicked(item)
                true
            }
        }
    }
