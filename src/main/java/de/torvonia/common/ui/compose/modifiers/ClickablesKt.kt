/*
 * Offers clickable modifiers that differ in their press feedback: none, an unbounded ripple, or a
 * ripple clipped to the element. Each one wraps clickable in composed so that remember can keep
 * one MutableInteractionSource per use across recompositions.
 */
package de.torvonia.common.ui.compose.modifiers

import android.annotation.SuppressLint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.clickableWithoutIndication(
    role: Role? = null,
    onClick: () -> Unit
): Modifier {
    // Setting indication to null means presses show no visual feedback, while the role still
    // reaches the accessibility semantics.
    return composed {
        clickable(indication = null,
            interactionSource = remember {
                MutableInteractionSource()
            },
            role = role,
            onClick = onClick
        )
    }
}

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.clickableWithBorderlessRipple(
    role: Role? = null,
    onClick: () -> Unit
): Modifier {
    return composed {
        // Setting bounded to false lets the ripple spread past the element's bounds.
        clickable(indication = ripple(bounded = false),
            interactionSource = remember {
                MutableInteractionSource()
            },
            role = role,
            onClick = onClick
        )
    }
}

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.clickableWithRipple(
    onClick: () -> Unit
): Modifier {
    // This variant takes no role parameter, so clickable is called without one.
    return composed {
        clickable(indication = ripple(),
            interactionSource = remember {
                MutableInteractionSource()
            },
            onClick = onClick
        )
    }
}
