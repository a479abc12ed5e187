/*
 * Configures Compose dialogs: callers choose cancelability and sizing, while the layout is always
 * fragment_compose.
 */
package de.torvonia.amg.base.compose

import androidx.compose.runtime.internal.StabilityInferred
import de.torvonia.amg.base.composemvvm.R
import app.dialogs.DialogConfig

@StabilityInferred(parameters = 0)
data class ComposeDialogScreen(
    override val cancelable: Boolean,
    override val matchParentWidthAndWrapHeight: Boolean = true
) : DialogConfig {

    override val layoutResId: Int = R.layout.fragment_compose

}
