/*
 * Builds one composable sample: eight buttons stacked in a padded column on the surface color,
 * with 16 dp spacers between them. The secondary, link, tertiary and link styles appear first
 * enabled and then disabled. Each button gets its own no-op click handler, a private class kept as
 * a single @JvmField instance in its companion, so every recomposition passes the same handler
 * object. The sample lives as a @JvmField on an internal object, so code in the module reads it as
 * one shared static field.
 */
package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.torvonia.common.ui.compose.components.Spacers

/**
 * InternalButtonsLambda is created once, when the object initializes, so every caller shares one
 * lambda instance.
 */
internal object ButtonsComposableSingletons {
    /**
     * Inside the column, background comes before padding, so the surface color also fills the 16
     * dp inset; in the other order the inset would stay uncolored.
     */
    @JvmField
    val InternalButtonsLambda: @Composable () -> Unit = {
        Column(
            modifier =
                Modifier
                    .background(
                        color = MaterialTheme.colors.surface,
                    ).padding(all = 16.dp),
            verticalArrangement = Arrangement.SpaceAround,
        ) {
            // Arrangement.SpaceAround only spreads leftover height. The fixed gaps between the
            // buttons come from the 16 dp spacers.
            Buttons.secondary.Button(
                text = "Normal",
                onClick = NormalClickHandler.INSTANCE,
            )

            Spacers.verticalSpacer16dp()

            Buttons.link.Button(
                text = "Bordered",
                onClick = BorderedClickHandler.INSTANCE,
            )

            Spacers.verticalSpacer16dp()

            Buttons.tertiary.Button(
                text = "Borderless",
                onClick = BorderlessClickHandler.INSTANCE,
            )

            Spacers.verticalSpacer16dp()

            Buttons.link.Button(
                text = "LinkLike",
                onClick = LinkLikeClickHandler.INSTANCE,
            )

            Spacers.verticalSpacer16dp()

            // From here the same four styles repeat in the same order, each with enabled = false.
            Buttons.secondary.Button(
                text = "Normal disabled",
                onClick = DisabledNormalClickHandler.INSTANCE,
                enabled = false,
            )

            Spacers.verticalSpacer16dp()

            Buttons.link.Button(
                text = "Bordered disabled",
                onClick = DisabledBorderedClickHandler.INSTANCE,
                enabled = false,
            )

            Spacers.verticalSpacer16dp()

            Buttons.tertiary.Button(
                text = "Borderless disabled",
                onClick = DisabledBorderlessClickHandler.INSTANCE,
                enabled = false,
            )

            Spacers.verticalSpacer16dp()

            Buttons.link.Button(
                text = "LinkLike disabled",
                onClick = DisabledLinkLikeClickHandler.INSTANCE,
                enabled = false,
            )
        }
    }
}

/**
 * The no-op handler is a Function0<Unit> class, so it fits wherever a () -> Unit is expected. Its
 * private constructor limits it to the single INSTANCE below.
 */
private class NormalClickHandler private constructor() : Function0<Unit> {
    /**
     * Runs as the onClick lambda and only delegates to doNothing, so a click changes nothing.
     */
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // No operation
    }

    companion object {
        @JvmField
        val INSTANCE = NormalClickHandler()
    }
}

private class BorderedClickHandler private constructor() : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // No operation
    }

    companion object {
        @JvmField
        val INSTANCE = BorderedClickHandler()
    }
}

private class BorderlessClickHandler private constructor() : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // No operation
    }

    companion object {
        @JvmField
        val INSTANCE = BorderlessClickHandler()
    }
}

private class LinkLikeClickHandler private constructor() : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // No operation
    }

    companion object {
        @JvmField
        val INSTANCE = LinkLikeClickHandler()
    }
}

private class DisabledNormalClickHandler private constructor() : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // No operation
    }

    companion object {
        @JvmField
        val INSTANCE = DisabledNormalClickHandler()
    }
}

private class DisabledBorderedClickHandler private constructor() : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // No operation
    }

    companion object {
        @JvmField
        val INSTANCE = DisabledBorderedClickHandler()
    }
}

private class DisabledBorderlessClickHandler private constructor() : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // No operation
    }

    companion object {
        @JvmField
        val INSTANCE = DisabledBorderlessClickHandler()
    }
}

/**
 * Same pattern as NormalClickHandler, used for the disabled LinkLike button.
 */
private class DisabledLinkLikeClickHandler private constructor() : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {
        // No operation
    }

    companion object {
        @JvmField
        val INSTANCE = DisabledLinkLikeClickHandler()
    }
}
