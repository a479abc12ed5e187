package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LiveData
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * Basic composable component that uses the [MaxWidthLabelSwitch] composable.
 *
 * @param text Label for the switch.
 * @param checked Live data for the state of the switch.
 * @param fillMaxWidth Exposed as a property; not used when rendering.
 * @param onToggle Callback for changes of the switch state.
 */
@Immutable
class MaxWidthLabelSwitchComponent(
    val text: Message,
    val checked: LiveData<Boolean>,
    val fillMaxWidth: Boolean = false,
    val onToggle: (Boolean) -> Unit,
) : ComposableContent {

    /**
     * Each composition resolves the label and reads the latest checked value; updates from the
     * live data recompose it.
     */
    @Composable
    override fun render() {
        // No modifier is passed, so the width is left to MaxWidthLabelSwitch alone.
        MaxWidthLabelSwitch(
            text = text.get(LocalContext.current).toString(),
            // Off until the live data has a value.
            checked = checked.observeAsState().value ?: false,
            onToggle = onToggle
        )
    }
}
