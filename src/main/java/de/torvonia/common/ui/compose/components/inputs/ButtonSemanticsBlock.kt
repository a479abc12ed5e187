/*
 * Provides one shared semantics lambda that gives a node the Button role, applied by
 * TextFieldButtonModifier.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role

/** Semantics block applied by [TextFieldButtonModifier]. */
internal object ButtonSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) = applySemantics(semantics)

    /**
     * Uses run so that the role setter acts on the receiver that was passed in.
     */
    private fun applySemantics(semantics: SemanticsPropertyReceiver) =
        semantics.run { role = Role.Button }
}
