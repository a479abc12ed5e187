/*
 * Defines a private semantics block that marks a node with the button role.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

private object SemanticsLambda : ((SemanticsPropertyReceiver) -> Unit) by { it.setButtonRole() }

private fun SemanticsPropertyReceiver.setButtonRole() {
  // Accessibility services then announce the node as a button.
  role = Role.Button
}
