package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LiveData
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * Basic composable component that uses the [LabelSwitch] composable.
 *
 * @param text Label for the switch.
 * @param checked Live data for the state of the switch.
 * @param fillMaxWidth Whether the component should fill the maximum available width. Defaults to false.
 * @param onToggle Callback for changes of the switch state.
 */
@Immutable
class LabelSwitchComponent(
    val text: Message,
    val checked: LiveData<Boolean>,
    val fillMaxWidth: Boolean = false,
    val onToggle: (Boolean) -> Unit,
) : ComposableContent {

    /**
     * The label is resolved from the current context on every composition, and a new checked value
     * recomposes the switch.
     */
    @Composable
    override fun render() {
        // fillMaxWidth decides whether the width modifier is added; onToggle is forwarded as is,
        // so this class holds no state of its own.
        LabelSwitch(
            modifier = Modifier.addIf(fillMaxWidth) { this.fillMaxWidth() },
            text = text.get(LocalContext.current).toString(),
            // Off until the live data has a value.
            checked = checked.observeAsState().value ?: false,
            onToggle = onToggle
        )
    }
}
