package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** Adds the [ButtonSemanticsBlock] semantics to a text field button's modifier. */
private object TextFieldButtonModifier {

    /**
     * This returns addIf with the shared ButtonSemanticsBlock appended.
     */
    @Composable
    operator fun invoke(addIf: Modifier): Modifier =
        addIf.semantics(
            properties = ButtonSemanticsBlock,
        )
}
