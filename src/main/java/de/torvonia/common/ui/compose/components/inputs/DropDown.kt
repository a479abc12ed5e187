package de.torvonia.common.ui.compose.components.inputs

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.CheckCircle
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper

import resources.R

/**
 * A drop down menu field which can be used to present a list of possible values.
 *
 * Basically it's the same custom labeled text field as a basic [InputTextField] but with
 * a expandable drop down menu, which is triggered by tapping on the text field.
 *
 * @param label A title/label for the drop down.
 * @param hint An optional hint text.
 * @param value The selected value.
 * @param values The available values for selection.
 * @param enabled If true this field is enabled, else disabled.
 * @param error If true shows a error label and decoration, else shows nothing.
 * @param errorMessage A message which will be displayed as error message below the drop down.
 * @param clearable Defines if this drop down provides a action to clear the current value.
 * @param onChange The callback to update the selected value in this drop down.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DropDown(

    label: String,

    hint: String? = null,

    value: String,

    values: List<String>,

    enabled: Boolean = true,

    error: Boolean = false,

    errorMessage: String? = null,

    clearable: Boolean = true,

    onChange: (String) -> Unit
) {
    // One MutableState is shared by the text field, the accessibility layer and every item, so any
    // of them can open or close the menu.
    val expanded = remember { mutableStateOf(false) }

    // measured width of the text field in pixels, used to size the menu
    val selectedIndex = remember { mutableStateOf(0) }

    val mFocusManager = LocalFocusManager.current

    // Tapping the box toggles the menu, the field's drop-down action only opens it, and dismissing
    // always closes it.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = !expanded.value },
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {
        // The field's measured width, in pixels, is stored in selectedIndex so the menu can match
        // it. DropDown itself never stores the chosen value; it always shows the value the caller
        // passes in.
        InputTextField(
            value = value,
            onValueChange = onChange,
            label = label,
            placeholder = hint,
            enabled = enabled,
            error = error,
            noticeText = errorMessage,
            hasRemoveTextButton = clearable,
            popupOpened = expanded,
            onClick = { expanded.value = true },
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    selectedIndex.value = coordinates.size.width
                }
                .clearSemantics()
        )
        // custom accessibility layer around the dropdown
        DropdownAxLayer(
            label = label,
            value = value,
            expanded = expanded,
            enabled = enabled,
            errorMessage = errorMessage
        )
        // dropdown content itself containing dropdown items
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
                mFocusManager.clearFocus()
            },
            modifier = Modifier
                .width(selectedIndex.value.dp / LocalDensity.current.density)
                .semantics {
                    // The row count matches the rowIndex each item reports, so a screen reader can
                    // announce positions such as 2 of 3. With an empty list the count is 0 and the
                    // menu has no items.
                    collectionInfo = CollectionInfo(rowCount = values.size, columnCount = 1)
                }
        ) {
            // An item counts as selected when its text equals value, so duplicate strings in
            // values are all shown as selected.
            values.forEachIndexed { index, item ->
                DropDownItem(
                    text = item,
                    onChange = onChange,
                    selected = item == value,
                    index = index,
                    expanded = expanded
                )
            }
        }
    }
}

// a accessibility layer surrounding the text field. This will provide a custom
// description for screen reader based systems
@Composable
private fun DropdownAxLayer(
    label: String,
    value: String,
    expanded: MutableState<Boolean>,
    enabled: Boolean,
    errorMessage: String? = null
) {
    val voiceOverHint = stringResource(id = R.string.drop_down)
    // An empty value adds no prefix, so the description never contains an empty sentence.
    val valuePrefix = if (value.isNotEmpty()) "$value. " else ""
    Box(
        modifier = Modifier
            .fillMaxSize()
            .contentDescription {
                // For label "Drop down field", value "Option 2" and no error, this reads "Drop
                // down field. Option 2. " followed by the hint string and a trailing ". ".
                contentDescription = "$label. $valuePrefix$voiceOverHint. ${errorMessage.orEmpty()}"
                if (enabled) {
                    // Only an enabled field offers a click action. It returns true to report the
                    // action as handled.
                    onClick {
                        expanded.value = true
                        true
                    }
                } else {
                    // A disabled field exposes no click action and is announced as disabled.
                    disabled()
                }
            }
    )
}

// the actual menu items
@Composable
private fun DropDownItem(
    text: String,
    onChange: (String) -> Unit,
    selected: Boolean,
    index: Int,
    expanded: MutableState<Boolean>
) {
    val accessibilityHelper = ComposeAccessibilityHelper()
    val dropDownSelected = stringResource(id = R.string.drop_down_selected)

    val accessibleModifier = Modifier
        .clickable {
            // Choosing an item always closes the menu before the new text is passed on and
            // announced.
            expanded.value = false
            onChange.invoke(text)
            // Announce the selection to users of screen reader based services
            accessibilityHelper.announce("$text. $dropDownSelected")
        }
        .contentDescription("$text${if (selected) ". $dropDownSelected" else ""}") {
            // rowIndex is the item's position in values.
            collectionItemInfo = CollectionItemInfo(
                rowIndex = index,
                rowSpan = 1,
                columnIndex = 0,
                columnSpan = 1
            )
        }
    // the textual selection value in text form
    Row(
        modifier = accessibleModifier
            .padding(
                horizontal = AppTheme.spaces.space_16,
                vertical = AppTheme.spaces.space_24
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row's content description already holds the text and its selection state.
        Texts.body1.Text(
            text,
            Modifier
                .weight(1f)
                .clearSemantics()
        )
        // optional checkmark for currently selected item
        if (selected) {
            // There is no description here because the row description already says the item is
            // selected.
            Icon(
                imageVector = AppIcons.OutlinedStyle.CheckCircle,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = AppTheme.spaces.space_16),
                tint = AppTheme.colors.primary.main
            )
        }
    }
}

/**
 * Preview for [DropDown]
 */
@ScalingPreviews
@Preview(group = "Light Mode", heightDp = 250)
@Preview(group = "Dark Mode", heightDp = 250, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewDropDown() {
    AppTheme {
        Surface(
            color = AppTheme.colors.system.surface
        ) {
            val testOption1 = "Option 1"
            val testOption2 = "Option 2"
            val testOption3 = "Option 3"
            // The preview keeps the selection in its own state, since DropDown only reports
            // changes through onChange.
            var rememberValue by remember {
                mutableStateOf(testOption2)
            }
            DropDown(
                label = "Drop down field",
                hint = "Hint text",
                value = rememberValue,
                values = listOf(testOption1, testOption2, testOption3),
                onChange = { rememberValue = it }
            )
        }
    }
}
