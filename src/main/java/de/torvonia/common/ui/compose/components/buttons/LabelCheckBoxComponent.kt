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
 * Basic composable component that uses the [LabelCheckBox] composable.
 *
 * @param text Label for the check box.
 * @param checked Live data for the state of the check box.
 * @param enabled Whether the check box is enabled. Defaults to true.
 * @param fillMaxWidth Whether the component should fill the maximum available width. Defaults to false.
 * @param onCheckedChange Callback for changes of the checked state.
 */
@Immutable
class LabelCheckBoxComponent(
    val text: Message,
    val checked: LiveData<Boolean>,
    val enabled: Boolean = true,
    val fillMaxWidth: Boolean = false,
    val onCheckedChange: (Boolean) -> Unit,
) : ComposableContent {

    /**
     * Each composition resolves the label against the current context and reads the latest checked
     * value, so a new value from the live data recomposes this.
     */
    @Composable
    override fun render() {
        // The width modifier is added only when fillMaxWidth is true; enabled and the callback are
        // passed through unchanged.
        LabelCheckBox(
            modifier = Modifier.addIf(fillMaxWidth) { this.fillMaxWidth() },
            text = text.get(LocalContext.current).toString(),
            // Unchecked until the live data has a value.
            checked = checked.observeAsState().value ?: false,
            enabled = enabled,
            onCheckedChange = onCheckedChange
        )
    }
}
